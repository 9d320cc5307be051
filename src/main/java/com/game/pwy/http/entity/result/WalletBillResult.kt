/*
 * One page of wallet bill entries with page number, size, page count and total.
 */
package com.game.pwy.http.entity.result

import java.util.ArrayList

data class WalletBillResult(val dataList: ArrayList<WalletBillDetailResult>,
                     val pageNo: Int,
                     val pageSize: Int,
                     val pages: Int,
                     val total: Int)
