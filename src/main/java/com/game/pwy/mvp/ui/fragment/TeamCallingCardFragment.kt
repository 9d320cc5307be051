/*
 * Shows one team member's card: avatar, nickname, note, role label and a single action button
 * whose text, visibility and click action depend on who is looking at whom. newInstance fills the
 * team id, owner id, member and manager flag, and initData reads them, so they must be set before
 * the view is built. initData creates the loading dialog, asks LaborUnionPresenter for the
 * member's info, and wires the back, profile, action and role controls. Membership and role
 * actions go out as presenter requests, and results return through the LaborUnionContract.View
 * callbacks, where showMessage also updates the member's post and role label.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLaborUnionComponent
import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.http.entity.result.GroupMember
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.game.pwy.mvp.widget.HorizontalMessageWidget
import com.game.pwy.mvp.widget.displaySetGroupManager
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.kyleduo.switchbutton.SwitchButton
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class TeamCallingCardFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {

    companion object {
        /**
         * Values are stored straight into fields on the new instance rather than in an arguments
         * Bundle, and groupMember is lateinit, so initData only works on a fragment built through
         * this method.
         */
        fun newInstance(teamID: String, ownerId: String, groupMember: GroupMember, isManagerOrOwner: Boolean): TeamCallingCardFragment {
            return TeamCallingCardFragment().apply {
                mTeamId = teamID
                this.groupMember = groupMember
                teamOwnerId = ownerId
                isManager = isManagerOrOwner
            }
        }
    }

    /**
     * newInstance passes isManagerOrOwner here; initData and the action button's listener combine
     * it with teamOwnerId and the stored SP_USER_NAME to choose the button's text, visibility and
     * request.
     */
    var isManager: Boolean = false
    private var mTeamId: String? = null
    private var teamOwnerId: String? = null //群主的userName

    private lateinit var loadDialog: QMUITipDialog
    lateinit var groupMember: GroupMember
    lateinit var displaySetGroupManagerDialog: MaterialDialog

    /**
     * inject(this) fills mPresenter, which initData and the click listeners call through
     * mPresenter?. so that nothing is sent if it is absent.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent
                .builder()
                .appComponent(appComponent)
                .laborUnionModule(LaborUnionModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_team_calling_card, container, false)
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The dialog is built before the presenter request below because loadDialog is lateinit
        // and showLoading/hideLoading read it without a check.
        iniQmuiLoadDialog()
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_labor_team_calling_card).setTitle(getString(R.string.group_card)).setTypeface(Typeface.DEFAULT_BOLD)
        // The presenter receives the note TextView itself together with the member's userName,
        // rather than handing data back through a View callback.
        mPresenter?.requestUserInfo(groupMember.userName,
                requireView().findViewById<TextView>(R.id.tv_note))
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_labor_team_calling_card).addLeftBackImageButton()
                .setOnClickListener {
                    activity?.onBackPressed()
                }
        GlideArms.with(mContext)
                .load(groupMember.avatar)
                .centerCrop().into(requireView().findViewById<ImageView>(R.id.iv_avatar))
        requireView().findViewById<TextView>(R.id.tv_name).text = groupMember.nickName
        // Opens the personal page only for other members; tapping your own card (userName equal to
        // the stored SP_USER_NAME) does nothing.
        requireView().findViewById<RelativeLayout>(R.id.rl_info).setOnClickListener {
            if (groupMember.userName != SPUtils.getInstance().getString("SP_USER_NAME")) {
                ARouter.getInstance().build("/personal/page/activity")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_OTHER_PERSON")
                        .withString("EXTRA_KEY_USER_ID", groupMember.userName)
                        .navigation()
            }
        }
        // post 0, 1 and 2 each map to a role label; any other value leaves the widget's label as
        // it is.
        when (groupMember.post) {
            0 -> {
                requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).setLeftStr("群成员")
            }
            1 -> {
                requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).setLeftStr("管理员")
            }
            2 -> {
                requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).setLeftStr("群主")

            }
        }
        // Example: the owner viewing another member gets the remove-member text, a visible button
        // and an enabled role widget; the owner viewing themself gets the dismiss text with the
        // role widget disabled. In every other case the role widget is disabled.
        when (isManager) {
            true -> {
                when (teamOwnerId == SPUtils.getInstance().getString("SP_USER_NAME")) {
                    true -> {
                        when (groupMember.userName == teamOwnerId) {
                            true -> {
                                requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).text = getString(R.string.dismiss_team)
                                requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).isEnabled = false
                            }
                            false -> {
                                requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).text = getString(R.string.remove_member)
                                requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).isEnabled = true
                            }
                        }
                        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).visibility = View.VISIBLE
                    }
                    false -> {
                        // A manager who is not the owner and views their own card gets the quit
                        // text, but visibility is not set on this path, so the button keeps its
                        // layout value.
                        when (groupMember.userName == SPUtils.getInstance().getString("SP_USER_NAME")) {
                            true -> {
                                requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).text = getString(R.string.quit_team)
                            }
                            false -> {
                                // A non-owner manager sees the button for plain members (post 0)
                                // only, not for other managers or the owner.
                                when (groupMember.post) {
                                    0 -> {
                                        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).visibility = View.VISIBLE
                                    }
                                    else -> {
                                        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).visibility = View.GONE
                                    }
                                }
                            }
                        }
                        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).isEnabled = false
                    }
                }
            }
            // Without manager rights the button appears only on your own card, as a quit button.
            false -> {
                when (groupMember.userName == SPUtils.getInstance().getString("SP_USER_NAME")) {
                    true -> {
                        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).text = getString(R.string.quit_team)
                        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).visibility = View.VISIBLE
                    }
                    false -> {
                        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).visibility = View.GONE
                    }
                }
                requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).isEnabled = false
            }
        }

        // Walks the same decision tree as the setup above, so each label leads to its request:
        // dismiss for the owner's own card, requestTiUserGroup for another member, quit for your
        // own card. A null mTeamId sends nothing.
        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_remove_team).setOnClickListener { v ->
            when (isManager) {
                true -> {
                    when (teamOwnerId == SPUtils.getInstance().getString("SP_USER_NAME")) {
                        true -> {
                            when (groupMember.userName == teamOwnerId) {
                                true -> {
                                    mTeamId?.let { mPresenter?.requestDismissGroup(it) }
                                }
                                false -> {
                                    mTeamId?.let {
                                        mPresenter?.requestTiUserGroup(it, groupMember.userName)
                                    }
                                }
                            }
                        }
                        false -> {
                            when (groupMember.userName == SPUtils.getInstance().getString("SP_USER_NAME")) {
                                true -> {
                                    mTeamId?.let {
                                        mPresenter?.requestQuitGroup(it)
                                    }
                                }
                                false -> {
                                    mTeamId?.let {
                                        mPresenter?.requestTiUserGroup(it, groupMember.userName)
                                    }
                                }
                            }
                        }
                    }
                }
                // Not a manager and not your own card sends nothing; the button is hidden in that
                // case anyway.
                false -> {
                    when (groupMember.userName == SPUtils.getInstance().getString("SP_USER_NAME")) {
                        true -> {
                            mTeamId?.let {
                                mPresenter?.requestQuitGroup(it)
                            }
                        }
                    }
                }
            }
        }


        requireView().findViewById<SwitchButton>(R.id.switch_team_no_chat).setOnClickListener {
            val isChecked = requireView().findViewById<SwitchButton>(R.id.switch_team_no_chat).isChecked
        }

        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).setOnClickListener {
            // The field is reassigned on every tap so the callback dismisses the dialog just opened,
            // not an earlier one.
            displaySetGroupManagerDialog = displaySetGroupManager(requireContext()) {
                // The clicked view may be null or another view; both fall to the empty branch, and
                // the dialog is still dismissed below. tv_normal sends 2 and tv_manager sends 1 as
                // the last argument.
                when (it?.id) {
                    R.id.tv_normal -> {
                        mTeamId?.let {
                            mPresenter?.requestSetTeamManager(it, groupMember.userName, 2)
                        }
                    }
                    R.id.tv_manager -> {
                        mTeamId?.let {
                            mPresenter?.requestSetTeamManager(it, groupMember.userName, 1)
                        }
                    }
                    else -> {

                    }
                }
                displaySetGroupManagerDialog.dismiss()
            }
        }
    }

    override fun onSupportVisible() {
        //第一次加载的时候也会切换系统状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun onGetSuperGroupList(result: List<String>) {

    }

    override fun onGetAllAttentionUserId(result: List<String>) {

    }

    override fun launchActivity(intent: Intent) {

    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {

    }

    override fun onGetLaborUnionResult(list: List<LaborUnionUserDetail>) {

    }

    override fun showLoading() {
        // The dialog is the one built in initData, so this must not run before initData.
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        // Each message gets its own dialog, so several messages in quick succession can overlap on
        // screen.
        val qmuiTipDialog = QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        qmuiTipDialog.show()
        // Handler() with no argument binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread; the dialog closes 1500 ms after it is
        // shown.
        Handler().postDelayed({

            qmuiTipDialog.dismiss()
        }, 1500)
        // Only these two exact message texts change groupMember.post, to 1 or 0, and the label
        // below is then refreshed from the new value.
        when (message) {
            "设置管理员成功" -> {
                groupMember.post = 1
            }
            "取消管理员成功" -> {
                groupMember.post = 0
            }
        }
        // Only posts 0 and 1 are relabelled here; a post of 2 keeps whatever label initData set.
        when(groupMember.post){
            0 -> {
                requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).setLeftStr("群成员")
            }
            1 -> {
                requireView().findViewById<HorizontalMessageWidget>(R.id.htv_team_calling_identity).setLeftStr("管理员")
            }
        }
    }

    override fun killMyself() {
        // This closes the whole host activity, not just this fragment.
        activity?.finish()
    }
}
