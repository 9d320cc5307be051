/*
 * Lets the user tick members who have no group and invite them into one wings group, identified by
 * the groupId set in newInstance. initData builds the list with a header row, requests page 1 of
 * the ungrouped members and increments pageNo on each pull-up. The toolbar's confirm button
 * collects the userId of every checked entry in the injected memberList and sends the ids with
 * groupId to the presenter. launchActivity serves as the success signal: it returns RESULT_OK to
 * the previous fragment and closes this one. The loading, end-of-data and message callbacks drive
 * the dialog and the refresh layout as in the apply list.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsMemberManageData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsGroupInviteListAdapter
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_group_invite_user.*
import javax.inject.Inject

/**
 * Lets the user pick members without a group and invite them into the given wings group.
 */
class WingsGroupInviteUserFragment : BaseSwipeBackFragment<WingsPresenter>(),WingsContract.View{
    companion object{
        fun newInstance(groupId: Int): WingsGroupInviteUserFragment {
            val fragment = WingsGroupInviteUserFragment()
            // groupId is assigned directly on the new instance; a fragment built without
            // newInstance keeps the default 0.
            fragment.groupId = groupId
            return fragment
        }
    }

    var groupId = 0
    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    private lateinit var loadDialog: QMUITipDialog

    @Inject
    lateinit var mWingsGroupInviteListAdapter: WingsGroupInviteListAdapter

    @Inject
    lateinit var memberList: ArrayList<WingsMemberManageData>

    private var pageNo = 1

    /**
     * A reused buffer for the selected ids, filled again on each confirm.
     */
    private val userIds = arrayListOf<String>()
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout is wrapped by attachToSwipeBack so that the base class's swipe-back
        // gesture applies to it.
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_wings_group_invite_user, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        rv_wings_group_invite_user.layoutManager = layoutManager
        rv_wings_group_invite_user.addItemDecoration(
            RecycleViewDivide(
                dividerHeight = ConvertUtils.dp2px(1f),
                dividerColor = ContextCompat.getColor(requireContext(), R.color.window_background_color)
            )
        )
        mWingsGroupInviteListAdapter.bindToRecyclerView(rv_wings_group_invite_user)
        mWingsGroupInviteListAdapter.setEmptyView(R.layout.empty_view_message_list)
        val headerView: View =
            LayoutInflater.from(mContext).inflate(R.layout.header_wings_group_invite_member, null)
        mWingsGroupInviteListAdapter.setHeaderView(headerView)
        // Unlike the apply list, the first page is fetched once here and not on every visibility
        // change.
        mPresenter?.requestWingsNoGroupList(pageNo)
        srl_wings_group_invite_user.setEnableLoadMoreWhenContentNotFull(false)
        srl_wings_group_invite_user.setOnLoadMoreListener {
            // After page 1, the first pull-up requests page 2.
            pageNo ++
            mPresenter?.requestWingsNoGroupList(pageNo)
        }
    }

    private fun iniQmuiLoadDialog(){
        loadDialog = QMUITipDialog.Builder(this.context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(resources.getString(R.string.qmui_load_tip_word))
            .create()
        qtb_wings_group_invite_user.setTitle("加入成员").setTypeface(Typeface.DEFAULT_BOLD)
        // Confirm: send the ids of all checked members as a comma separated list
        qtb_wings_group_invite_user.addRightImageButton(R.mipmap.icon_top_right_sure_btn, R.id.qmui_top_right_btn)
            .setOnClickListener {
                // Cleared first so that ids from an earlier confirm are not sent again.
                userIds.clear()
                memberList.forEach {
                    // Only entries whose isChecked flag is set are sent, in memberList order.
                    if (it.isChecked){
                        userIds.add(it.userId.toString())
                    }
                }
                // If the members with userId 12 and 40 are checked, userIds becomes ["12", "40"]
                // and the string sent is "12,40".
                mPresenter?.requestWingsInviteUserToGroup(groupId,TextUtils.join(",",userIds))
            }
        qtb_wings_group_invite_user.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun killMyself() {
        // Marks the end of the data so the footer stops requesting more pages.
        srl_wings_group_invite_user.finishLoadMoreWithNoMoreData()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun launchActivity(intent: Intent) {
        // The intent is ignored; RESULT_OK with no data goes to the fragment that started this
        // one, and then the fragment pops back.
        setFragmentResult(Activity.RESULT_OK, null)
        activity?.onBackPressed()
    }

    override fun hideLoading() {
        // Also ends a pending load-more animation.
        srl_wings_group_invite_user.finishLoadMore()
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        val handler = Handler()
        // Handler() uses the calling thread's looper; the tip closes after 1500 ms.
        handler.postDelayed({ tipDialog.dismiss() }, 1500)
    }

    override fun getContextImp(): Context {
        // Throws IllegalStateException if the fragment is not attached.
        return requireContext()
    }
}
