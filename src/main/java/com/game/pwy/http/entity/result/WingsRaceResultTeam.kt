package com.game.pwy.http.entity.result

import java.io.Serializable

/**
 * 赛果战队列表
 */
data class WingsRaceResultTeam(
    val clubLogo: String,//自己车队的队标
    val clubName: String,//自己车队的名字
    val clubNo: String,//自己车队的编号
    val gameId: Int,//'赛事id',
    val id: Int,//'赛果id',
    val rank: Int,//'赛果比赛排名',
    val teamId: Int//'车轮战队id'
): Serializable
