/*
 * Request parameters for a filtered, sorted list query: gameId and stamp must be given, while
 * level, zone, sex and both string price bounds default to null.
 */
package com.game.pwy.http.entity.bean

/**
 * sort and isCity default to 0.
 */
data class GodUserListRequest constructor(
    /**
     * 游戏id
     */
    var gameId: Int,
    /**
     * 陪玩等级id
     */
    var level: Int? = null,
    /**
     * 陪玩区域
     * */
    var zone: Int? = null,
    /**
     * 性别
     * */
    var sex: Int? = null,
    /**
     * 排序方式
     */
    var sort: Int = 0,
    /**
     * 最低价格
     */
    var minPrice: String? = null,
    /**
     * 最高价格
     */
    var maxPrice: String? = null,
    var isCity: Int = 0,
    var stamp:Long
)
