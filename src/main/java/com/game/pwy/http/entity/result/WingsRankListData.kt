package com.game.pwy.http.entity.result

/**
 *@desc:排行榜数据
 */
data class WingsRankListData(
    val balanceDbl: Double,
    val declaration: String,
    val id: Int,
    val leaderName: String,
    val name: String,
    val peopleNum: Int,
    val rewardMoneyDbl: Double,//审核通过的应领取金额
    val points: Int,
    val clubNo: String// 公会Id
)
