/*
 * Holds one user-list entry as a data class, so equality, hashing and copy span every constructor
 * field.
 */
package com.game.pwy.http.entity.result

/**
 * Omitted sex, age or voiceTime read 0; only age and voiceTime stay reassignable.
 */
data class GodUserListData(val avatar: String,
                           val cityName: String,
                           val distanceUm: Double,
                           val id: Int,
                           val nickName: String,
                           val peopleNum: Int,
                           val priceDbl: Int,
                           val userName: String,
                           val timeUnit: Int,
                           val sex: Int = 0,
                           var age: Int = 0,
                           val voice: String,
                           var voiceTime: Int = 0,
)
