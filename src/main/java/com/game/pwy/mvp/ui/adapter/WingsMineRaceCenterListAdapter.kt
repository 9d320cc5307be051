/*
 * Lists the user's joined races grouped under one parent row per game, each with a nested child
 * list that is shown or hidden according to item.isExpend. Taps on the parent container go out as
 * child clicks, so the host flips isExpend and rebinds. Child look-video taps are handled here. A
 * status 0 entry opens a confirm dialog that asks the presenter to cancel and then drops the row
 * locally, and other statuses navigate to the video list. setWingsPresenter must be called before
 * any cancel is confirmed.
 */
package com.game.pwy.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.widget.showCommonHintDialog

class WingsMineRaceCenterListAdapter(data: ArrayList<WingsMineJoinRaceFatherResultItem>) :
    BaseQuickAdapter<WingsMineJoinRaceFatherResultItem, BaseViewHolder>(R.layout.recycle_item_mine_race_common_father, data) {
    /**
     * This is lateinit, so confirming a cancel before setWingsPresenter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: WingsPresenter
    /**
     * One field is shared by all rows and holds the dialog shown most recently, and the confirm
     * callback dismisses the dialog through it.
     */
    lateinit var cancelDialog: MaterialDialog
    fun setWingsPresenter(presenter: WingsPresenter) {
        mPresenter = presenter
    }


    override fun convert(helper: BaseViewHolder?, item: WingsMineJoinRaceFatherResultItem) {
        helper?.let {
            it.setText(R.id.tv_wings_race_game_name, item.name)
            val mIvExpend = it.getView<ImageView>(R.id.iv_expend)
            val mRecyclerView = it.getView<RecyclerView>(R.id.rv_race_common_child)
            it.addOnClickListener(R.id.rl_wings_race_father_container)
            mRecyclerView.layoutManager = LinearLayoutManager(mContext)
            // A new child adapter is built from item.list on every bind. The cancel path below
            // edits item.list and then notifies this adapter.
            val mChildAdapter = WingsMineRaceListChildAdapter(item.list)
            mChildAdapter.bindToRecyclerView(mRecyclerView)
            // The icon and the label both follow isExpend: true gives the collapse icon and "收起",
            // and false gives the expand icon and "展开".
            mIvExpend.setImageResource(if (item.isExpend) R.mipmap.icon_wings_race_collapsible else R.mipmap.icon_wings_race_expend)
            it.setText(R.id.cb_wings_race_game_expend, if (item.isExpend) "收起" else "展开")
            if (item.isExpend) {
                mRecyclerView.visibility = View.VISIBLE
            } else {
                mRecyclerView.visibility = View.GONE
            }
            // Only the look-video button is matched, so clicks on any other child view do nothing
            // here.
            mChildAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.qbtn_wings_race_look_video -> {
                        // position indexes this parent's item.list, and status 0 is the state in
                        // which the button reads "取消报名".
                        if (item.list[position].status == 0) {
                            cancelDialog = showCommonHintDialog(
                                mContext,
                                "取消报名，参赛条件的积分/蜜币将不会返还"
                            ) { view ->
                                mPresenter.requestDismissJoinWingsRace(item.list[position].id)
                                // The row is removed from item.list right after the cancel request
                                // is issued. For example, confirming the second of three entries
                                // leaves two, and the child list redraws.
                                item.list.removeAt(position)
                                adapter.notifyDataSetChanged()
                                cancelDialog.dismiss()
                            }
                        } else {
                            // Other statuses open the wings route on the video list fragment. It
                            // passes the entry id as a string, an upload flag that is true only
                            // for status 1, and the entry's groupLeader value.
                            ARouter.getInstance()
                                .build("/activity/wings")
                                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_VIDEO_LIST")
                                .withString("EXTRA_KEY_WINGS_TEAM_ID", item.list[position].id.toString())
                                .withBoolean("EXTRA_KEY_WINGS_UPLOAD_VIDEO", item.list[position].status == 1)
                                .withInt("EXTRA_KEY_WINGS_IS_GROUP_LEADER", item.list[position].groupLeader)
                                .navigation()
                        }
                    }
                }
            }


        }
    }


}
