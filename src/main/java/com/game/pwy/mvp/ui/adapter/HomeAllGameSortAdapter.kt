/*
 * Lays out games by category. Each outer row shows a category title and a three-column grid fed by
 * the nested ApplyGodGameSortChildAdapter with that category's dataList. The child adapter only
 * draws names and logos loaded through GlideArms. The outer adapter attaches the click handler
 * that routes a tapped game to the home page activity through ARouter.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.HomeGameSortData
import com.game.pwy.http.entity.result.HomeGameSortDataList
import com.haife.mcas.http.imageloader.glide.GlideArms

class HomeAllGameSortAdapter(list: ArrayList<HomeGameSortDataList>) :
    BaseQuickAdapter<HomeGameSortDataList, BaseViewHolder>(
        R.layout.recycle_item_apply_game_sort,
        list
    ) {
    lateinit var fragment: HomeAllGameSortAdapter
    override fun convert(helper: BaseViewHolder?, item: HomeGameSortDataList) {
        if (helper != null) {
            helper.setText(R.id.tv_game_sort_title, item.sortTitle)
            val listView = helper.getView<RecyclerView>(R.id.rv_apply_god_game)
            // Three columns per row, so a category with 7 games takes three grid rows of 3, 3 and
            // 1.
            listView.layoutManager = GridLayoutManager(mContext, 3)
            val applyGodGameSortChildAdapter = ApplyGodGameSortChildAdapter(item.dataList)
            applyGodGameSortChildAdapter.bindToRecyclerView(listView)
            // The handler captures this row's item, so position, as reported by the child adapter,
            // indexes item.dataList directly.
            applyGodGameSortChildAdapter.setOnItemClickListener { adapter, view, position ->
                val uuid = item.dataList[position].id
                val name = item.dataList[position].name
                // The route receives the game's integer id and its name, plus the fixed
                // EXTRA_KEY_FRAGMENT value EXTRA_KEY_ALL_GAME_USER.
                ARouter.getInstance().build("/activity/home/page")
                    .withInt("EXTRA_KEY_GAME_ID", uuid)
                    .withString("EXTRA_KEY_GAME_NAME", name)
                    .withString(
                        "EXTRA_KEY_FRAGMENT",
                        "EXTRA_KEY_ALL_GAME_USER"
                    )
                    .navigation()
            }
        }
    }

    /**
     * Grid cell adapter for one category. Unlike the outer adapter it takes a read-only List, and
     * it sets no click behaviour of its own.
     */
    class ApplyGodGameSortChildAdapter(list: List<HomeGameSortData>) :
        BaseQuickAdapter<HomeGameSortData, BaseViewHolder>(
            R.layout.recycle_item_apply_game_sort_child,
            list
        ) {
        override fun convert(helper: BaseViewHolder?, item: HomeGameSortData) {
            if (helper != null) {
                helper.setText(R.id.tv_item_home_game_name, item.name)
                val logoView = helper.getView<ImageView>(R.id.iv_item_home_game_logo)
                GlideArms.with(mContext)
                    .load(item.imgUrl)
                    .centerCrop()
                    .into(logoView)
            }
        }

    }

}
