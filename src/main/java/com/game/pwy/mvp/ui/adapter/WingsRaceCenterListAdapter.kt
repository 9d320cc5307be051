/*
 * Renders expandable race-category rows, each holding its races in a nested RecyclerView with its
 * own child adapter. A tap on a child's sign-up button does one of two things: it shows a short
 * tip when groupList is empty, or it opens a centered dialog where a team is picked from an
 * options picker. Confirming reports the race id and the chosen team id through
 * OnAdapterItemChildClick, and the rule button forwards the race id the same way. The team-picker
 * dialog and the confirm dialog share chooseGroupId and chooseSubsidizeTypePos. The host supplies
 * groupList through setWingsGroupList and the listener through setWingsRaceCenterListAdapter.
 */
package com.game.pwy.mvp.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsGroupManageData
import com.game.pwy.http.entity.result.WingsRaceFatherItem
import com.game.pwy.http.entity.result.WingsRaceListData
import com.game.pwy.mvp.ui.fragment.OnAdapterItemChildClick
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class WingsRaceCenterListAdapter(data: ArrayList<WingsRaceFatherItem>) : BaseQuickAdapter<WingsRaceFatherItem, BaseViewHolder>(R.layout.recycle_item_mine_race_common_father, data) {

    /**
     * Stays null until setWingsRaceCenterListAdapter is called, and while it is null the rule and
     * join callbacks are skipped by the safe calls.
     */
    private var mOnAdapterItemChildClick: OnAdapterItemChildClick? = null

    /**
     * Teams offered in the picker, in picker order; when it is empty, sign-up shows the tip
     * instead of the dialog.
     */
    var groupList = arrayListOf<WingsGroupManageData>()

    /**
     * Rebuilt on every call to showChooseGroupTypeDialog and only read inside that call, after it
     * has been assigned.
     */
    private lateinit var mTradeOptionsPickerBuilder: OptionsPickerView<String>

    /**
     * Kept across openings so the picker reopens on the row that was last chosen.
     */
    private var chooseSubsidizeTypePos = 0 // 选中的战队位置
    /**
     * Holds the teamId of the picked team; 0 means none is picked yet, and each new confirm dialog
     * resets it to 0.
     */
    private var chooseGroupId = 0

    /**
     * Sets the header text, the arrow and the label from isExpend, and shows or hides the child
     * list to match. It then binds a fresh child adapter over item.list and wires that adapter's
     * button clicks to the dialogs and callbacks below.
     */
    override fun convert(helper: BaseViewHolder?, item: WingsRaceFatherItem) {
        helper?.apply {
            setText(R.id.tv_wings_race_game_name, item.name)
            getView<ImageView>(R.id.iv_expend).setImageResource(if (item.isExpend) R.mipmap.icon_wings_race_collapsible else R.mipmap.icon_wings_race_expend)
            // setGone shows the view when its flag is true, so the divider appears on every row
            // except position 0.
            setGone(R.id.view_10_line, adapterPosition != 0)
            // Taps on the header are only reported to the host's child-click listener; this
            // adapter never changes isExpend itself.
            addOnClickListener(R.id.rl_wings_race_father_container)
            helper.setText(R.id.cb_wings_race_game_expend, if (item.isExpend) "收起" else "展开")
            val view = getView<RecyclerView>(R.id.rv_race_common_child)
            if (item.isExpend) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            // A new child adapter is created on each bind, so its click listener always captures
            // the item currently bound to this row.
            val adapterChild = WingsRaceCenterListChildAdapter(item.list)
            view.layoutManager = LinearLayoutManager(mContext)
            adapterChild.bindToRecyclerView(view)
            // position is the index inside item.list, so item.list[position].id is the id of the
            // tapped race.
            adapterChild.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.qbtn_wings_race_sign_up -> {
                        if (groupList.isEmpty()) {
                            val centerTextDialog = QMUITipDialog.Builder(mContext)
                                    .setTipWord("俱乐部暂无该游戏战队")
                                    .create()
                            centerTextDialog.show()
                            // The tip is dismissed 1500 ms later by a Handler on the current
                            // thread's looper.
                            Handler().postDelayed({ centerTextDialog.dismiss() }, 1500)
                        } else {
                            showWingsGroupDialog(item.list[position].id, mContext)
                        }
                    }
                    R.id.qbtn_wings_race_regulation -> {
                        mOnAdapterItemChildClick?.onItemRuleClick(item.list[position].id)
                    }
                }
            }
        }
    }

    /**
     * 选择战队
     */
    private fun showChooseGroupTypeDialog(chooseTypeTv: TextView) {
        // The options are team names in groupList order, so the picker index options1 addresses
        // both listOption and groupList.
        val listOption: MutableList<String> = mutableListOf()
        groupList.forEach {
            listOption.add(it.teamName)
        }
        // On selection, the index and teamId are saved and the team name is written into the
        // dialog's TextView in the dark color.
        mTradeOptionsPickerBuilder = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, option2, options3, v ->
            chooseSubsidizeTypePos = options1
            chooseGroupId = groupList[options1].teamId
            chooseTypeTv.text = listOption[options1]
            chooseTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_dark_color))
        }).setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setTitleColor(Color.parseColor("#333333"))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2f)
                .build()
        mTradeOptionsPickerBuilder.setSelectOptions(chooseSubsidizeTypePos)//默认选中项
        mTradeOptionsPickerBuilder.setPicker(listOption)
        mTradeOptionsPickerBuilder.show()
    }

    /**
     * Opens the centered join dialog for race id; picking a team there goes through
     * showChooseGroupTypeDialog.
     */
    private fun showWingsGroupDialog(id: Int, context: Context) {
        val dialog = DialogPlus.newDialog(context)
                .setExpanded(false)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(ContextCompat.getColor(mContext, R.color.transparent))
                .setMargin(ConvertUtils.dp2px(30f), 0, ConvertUtils.dp2px(30f), 0)
                .setContentHolder(ViewHolder(R.layout.dialog_wings_choose_group))
                .create()
        dialog.show()
        val holderView = dialog.holderView
        val iv_close_wings_dialog: ImageView = holderView.findViewById(R.id.iv_close_wings_dialog)
        val tv_wings_group_dialog_type: TextView = holderView.findViewById(R.id.tv_wings_group_dialog_type)
        val tv_wings_dismiss_dialog: TextView = holderView.findViewById(R.id.tv_wings_dismiss_dialog)
        val tv_wings_sure_dialog: TextView = holderView.findViewById(R.id.tv_wings_sure_dialog)

        // Reset so that a team picked for an earlier race is not reused, while the picker position
        // still carries over.
        chooseGroupId = 0
        iv_close_wings_dialog.setOnClickListener {
            dialog.dismiss()
        }
        tv_wings_dismiss_dialog.setOnClickListener {
            dialog.dismiss()
        }
        tv_wings_sure_dialog.setOnClickListener {
            // The dialog closes only once a team is picked, but the callback runs on every tap;
            // confirming with no team picked reports (id, 0) and leaves the dialog open.
            if(chooseGroupId != 0){
                dialog.dismiss()
            }
            mOnAdapterItemChildClick?.onItemJoinRaceClick(id, chooseGroupId)
        }
        tv_wings_group_dialog_type.setOnClickListener {
            showChooseGroupTypeDialog(tv_wings_group_dialog_type)
        }
    }

    fun setWingsGroupList(list: ArrayList<WingsGroupManageData>) {
        // This stores the caller's list itself, so later changes to that list show up in the next
        // picker and empty check.
        groupList = list
    }

    fun setWingsRaceCenterListAdapter(onAdapterItemChildClick: OnAdapterItemChildClick) {
        mOnAdapterItemChildClick = onAdapterItemChildClick
    }
}
