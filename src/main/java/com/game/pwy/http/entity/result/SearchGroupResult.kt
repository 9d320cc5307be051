/*
 * Carries a group's uid and its name, which may be null.
 */
package com.game.pwy.http.entity.result

data class SearchGroupResult(
         val name: String?,
         val uid: String
)
