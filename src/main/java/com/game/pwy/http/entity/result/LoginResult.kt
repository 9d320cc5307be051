package com.game.pwy.http.entity.result

/**
 * 用户个人信息
 */
data class LoginResult(
    var age: Int,
    var birthday: String?,
    var cityId: Int,
    var cityName: String?,
    var nickName: String,
    var phoneNo: String,
    var sex: Int,
    var signature: String?,
    var token: String,
    var userName: String,
    var ryToken: String,
    var userNo: String,
    var avatar: String?,
    var vipLevel: Int,
    var followNum: Int,
    var blackListSta: Int,
    var balance: Double,
    var income: Double,
    var fansNum: Int,
    var followSta: Int,
    var browseNum: Int,
    var inviteSta: Int,
    var visitorNum: Int,
    var servicer:Int,

     var listSkills:List<MineSkillInfo>?

)
