package com.game.pwy.http.entity.result

/**
 * notice is the only nullable field, so reading it needs a null check, unlike the other String
 * values.
 */
data class MineWingsInfoData(
        val balanceDbl: Double,//余额 完成/待完成
        val rewardDbl: Double,//公会奖励普币
        val createDate: String,//公会创建日期
        val declaration: String,//公会宣言
        val leaderName: String,//公会族长
        val nickName: String,//昵称
        val id: Int,//用户id
        val points: Int,//当前经验
        val logo: String,//	logo
        val myRewardDbl: Double,//	个人贡献普币
        val name: String,//	公会名称
        val peopleNum: Int,//公会人数
        val clubNo: String,//	公会编码
        val notice: String?//公会公告
)
