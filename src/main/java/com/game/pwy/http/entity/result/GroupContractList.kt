/*
 * Titled collection of contract entries.
 */
package com.game.pwy.http.entity.result

/**
 * list defaults to a new empty ArrayList; titleStr is required.
 */
data class GroupContractList(var list: ArrayList<GroupContractData> = arrayListOf(),val titleStr :String )
