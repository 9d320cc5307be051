/*
 * Tags each filter group with one of four filter kinds.
 */
package com.game.pwy.http.entity.result

/**
 * 枚举类，定义筛选条件
 */
enum class FilterType {
    LEVEL,
    ZONE,
    PRICE,
    CITY,
}
