package com.game.pwy.http.entity.result

/**
 * Unlike WingsRaceResultData this is not Serializable; gameDate stays an unparsed String.
 */
data class WingsRaceListData(
    val id: Int,//比赛id
    val name: String,//赛事名字
    val gameLevel: Int,//赛事级别
    val rank: Int,//我方战队排名
    val gameType: Int,//赛事类型
    val status: Int,//比赛状态
    val gameDate: String,//比赛开始时间
    val backImg: String,//背景图片
    val groupLeader: Int,//是否车轮战队长
    val matchNo: String//赛事期号
)
