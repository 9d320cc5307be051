package com.game.pwy.http.entity.result

/**
 *@desc:每个公会的赏金
 */
data class WingsRewardData(
    val cond: String,
    val listReward: List<Reward>
)
