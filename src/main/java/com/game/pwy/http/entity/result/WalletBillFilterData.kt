/*
 * A wallet bill filter option whose mutable isCheck flag defaults to false.
 */
package com.game.pwy.http.entity.result

data class WalletBillFilterData(val name: String,
                          val id: Int,
                          var isCheck: Boolean = false)
