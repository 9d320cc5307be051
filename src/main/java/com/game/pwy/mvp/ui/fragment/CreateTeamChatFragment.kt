/*
 * Shows a checkable list of labor-union users so the current user can pick people for a new team
 * chat or invite them into an existing team. newInstance sets the mode: a non-null team id means
 * invite mode, which asks the presenter for group details; otherwise the union list is requested.
 * The list arrives through onGetLaborUnionResult, which builds the adapter and links the side
 * bar's letters to list positions. The top bar's right button gathers the checked users, registers
 * them with RongIM and either sends a join request or opens TeamChatNameFragment.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLaborUnionComponent
import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.game.pwy.mvp.ui.adapter.LaborUnionUserListAdapter
import com.game.pwy.mvp.widget.SideBar
import com.google.gson.Gson
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import javax.inject.Inject

class CreateTeamChatFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {


    private lateinit var loadDialog: QMUITipDialog
    lateinit var mSourceDateList: ArrayList<LaborUnionUserDetail>

    private var mBrandAdapter: LaborUnionUserListAdapter? = null
    private lateinit var chooseRightView: View
    private lateinit var chooseRightBtn: QMUIRoundButton
    private var brandHeadView: View? = null
    private var showCheckBox: Boolean = false;
    private var mTeamId: String? = null

    /**
     * Filled by Dagger in setupFragmentComponent and handed to the adapter only in invite mode.
     */
    @Inject
    lateinit var existMemberList: ArrayList<String>

    private var isAddContractFromTeam: Boolean = false;

    /**
     * Rebuilt on every button press: the current user comes first, then each checked userName in
     * list order.
     */
    var accountList: ArrayList<String> = ArrayList<String>()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent
            .builder()
            .appComponent(appComponent)
            .laborUnionModule(LaborUnionModule(this))
            .build()
            .inject(this)
    }

    /**
     * showLoading and hideLoading use this dialog, so it must exist before either is called,
     * otherwise the lateinit access throws.
     */
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_create_team_chat, container, false)
    }


    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        // The mode flag set in newInstance picks both the title and which presenter request starts
        // the screen.
        if (isAddContractFromTeam) {
            requireView().findViewById<QMUITopBar>(R.id.qtb_labor_create_team_chat)
                .setTitle(getString(R.string.invite_member))
                .setTypeface(Typeface.DEFAULT_BOLD)
            // In invite mode mTeamId is non-null by construction in newInstance, so this request
            // always runs there.
            mTeamId?.let {
                mPresenter?.requestGroupDetailInfo(it)

            }
        } else {
            mPresenter?.requestLaborUnionList()
            requireView().findViewById<QMUITopBar>(R.id.qtb_labor_create_team_chat)
                .setTitle(getString(R.string.create_team_chat))
                .setTypeface(Typeface.DEFAULT_BOLD)
        }


        chooseRightView =
            LayoutInflater.from(context).inflate(R.layout.layout_top_bar_right_theme_btn, null)
        chooseRightBtn = chooseRightView.findViewById(R.id.qbtn_create_team_choose_finish)
        requireView().findViewById<QMUITopBar>(R.id.qtb_labor_create_team_chat).addRightView(chooseRightView, R.id.qmui_top_right_btn)

        requireView().findViewById<QMUITopBar>(R.id.qtb_labor_create_team_chat).addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

        // The button starts at a count of 0 and is passed to the adapter together with the list.
        val string = getString(R.string.team_chat_choose_number)
        chooseRightBtn.text = String.format(string, 0)


        requireView().findViewById<SideBar>(R.id.side_bar_create_team_chat).setTextView(requireView().findViewById(R.id.tv_labor_create_team_chat_dialog))
        brandHeadView =
            LayoutInflater.from(context).inflate(R.layout.header_view_create_team_chat, null)
        // Read once here, so the value captured in the click listener is the one stored at setup
        // time.
        val currentUserId = SPUtils.getInstance().getString("SP_USER_NAME")
        chooseRightBtn.setOnClickListener {
            accountList.clear()
            accountList.add(currentUserId)
            // Before the list has arrived, a tap does nothing at all.
            if (::mSourceDateList.isInitialized) {
                val checkedUsers = HashMap<String, UserInfo>()
                mSourceDateList.forEachIndexed { _, bean ->
                    if (bean.isCheck) {

                        val user = UserInfo(
                            bean.userName,
                            bean.nickName,
                            Uri.parse(bean.avatar)
                        )

                        checkedUsers[bean.userName] = user

                        accountList.add(bean.userName)
                    }
                }
                if (checkedUsers.isNotEmpty()) {
                    // The lookup only answers for the users checked on this press; the second
                    // argument asks RongIM to cache what it returns.
                    RongIM.setUserInfoProvider({ userId ->
                        checkedUsers[userId]
                    }, true)
                }
                if (isAddContractFromTeam) {
                    // The body is a JSON array such as ["me","a","b"]; the !! relies on invite
                    // mode always having a team id.
                    mPresenter?.requestReceiveJoinGroup(mTeamId!!, Gson().toJson(accountList))

                } else {
                    // With nothing checked, the next screen still gets a list holding only the
                    // current user.
                    start(TeamChatNameFragment.newInstance(accountList))

                }
            }
        }

    }


    companion object {
        fun newInstance(teamID: String?): CreateTeamChatFragment {
            val createTeamChatRouteKt = CreateTeamChatFragment()
            createTeamChatRouteKt.mTeamId = teamID
            // A null id means creating a new chat, and a non-null id means inviting into that
            // team.
            createTeamChatRouteKt.isAddContractFromTeam = teamID != null
            return createTeamChatRouteKt
        }
    }

    override fun onGetLaborUnionResult(list: List<LaborUnionUserDetail>) {
        // The cast only succeeds when the presenter delivers an ArrayList; otherwise it throws
        // ClassCastException.
        mSourceDateList = list as ArrayList<LaborUnionUserDetail>
        // Only invite mode passes existMemberList, so the adapter can compare rows against the
        // team's current members.
        mBrandAdapter = if (isAddContractFromTeam) {
            LaborUnionUserListAdapter(
                context,
                mSourceDateList,
                true,
                chooseRightBtn,
                existMemberList
            )
        } else {
            LaborUnionUserListAdapter(
                context,
                mSourceDateList,
                true,
                chooseRightBtn
            )
        }
        requireView().findViewById<ListView>(R.id.lv_create_team_chat).adapter = mBrandAdapter
        requireView().findViewById<SideBar>(R.id.side_bar_create_team_chat)
            .setOnTouchingLetterChangedListener { s ->
                val position = mBrandAdapter!!.getPositionForSection(s[0].code)
                if (position != -1) {
                    requireView().findViewById<ListView>(R.id.lv_create_team_chat).setSelection(position)
                }
            }
    }

    /**
     * These presenter callbacks are not used by this screen and are left empty.
     */
    override fun onGetAllAttentionUserId(result: List<String>) {

    }

    override fun onGetSuperGroupList(result: List<String>) {

    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {

    }

    override fun onSupportVisible() {
        // Runs every time the fragment becomes visible, so the light status bar comes back after
        // returning from another screen.
        QMUIStatusBarHelper.setStatusBarLightMode(activity as Activity?)
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val dialog =
            QMUITipDialog.Builder(context).setTipWord(message).create()
        dialog.show()
        // The Handler is bound to the calling thread's looper and closes the tip after 1500 ms.
        Handler().postDelayed({
            dialog.dismiss()
        }, 1500)
    }

    override fun killMyself() {
        // Finishes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun launchActivity(intent: Intent) {
    }
}
