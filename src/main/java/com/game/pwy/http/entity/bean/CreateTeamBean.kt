package com.game.pwy.http.entity.bean

/**
 * Group notice carried as JSON in the extra of the group messages; message is the text shown.
 */
data class CreateTeamBean(val message: String = "")
