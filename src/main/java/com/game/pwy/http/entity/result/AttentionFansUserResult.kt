package com.game.pwy.http.entity.result

/**
 * 我素人关注的人/关注我的人（陪聊）
 */
data class AttentionFansUserResult(
    val age: Int,
    val avatar: String,
    val nickName: String,
    val sex: Int,
    val signature: String,
    val userName: String,
    //陪聊当前在线状态（忙时 空闲）
    val onlineNote: String,

    val lookTime:Long,
    val lookTimeStr:String,

    //是否是vip 0不是vip 非0是vip
    val vipLevel:Int,
    var requestType:Int,//请求参数 1 关注 2 取消关注
    var followSta:Int, //是否关注了我 0 未关注 1 已关注
    var num:Int //自定义位置游标
)
