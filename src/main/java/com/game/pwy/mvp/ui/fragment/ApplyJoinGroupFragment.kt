/*
 * Shows a join screen for one group, identified by the team id passed to newInstance. Dagger
 * injects a LaborUnionPresenter with this fragment as its view. initData asks the presenter for
 * the group's details, passing the group name view and the action button. Tapping the button then
 * either sends a join request or opens a RongIM group chat, depending on the button's label.
 * loadDialog is lateinit and is only assigned in initData, so showLoading or hideLoading called
 * before initData would throw UninitializedPropertyAccessException.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLaborUnionComponent
import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group

class ApplyJoinGroupFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {

    private lateinit var mTeamId: String
    private lateinit var loadDialog: QMUITipDialog

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent.builder().appComponent(appComponent).laborUnionModule(LaborUnionModule(this)).build().inject(this)
    }

    companion object {

        fun newInstance(teamID: String): ApplyJoinGroupFragment {
            val applyGroupFragment = ApplyJoinGroupFragment()
            // mTeamId is also kept in the arguments, from which initData restores it when the
            // system re-creates the fragment.
            applyGroupFragment.mTeamId = teamID
            val args = Bundle()
            args.putString("teamID", teamID)
            applyGroupFragment.arguments = args

            return applyGroupFragment
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun killMyself() {
        activity?.finish()
    }

    override fun launchActivity(intent: Intent) {
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_apply_join_group, container, false)
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.qmui_load_tip_word)).create()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the arguments hold no teamID, mTeamId keeps whatever newInstance set; if neither set
        // it, reading it below throws.
        arguments?.getString("teamID")?.let { mTeamId = it }
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_apply_join_group).setTitle("加入群组").setTypeface(Typeface.DEFAULT_BOLD)

        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_apply_join_group).addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
        iniQmuiLoadDialog()

        // The group name view and the button are handed over as views, and the click handler below
        // reads their current text, so whatever they show at tap time decides the action and the
        // chat title.
        mPresenter?.requestGroupDetailInfo2(mTeamId, requireView().findViewById(R.id.tv_group_name), requireView().findViewById(R.id.qbtn_apply_join_group))

        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_apply_join_group).setOnClickListener {
            // A label equal to 申请加入 sends a join request for mTeamId; any other label opens the
            // group conversation.
            if (requireView().findViewById<QMUIRoundButton>(R.id.qbtn_apply_join_group).text == "申请加入") {
                mPresenter?.requestApplyJoinGroup(mTeamId)
            } else {

                val titleName = requireView().findViewById<TextView>(R.id.tv_group_name).text.toString()

                val conversationType: Conversation.ConversationType = Conversation.ConversationType.GROUP

                //此处需要做成异步的获取群组信息
                RongIM.setGroupInfoProvider(
                        { _ -> null },
                        true
                )
                // The Group carries the team id and the displayed name with no portrait URI; it
                // must be cached before startConversation so the chat shows this name.
                val group = Group(mTeamId, titleName, null)
                RongIM.getInstance().refreshGroupInfoCache(group)

                RongIM.getInstance().startConversation(context, conversationType, mTeamId, titleName, null)

            }
        }

    }

    /**
     * Runs each time the fragment becomes visible, so dark status bar icons come back after
     * another screen changed them.
     */
    override fun onSupportVisible() {
        QMUIStatusBarHelper.setStatusBarLightMode(this.activity)
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /**
     * Shows a text-only tip with no icon and dismisses it 1500 ms later on the current thread's
     * looper.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context).setTipWord(message).create()
        tipDialog.show()
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    /**
     * This screen has no use for these contract callbacks, so union details, super groups,
     * attention ids and union lists leave the UI unchanged.
     */
    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {
    }

    override fun onGetSuperGroupList(result: List<String>) {
    }

    override fun onGetAllAttentionUserId(result: List<String>) {
    }

    override fun onGetLaborUnionResult(list: List<LaborUnionUserDetail>) {
    }
}
