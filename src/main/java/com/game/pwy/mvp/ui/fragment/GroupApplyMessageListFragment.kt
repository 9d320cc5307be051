/*
 * Shows a paged list of group join requests and lets the user accept or reject each one. On start
 * it clears the unread state of the matching system conversation, sets up the top bar and loading
 * dialog, asks the injected presenter for page 1 and binds the injected adapter to the recycler
 * view. Refresh resets pageNo to 1 and load-more increments it before requesting again. The
 * presenter reports back through showLoading, hideLoading, killMyself and showMessage.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLaborUnionComponent
import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.http.entity.base.UnreadCountEvent
import com.game.pwy.http.entity.result.ApplyGroupData
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.game.pwy.mvp.ui.adapter.ApplyGroupMessageListAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.simple.eventbus.EventBus
import javax.inject.Inject

class GroupApplyMessageListFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {

    /**
     * Page sent with every list request, shared by the initial load, the refresh listener and the
     * load-more listener.
     */
    var pageNo = 1

    @Inject
    lateinit var mApplyGroupMessageListAdapter: ApplyGroupMessageListAdapter

    /**
     * Item clicks index this list by adapter position, so its order must match the rows the
     * adapter shows or the wrong request id is sent.
     */
    @Inject
    lateinit var applyGroupList: ArrayList<ApplyGroupData>
    private lateinit var loadDialog: QMUITipDialog
    companion object {
        fun newInstance(): GroupApplyMessageListFragment {
            val fragment = GroupApplyMessageListFragment()
            return fragment
        }
    }

    /**
     * The adapter, the list and mPresenter all come from this injection, and LaborUnionModule
     * receives this fragment as the contract view; the lateinit fields throw if read before it
     * runs.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent
            .builder()
            .appComponent(appComponent)
            .laborUnionModule(LaborUnionModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_group_apply_message_list, container, false)
    }

    /**
     * loadDialog is lateinit, so showLoading and hideLoading throw if they run before this builds
     * it.
     */
    private fun iniQmuiLoadDialog(){
        loadDialog  = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word)).create()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Clears the unread flag of the SYSTEM conversation with target "group_apply"; on success
        // an UnreadCountEvent is posted so subscribers can recount, and errors are ignored.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM,"group_apply",object : RongIMClient.ResultCallback<Boolean>(){
            override fun onSuccess(aBoolean: Boolean?) {
                EventBus.getDefault().post(UnreadCountEvent())
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {

            }

        })
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_group_apply_message_list).setTitle("群验证消息").setTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_group_apply_message_list).addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
        // The dialog is built before the first request so that showLoading can use it.
        iniQmuiLoadDialog()
        mPresenter?.requestApplyGroupMessageList(pageNo)
        requireView().findViewById<RecyclerView>(R.id.rv_group_apply_message).layoutManager = LinearLayoutManager(context)
        mApplyGroupMessageListAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_group_apply_message))
        val view6 = LayoutInflater.from(context).inflate(R.layout.empty_view_message_list,null)
        mApplyGroupMessageListAdapter.emptyView = view6
        // Load-more stays off while the list does not fill the screen.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_group_apply_message).setEnableLoadMoreWhenContentNotFull(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_group_apply_message).setOnRefreshListener {
            pageNo = 1
            mPresenter?.requestApplyGroupMessageList(pageNo)
        }
        // After the first page pageNo is 1, so the first load-more requests page 2, the next page
        // 3.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_group_apply_message).setOnLoadMoreListener {
            pageNo++
            mPresenter?.requestApplyGroupMessageList(pageNo)
        }
        mApplyGroupMessageListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                // Operation code 1 accepts the request and 2 rejects it, both using the id of the
                // clicked row.
                R.id.iv_group_message_agree-> mPresenter?.requestOperaApplyGroupMessage(applyGroupList[position].id,1)
                R.id.iv_group_message_disagree-> mPresenter?.requestOperaApplyGroupMessage(applyGroupList[position].id,2)
            }
        }
    }

    override fun showLoading() {
        loadDialog.show()
    }

    /**
     * Ends the current load-more and then marks that there is no more data, so the footer stops
     * requesting further pages.
     */
    override fun killMyself() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_group_apply_message).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_group_apply_message).finishLoadMoreWithNoMoreData()
    }

    /**
     * Ends refresh and load-more alike, since either one may have started the request, then closes
     * the loading dialog.
     */
    override fun hideLoading() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_group_apply_message).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_group_apply_message).finishLoadMore()
        loadDialog.cancel()
    }

    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        // A Handler made with no Looper argument uses the calling thread's looper; the tip closes
        // after 1500 ms.
        Handler().postDelayed({ dialog.dismiss() }, 1500)
    }

    /**
     * This screen needs none of the remaining contract callbacks, so they do nothing.
     */
    override fun launchActivity(intent: Intent) {
    }

    override fun onGetAllAttentionUserId(result: List<String>) {
    }

    override fun onGetSuperGroupList(result: List<String>) {
    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {
    }

    override fun onGetLaborUnionResult(list: List<LaborUnionUserDetail>) {
    }

}
