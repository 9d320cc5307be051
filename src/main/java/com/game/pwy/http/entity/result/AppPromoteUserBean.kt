/*
 * One invited user's row in a promotion list; sex, age and vipLevel default to 0, and only age is
 * mutable.
 */
package com.game.pwy.http.entity.result

data class AppPromoteUserBean(
    /**
     * 用户编号
     */
    val userNo: String,

    /**
     * 性别
     */
    val sex: Int = 0,


    /**
     * 年龄
     */
    var age:Int=0,

    /**
     * 会员等级
     */
    val vipLevel: Int = 0,


    /**
     * 用户昵称
     */
    val nickName: String,

    /**
     * 金额
     */
    val money: Double,

    /**
     * 邀请时间
     */
    val inviteDate: String

)
{
    /**
     * The no-arg constructor fills fixed sample values, including a preset nickname and invite
     * date.
     */
    constructor():this("user01",0,0,2,"测试用户",0.0,"2021-10-22 20:00:00")
}
