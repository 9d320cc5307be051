package com.game.pwy.http.entity.result

/**
 *@desc: 类型
 */
data class WingsSubsidizeType(
    val typeName: String,
    val type: Int
)
