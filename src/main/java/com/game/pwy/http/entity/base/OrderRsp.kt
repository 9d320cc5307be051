package com.game.pwy.http.entity.base

/**
 * Every field has a default, so OrderRsp() builds an empty order of blanks and zeros.
 */
data class OrderRsp(
    var avatar: String = "",//头像地址
    var createDate: String = "",//订单时间
    var gameId: Int = 0,//游戏id
    var gameName: String = "",//游戏名字
    var gameTime: String = "",//游戏时间
    var moneyDbl: Int = 0,//金额
    var nickName: String = "",//昵称
    var orderNo: String = "",//订单Id
    var status: Int = 0,//状态
    var userName:String = ""//用户名
)
