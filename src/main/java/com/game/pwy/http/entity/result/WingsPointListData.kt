/*
 * Groups WingsPointBillList records under two month strings; every field is mutable and defaults
 * to empty.
 */
package com.game.pwy.http.entity.result

data class WingsPointListData(
    var dataList: ArrayList<WingsPointBillList> = ArrayList(),
    var mouthStr: String = "",
    var mouthFormatStr: String = ""//----------月份格式化
)
