package com.game.pwy.http.entity.result

import java.io.Serializable

/**
 * 赛果Bean
 */
data class WingsRaceResultData(
    val backImg: String,//赛事背景图片
    val gameDate: String,//比赛开始时间
    val gameLevel: Int,//赛事级别
    val gameType: Int,//赛事类型
    val id: Int,//赛事id
    val status: Int,//比赛状态
    val listTeam: ArrayList<WingsRaceResultTeam>,//战队赛果列表
    val name: String,//赛事名称
    val matchNo: String//赛事期号
): Serializable
