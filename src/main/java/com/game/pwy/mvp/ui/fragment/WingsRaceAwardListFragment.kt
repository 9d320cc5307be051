/*
 * Shows a paged, checkable list of members for handing out a race award, and sends one award
 * request for the members the user ticks. Dagger fills the layout manager, the member list and the
 * adapter, and initData then wires the list, the confirm button, the checkbox clicks and the
 * amount field. Every path that changes a tick or the amount counts the checked members again and
 * shows a total of per-member amount × count, so awardAmount and the isChecked flags in memberList
 * are the shared state. Confirming joins the checked userIds, passes them to the presenter, and
 * then clears every tick and the amount.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsMemberManageData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsGroupRaceAwardAdapter
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_race_award.*

import javax.inject.Inject

class WingsRaceAwardListFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {
    companion object {
        const val EXTRA_CHOOSER_ID = "EXTRA_CHOOSER_ID"
        /**
         * The parent fragment is kept so the search screen can be started through it; it is
         * lateinit, so creating this fragment any other way makes the search click throw.
         */
        fun newInstance(wingsManageFunctionFragment: WingsManageFunctionFragment): WingsRaceAwardListFragment {
            val fragment = WingsRaceAwardListFragment()
            fragment.mWingsManageFunctionFragment = wingsManageFunctionFragment
            return fragment
        }
    }

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    @Inject
    lateinit var memberList: ArrayList<WingsMemberManageData>
    /**
     * Starts at 1 and goes up by one on each load-more; nothing here ever resets it.
     */
    private var pageNo: Int = 1
    private var chooseMemberList = arrayListOf<String>()
    /**
     * The per-member amount last read from the input field; the shown total is this times the
     * checked count, so 50 × 3 members gives 150.
     */
    private var awardAmount: Int = 0
    lateinit var mWingsManageFunctionFragment: WingsManageFunctionFragment

    @Inject
    lateinit var mWingsGroupManageListAdapter: WingsGroupRaceAwardAdapter
    private lateinit var loadDialog: QMUITipDialog

    /**
     * Must run before initData, because the injected fields are lateinit and are read there.
     */
    public override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
                .builder()
                .appComponent(appComponent)
                .wingsModule(WingsModule(this))
                .build()
                .inject(this)

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_race_award, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The dialog is built before the first request because the presenter may call showLoading
        // or hideLoading for it.
        iniQmuiLoadDialog()
        rv_wings_race_award.layoutManager = layoutManager
        rv_wings_race_award.addItemDecoration(
                RecycleViewDivide(divideColor = ContextCompat.getColor(context!!, R.color.window_background_color), divideHeight = ConvertUtils.dp2px(1f))
        )

        mWingsGroupManageListAdapter.bindToRecyclerView(rv_wings_race_award)
        mWingsGroupManageListAdapter.setEmptyView(R.layout.empty_view_message_list)
        val headerView: View = LayoutInflater.from(mContext).inflate(R.layout.header_wings_race_award, null)
        mWingsGroupManageListAdapter.setHeaderView(headerView)
        mPresenter?.requestWingsAwardMemberList(pageNo)
        // Each pull-up asks for the next page; killMyself and hideLoading end this loading state.
        srl_wings_race_award.setOnLoadMoreListener {
            pageNo += 1
            mPresenter?.requestWingsAwardMemberList(pageNo)
        }
        rl_award_search_container.setOnClickListener {
            // 16: request code for picking a member from the search list
            mWingsManageFunctionFragment.startForResult(WingsRaceAwardSearchListFragment.newInstance(), 16)
        }
        // With members 12 and 34 ticked, ids is "12,34" and the amount is sent as a Double; the
        // ticks, field and total are cleared right away, without waiting for the reply.
        qtb_wings_award_amount_sure.setOnClickListener {
            chooseMemberList = arrayListOf()
            memberList.forEach {
                if (it.isChecked) {
                    chooseMemberList.add(it.userId.toString())
                }
            }
            val ids = TextUtils.join(",", chooseMemberList)
            mPresenter?.requestWingsAwardUser(ids, awardAmount.toDouble())
            memberList.forEach {
                it.isChecked = false
            }
            mWingsGroupManageListAdapter.notifyDataSetChanged()
            et_wings_award_amount.setText("")
            awardAmount = 0
            tv_total_award_amount.text = Html.fromHtml(String.format(getString(R.string.total_award_format, 0)))
        }
        // Toggles the tapped member and counts the ticks again. No ticks disables confirm; a
        // non-empty field is parsed, enables confirm and hides the keyboard; an empty field sets
        // the amount to 0.
        mWingsGroupManageListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cb_wings_award) {
                memberList[position].isChecked = !memberList[position].isChecked
                mWingsGroupManageListAdapter.notifyDataSetChanged()
                var checkedCount = 0
                memberList.forEach {
                    if (it.isChecked) {
                        checkedCount += 1
                    }
                }
                if (checkedCount == 0) {
                    qtb_wings_award_amount_sure.isEnabled = false
                } else if (et_wings_award_amount.text.toString().isNotEmpty()) {
                    awardAmount = et_wings_award_amount.text.toString().toInt()
                    qtb_wings_award_amount_sure.isEnabled = true
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(et_wings_award_amount)
                    tv_total_award_amount.text = Html.fromHtml(String.format(getString(R.string.total_award_format, awardAmount * checkedCount)))
                } else {
                    awardAmount = 0
                }

                // The total is set again here whichever branch ran, so the zero-tick case shows 0.
                tv_total_award_amount.text = Html.fromHtml(String.format(getString(R.string.total_award_format, awardAmount * checkedCount)))

                // When the amount is 0 and some members are ticked, the button keeps whatever
                // state it had before.
                if (awardAmount != 0) {
                    qtb_wings_award_amount_sure.isEnabled = checkedCount != 0
                }
            }
        }

        et_wings_award_amount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val temp: String = s.toString();
                val length = s.toString().length;
                // Drops one leading zero, so "05" becomes "5". Changing the Editable runs the
                // watcher again, so "007" becomes "07" and then "7".
                if (length > 1 && temp.startsWith("0")) {
                    s?.replace(0, 1, "")
                }
                var checkedCount = 0
                memberList.forEach {
                    if (it.isChecked) {
                        checkedCount += 1
                    }
                }
                // Unlike the checkbox handler, this branch enables confirm even when the field is
                // empty and the amount is 0.
                if (checkedCount == 0) {
                    qtb_wings_award_amount_sure.isEnabled = false
                } else {
                    qtb_wings_award_amount_sure.isEnabled = true
                    val awardAmountStr = et_wings_award_amount.text.toString()
                    awardAmount = if (awardAmountStr.isEmpty()) 0 else Integer.parseInt(awardAmountStr)
                    tv_total_award_amount.text = Html.fromHtml(String.format(getString(R.string.total_award_format, awardAmount * checkedCount)))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }


    /**
     * Built once and reused for every showLoading and hideLoading call.
     */
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    /**
     * Used here to tell the list footer that no more pages exist.
     */
    override fun killMyself() {
        srl_wings_race_award.finishLoadMoreWithNoMoreData()
    }

    override fun hideLoading() {
        srl_wings_race_award.finishLoadMore()
        loadDialog.dismiss()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    /**
     * A null id does nothing. Every member whose userId matches is ticked, and never unticked,
     * then the amount and total are worked out again. Confirm is enabled whenever any member is
     * ticked, even if the field is empty.
     */
    fun setChooseUserId(userId: Int?) {
        if (userId == null) {
            return
        }
        memberList.forEach {
            if (userId == it.userId) {
                it.isChecked = true
            }
        }
        mWingsGroupManageListAdapter.notifyDataSetChanged()
        var checkedCount = 0
        memberList.forEach {
            if (it.isChecked) {
                checkedCount += 1
            }
        }
        val awardAmountStr = et_wings_award_amount.text.toString()
        awardAmount = if (awardAmountStr.isEmpty()) 0 else Integer.parseInt(awardAmountStr)
        qtb_wings_award_amount_sure.isEnabled = checkedCount != 0
        tv_total_award_amount.text = Html.fromHtml(String.format(getString(R.string.total_award_format, awardAmount * checkedCount)))
    }

    /**
     * A short tip with no icon, closed after 1500 ms through a Handler on the current thread.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        tipDialog.show()
        Handler().postDelayed({
            tipDialog.dismiss()
        }, 1500)
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getContextImp(): Context {
        return context!!
    }


}
