/*
 * Groups game entries under a title that may be null.
 */
package com.game.pwy.http.entity.result

data class HomeGameSortDataList(
    val sortTitle : String? = null,
    val dataList : MutableList<HomeGameSortData>
)
