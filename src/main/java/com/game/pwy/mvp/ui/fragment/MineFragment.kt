/*
 * Profile screen that shows the signed-in user's follow, fan and visitor counts, balance,
 * earnings, level badge, avatar and nickname, and sends each tap to another screen through ARouter
 * with a string extra under EXTRA_KEY_FRAGMENT. Dagger injects a PersonalDataPresenter in
 * setupFragmentComponent, then initData wires the click listeners, builds the loading dialog and
 * asks for real-name info. Each time the fragment becomes visible it requests user info again and
 * reloads avatar and nickname from SPUtils. The presenter answers through onGetUserInfo, which
 * stores inviteSta and visitorNum for later click handlers to read.
 */
package com.game.pwy.mvp.ui.fragment

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalDataComponent
import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.listener.OnInviteQrCodeSubmitClick
import com.game.pwy.mvp.widget.displayUnReallyName
import com.game.pwy.mvp.widget.showInputInviteCode
import com.game.pwy.utils.getLevelImageRes
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.orhanobut.dialogplus.DialogPlus
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_mine.*

/**
 * @Description: 个人信息fragment
 */
class MineFragment : BaseSupportFragment<PersonalDataPresenter>(), PersonalDataContract.View {

    companion object {
        /**
         * Held in the companion, so it is shared across all instances; set when "apply" is tapped
         * without real-name status, and dismissed and cleared in onDestroy.
         */
        var reallyNameDialog: MaterialDialog? = null

        /**
         * Holds browseNum from the latest onGetUserInfo and stays 0 until the first result
         * arrives; the visitor tap saves it as the baseline for the new-visitor badge.
         */
        private var visitorNum = 0

        /**
         * Set to 1 by the attention tap and 2 by the fans tap just before both open the same
         * ATTENTION_FANS page, so this value is the only thing that tells the two taps apart.
         */
        var ATTENTION_FANS_INDEX: Int = 0

        /**
         * Takes no arguments; all data is fetched after creation.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            return fragment
        }

        /** ***** key ***********/
        const val EXTRA_FRAGMENT_PERSON_PAGE = "EXTRA_FRAGMENT_PERSON_PAGE" //个人主页
        const val EXTRA_FRAGMENT_ORDER_MODEL = "EXTRA_FRAGMENT_ORDER_MODEL" //订单模式
        const val EXTRA_FRAGMENT_RECHARGE = "EXTRA_FRAGMENT_RECHARGE" //充值
        const val EXTRA_FRAGMENT_INCOME = "EXTRA_FRAGMENT_INCOME" //收入
        /**
         * Used as the extra key that carries the balance or earnings text to the wallet route, not
         * as an EXTRA_KEY_FRAGMENT value.
         */
        const val EXTRA_FRAGMENT_INCOME_AMOUNT = "EXTRA_FRAGMENT_INCOME_AMOUNT" //收入金额
        const val EXTRA_FRAGMENT_ATTENTION_FANS = "EXTRA_FRAGMENT_ATTENTION_FANS" //关注粉丝界面
        const val EXTRA_FRAGMENT_ORDER_CENTER = "EXTRA_FRAGMENT_ORDER_CENTER" //订单中心
        const val EXTRA_FRAGMENT_ORDER_DETAIL = "EXTRA_FRAGMENT_ORDER_DETAIL" //订单详情
        const val EXTRA_FRAGMENT_SAVE_ORDER = "EXTRA_FRAGMENT_SAVE_ORDER" //存单
        const val EXTRA_FRAGMENT_VISITOR = "EXTRA_FRAGMENT_VISITOR" //访问者
        const val EXTRA_FRAGMENT_PROMOTE = "EXTRA_FRAGMENT_PROMOTE" //推广
        const val EXTRA_FRAGMENT_SUGGESTION = "EXTRA_FRAGMENT_SUGGESTION" //意见反馈
    }

    // Built in iniQmuiLoadDialog during initData; lateinit, so reading it earlier throws.
    lateinit var loadDialog: QMUITipDialog

    // Copied from the user-info result; it decides whether tapping the invite-code row opens the
    // input dialog.
    var inviteSta = 0 //0:没有邀请码  1:有邀请码

    lateinit var inputInviteCodeDialog: DialogPlus

    // Builds the component with this fragment as the contract view, and inject fills mPresenter;
    // callers use mPresenter?. so a missing presenter skips the call instead of crashing.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent.builder().appComponent(appComponent)
            .personalDataModule(PersonalDataModule(this))
            .build()
            .inject(this)
    }

    // Created in initData; requestPermissions depends on it having been set.
    private lateinit var mRxPermissions: RxPermissions

    // Inflates without attaching (false), leaving attachment to the caller of initView.
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_mine, container, false)

        return rootView
    }

    // Listeners are wired before the request goes out, and the dialog is built here so it exists
    // before any later code reads it.
    override fun initData(savedInstanceState: Bundle?) {

        mRxPermissions = RxPermissions(this)

        onClickListen()

        iniQmuiLoadDialog()

        mPresenter?.requestReallyNameInfo(null, null)
    }

    /** *******************************************************************************************
     *                                                点击事件
     *********************************************************************************************/
    private fun onClickListen() {

        //个人主页
        tv_peron_home_page.setOnClickListener {
            ARouter.getInstance().build("/personal/page/activity")
                .withString("EXTRA_KEY_FRAGMENT", com.game.pwy.mvp.ui.fragment.MineFragment.EXTRA_FRAGMENT_PERSON_PAGE)
                .navigation();
        }

        //关注
        rl_mine_attention.setOnClickListener {

            ATTENTION_FANS_INDEX = 1

            ARouter.getInstance().build("/personal/page/activity")
                .withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_ATTENTION_FANS).navigation();
        }

        //粉丝
        rl_mine_fans.setOnClickListener {

            ATTENTION_FANS_INDEX = 2

            ARouter.getInstance().build("/personal/page/activity")
                .withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_ATTENTION_FANS).navigation();
        }

        //谁看过我
        rl_mine_visitor.setOnClickListener {

            // Records the current browse count as the "seen" baseline; the next onGetUserInfo
            // subtracts it from the new browseNum to size the badge.
            SPUtils.getInstance().put("SP_VISITOR_NUMBER", visitorNum)

            ARouter.getInstance().build("/personal/page/activity")
                .withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_VISITOR).navigation();
        }

        //充值
        qbt_mine_recharge.setOnClickListener {
            // Recharge passes the balance exactly as displayed, so the value is whatever text
            // onGetUserInfo last wrote.
            val postcard: Postcard = ARouter.getInstance().build("/mine/wallet")
            postcard.withString(EXTRA_FRAGMENT_INCOME_AMOUNT, tv_mine_balance.text.toString())
            postcard.withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_RECHARGE).navigation();
        }

        //收入
        rl_mine_income.setOnClickListener {
            // Same wallet route as recharge, but passes the earnings text and the INCOME selector.
            val postcard = ARouter.getInstance().build("/mine/wallet")
            postcard.withString(EXTRA_FRAGMENT_INCOME_AMOUNT, tv_mine_earning.text.toString())
            postcard.withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_INCOME).navigation();
        }

        //我的钱包
        rl_mine_wallet.setOnClickListener {
            // Behaves exactly like the recharge button: same route, balance text and selector.
            val postcard = ARouter.getInstance().build("/mine/wallet")
            postcard.withString(EXTRA_FRAGMENT_INCOME_AMOUNT, tv_mine_balance.text.toString())
            postcard.withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_RECHARGE).navigation();
        }

        //全部订单
        tv_mine_order.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet")
                .withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_ORDER_CENTER).navigation();
        }

        //推广管理
        tv_promote.setOnClickListener {

            ARouter.getInstance().build("/personal/account/setting")
                .withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_PROMOTE).navigation();
        }

        //联系客服
        tv_mine_service.setOnClickListener {

            ARouter.getInstance().build("/activity/custom/service").navigation();
        }

        //邀请码
        tv_mine_invite_code.setOnClickListener {

            // Only users without a code get the dialog; when inviteSta is 1 onGetUserInfo hides
            // this row anyway.
            if (inviteSta == 0) {
                // context!! throws if the tap arrives while the fragment is detached.
                showInputInviteCode(context!!, object : OnInviteQrCodeSubmitClick {

                    override fun onClick(inputCode: String) {

                        // Only a zero-length string is rejected; input made only of spaces is sent
                        // to the presenter unchanged.
                        if (inputCode.isNotEmpty()) {
                            mPresenter?.requestSaveInputInviteCode(inputCode)
                        } else {
                            showMessage("请输入邀请码")
                        }
                    }

                })
            }
        }

        //相识公会
        tv_mine_union.setOnClickListener {
            mPresenter?.requestLaborUnionList()
        }

        //设置
        tv_mine_setting.setOnClickListener { //设置

            ARouter.getInstance().build("/personal/account/setting")
                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_SETTING").navigation();
        }

        //申请为游戏达人
        tv_apply_game_god.setOnClickListener {

            // Reads a stored flag that defaults to false, so a user with no saved status always
            // gets the real-name dialog.
            val reallyNameInfoSta = SPUtils.getInstance().getBoolean("REALLY_NAME_STATUS", false)

            if (reallyNameInfoSta) {

                ARouter.getInstance().build("/apply/game/god")
                    .withBoolean("EXTRA_KEY_IS_MINE_SKILL_LIST", false).navigation()
            } else {
                // The dialog is kept in the companion so onDestroy can dismiss it.
                reallyNameDialog = displayUnReallyName(mContext)
            }
        }

        ic_scan.setOnClickListener {
            requestPermissions()
        }

        //我的技能列表
        rl_skill_info.setOnClickListener {

            ARouter.getInstance().build("/apply/game/god")
                .withBoolean("EXTRA_KEY_IS_MINE_SKILL_LIST", true).navigation()
        }

        //存单
        tv_mine_save_order.setOnClickListener {

            ARouter.getInstance().build("/mine/wallet")
                .withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_SAVE_ORDER)
                .withString("SELECT_INDEX", "0")
                .navigation()
        }

        //意见反馈
        tv_suggestion.setOnClickListener {

            ARouter.getInstance().build("/personal/account/setting")
                .withString("EXTRA_KEY_FRAGMENT", EXTRA_FRAGMENT_SUGGESTION).navigation()
        }
    }

    //二维码权限
    @SuppressLint("CheckResult")
    private fun requestPermissions() {

        // RxPermissions emits one boolean here, true only when all three permissions are granted;
        // a single denial shows the toast instead of opening the scanner.
        mRxPermissions.request(
            permission.READ_EXTERNAL_STORAGE,
            permission.WRITE_EXTERNAL_STORAGE,
            permission.CAMERA
        ).subscribe { granted ->
            if (granted) {
                ARouter.getInstance().build("/activity/scan").navigation();
            } else {
                Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onGetUserInfo(result: LoginResult) {

        inviteSta = result.inviteSta

        // Value 1 hides both the invite row and the bottom tab; any other value shows them.
        if (inviteSta == 1) {
            tv_mine_invite_code.visibility = View.GONE
            ll_tab_bottom.visibility = View.GONE

        } else {
            tv_mine_invite_code.visibility = View.VISIBLE
            ll_tab_bottom.visibility = View.VISIBLE
        }

        iv_mine_level.setBackgroundResource(getLevelImageRes(result.vipLevel))

        visitorNum = result.browseNum

        tv_mine_attention_num.text = result.followNum.toString()
        tv_mine_fans_num.text = result.fansNum.toString()
        // The label shows visitorNum, while the badge below is computed from browseNum.
        tv_mine_visitor_num.text = result.visitorNum.toString()

        // -1 means the visitor screen has never been opened, so no badge logic runs.
        val saveVisitorNum = SPUtils.getInstance().getInt("SP_VISITOR_NUMBER", -1)

        tv_mine_balance.text = result.balance.toString()
        tv_mine_earning.text = result.income.toString()

        // Example: saved 10, browseNum 13 shows badge "3"; equal values hide it; browseNum 8
        // matches no branch, so the badge keeps its previous state.
        if (saveVisitorNum != -1) {
            val visitorNewNum = result.browseNum - saveVisitorNum //新增访客

            when {
                result.browseNum == saveVisitorNum -> {//隐藏
                    tv_new_visitor_number.visibility = View.GONE
                }
                visitorNewNum > 0 -> {
                    tv_new_visitor_number.text = visitorNewNum.toString()
                    tv_new_visitor_number.visibility = View.VISIBLE
                }
            }
        }

        // Servicer value 1 shows the skill row with its count and hides the apply button; any
        // other value reverses that.
        if (result.servicer == 1) { //我的技能
            rl_skill_info.visibility = View.VISIBLE
            tv_apply_game_god.visibility = View.GONE
            // A null skill list counts as 0.
            tv_mine_skill_number.text = (result.listSkills?.size ?: 0).toString()
        } else {
            rl_skill_info.visibility = View.GONE
            tv_apply_game_god.visibility = View.VISIBLE
        }
    }

    // Reads avatar and nickname from SPUtils rather than the server result; it runs on every
    // onSupportVisible.
    private fun initUiData() {

        val avatarUrl = SPUtils.getInstance().getString("SP_USER_AVATAR")
        val nickName = SPUtils.getInstance().getString("SP_LOGIN_NICK_NAME")

        // SPUtils.getString returns an empty string when the key is missing, so a missing avatar
        // falls back to the default portrait.
        if (avatarUrl.isNotEmpty()) {
            Glide.with(this)
                .load(avatarUrl)
                .centerCrop()
                .into(qriv_mine_avatar);
        } else {
            Glide.with(this)
                .load(ContextCompat.getDrawable(mContext, R.drawable.rc_default_portrait))
                .centerCrop()
                .into(qriv_mine_avatar);
        }

        tv_mine_nick_name.text = nickName
    }

    /** *******************************************************************************************
     *                                    view生命周期
     *********************************************************************************************/
    private fun iniQmuiLoadDialog() {

        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    // Runs each time the fragment becomes visible, so returning from the wallet or visitor screens
    // refreshes counts and recomputes the badge.
    override fun onSupportVisible() {

        mPresenter?.requestUserInfo()

        initUiData()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    // Builds a new info dialog on each call and dismisses it after 1500 ms.
    override fun showMessage(message: String) {
        val tipDialog: QMUITipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(message)
            .create()
        tipDialog.show()
        // Handler() binds to the calling thread's looper, so showMessage must be called on a
        // thread that has one.
        val handler = Handler()
        handler.postDelayed(Runnable { tipDialog.dismiss() }, 1500)
    }

    override fun launchActivity(intent: Intent) {

    }

    // Closing is delegated to the host activity's back handling; nothing happens if the fragment
    // is detached.
    override fun killMyself() {
        activity?.onBackPressed()
    }

    override fun onDestroy() {
        // The companion reference would otherwise outlive this fragment, so it is dismissed and
        // cleared before the base teardown runs.
        reallyNameDialog?.dismiss()
        reallyNameDialog = null
        super.onDestroy()
    }
}
