/*
 * Immutable banner record carrying an integer id, a title and an image URL string.
 */
package com.game.pwy.http.entity.base

data class BannerData(
    val id: Int,
    val title: String,
    val imgUrl: String
)
