/*
 * Game entry whose fields all default to zero or empty, and which also serves as a response
 * wrapper over a list of entries.
 */
package com.game.pwy.http.entity.result

import com.game.pwy.http.entity.base.BaseResponse

data class HomeGameSortData(
    val hot: Int=0,
    val id: Int=0,
    val imgUrl: String="",
    val name: String="",
    val type: Int=0,
    val resId : Int=0,
    val home: Int=0
):BaseResponse<List<HomeGameSortData>>()
