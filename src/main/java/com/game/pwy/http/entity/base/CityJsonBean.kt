package com.game.pwy.http.entity.base

/**
 * One city of the assets file city.json, with the id the server knows it by.
 */
data class CityJsonBean(val cityName: String = "", val id: Int = 0)
