/*
 * Shows game categories, each row a title over a three-column grid of its games built by
 * ApplyGodGameSortChildAdapter. Tapping a game whose status is 0 opens
 * ApplyGodImproveSkillFragment for that game through the host fragment, which must first be
 * supplied with setThisFragment.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.GameSortDataList
import com.game.pwy.mvp.ui.fragment.ApplyGameSortFragment
import com.game.pwy.mvp.ui.fragment.ApplyGodImproveSkillFragment

class ApplyGodGameSortAdapter(list : ArrayList<GameSortDataList>) : BaseQuickAdapter<GameSortDataList, BaseViewHolder>(R.layout.recycle_item_apply_game_sort, list) {

    /**
     * Unset until setThisFragment runs; a qualifying tap before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment : ApplyGameSortFragment

    fun setThisFragment( fragment: ApplyGameSortFragment){
        this.fragment  = fragment
    }

    override fun convert(helper: BaseViewHolder?, item: GameSortDataList) {
        helper?.let {
            it.setText(R.id.tv_game_sort_title, item.sortTitle)
            val rvApplyGodGame = it.getView<RecyclerView>(R.id.rv_apply_god_game)
            // A new grid manager and child adapter are made on every bind, so a recycled row never
            // keeps the previous category's games.
            rvApplyGodGame.layoutManager = GridLayoutManager(mContext, 3)
            val applyGodGameSortChildAdapter = ApplyGodGameSortChildAdapter(item.dataList)
            applyGodGameSortChildAdapter.bindToRecyclerView(rvApplyGodGame)
            applyGodGameSortChildAdapter.setOnItemClickListener { adapter, view, position ->
                if(item.dataList[position].status == 0){
                    startFragment(item.dataList[position])
                }
            }
        }
    }

    private fun startFragment(gameDetailData: GameDetailData){
        // The first parameter keeps its default value
        fragment.start(ApplyGodImproveSkillFragment.newInstance(gameId = gameDetailData.id, gameName = gameDetailData.name))
    }
}
