/*
 * Declares two click callbacks: one takes a race id, the other a position and group id.
 */
package com.game.pwy.mvp.ui.fragment

interface  OnAdapterItemChildClick{
    /**
     * 查看规则
     */
    fun onItemRuleClick(raceId: Int)

    /**
     * 参加比赛
     */
    fun onItemJoinRaceClick(position: Int,groupId: Int)
}
