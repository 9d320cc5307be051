/*
 * Serializable read-only value for one group contract entry.
 */
package com.game.pwy.http.entity.result

/**
 * Fields are vals; use copy() to change one.
 */
data class GroupContractData(val uid: String,
                             val name: String,
                             val type: Int,
                             val groupNo: String,
                             val unionId: String

                             ) : java.io.Serializable
