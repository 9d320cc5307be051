/*
 * Describes a version through its note, status, url, version string and integer versionNum; only
 * note and status are mutable.
 */
package com.game.pwy.http.entity.result

data class VersionResult(
    var note: String,
    var status: Int,
    val url: String,
    val version: String,
    val versionNum: Int
)
