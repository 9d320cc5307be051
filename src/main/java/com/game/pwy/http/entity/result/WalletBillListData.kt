/*
 * Groups wallet bill entries under one month label, and both fields default to empty.
 */
package com.game.pwy.http.entity.result

import java.util.ArrayList

data class WalletBillListData(var dataList: ArrayList<WalletBillDetailResult> = arrayListOf(),
                              var mouthStr: String = "")
