/*
 * Bundles at most one group match with a list of user matches; group may be null.
 */
package com.game.pwy.http.entity.result

data class SearchAllResult(
         val group: SearchGroupResult?,
         val listUser: ArrayList<SearchUserResult>
)
