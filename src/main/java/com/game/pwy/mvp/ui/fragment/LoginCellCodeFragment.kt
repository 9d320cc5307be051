/*
 * Drives the second login step, where the user types the SMS code sent to a phone number.
 * newInstance packs the phone and an optional code into arguments, and initData reads them back.
 * initData then fills the hint, builds the loading dialog, starts the resend countdown and
 * attaches the listeners, in that order. The injected LoginPresenter receives the typed code and
 * calls back through the LoginContract.View methods here. Intents are forwarded to the host
 * LoginActivity, and the countdown and keyboard are torn down with the view.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLoginComponent
import com.game.pwy.di.module.LoginModule
import com.game.pwy.mvp.contract.LoginContract
import com.game.pwy.mvp.presenter.LoginPresenter
import com.game.pwy.mvp.ui.activity.LoginActivity
import com.game.pwy.mvp.widget.CodeEditText
import com.game.pwy.mvp.widget.LoginTimeCount
import com.game.pwy.utils.processPhoneNumber
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class LoginCellCodeFragment : BaseSupportFragment<LoginPresenter>(), LoginContract.View {

    companion object {
        fun newInstance(phone: String, code: String?): LoginCellCodeFragment {
            // Stored in the instance and in the bundle, so each instance keeps its own phone and a
            // recreated fragment restores it in initData.
            val fragment = LoginCellCodeFragment()
            fragment.phoneNo = phone
            val bundle = Bundle()
            bundle.putString("phoneNo", phone)
            if (!code.isNullOrEmpty()) {
                bundle.putString("code", code)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var phoneNo: String

    lateinit var loadDialog: QMUITipDialog

    private lateinit var phoneCodeVariedTv: TextView
    lateinit var loginCellCodeEt: CodeEditText

    private var timeCount: LoginTimeCount? = null

    var code: String? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the login component with this fragment as the view, which is how mPresenter gets
        // injected.
        DaggerLoginComponent
            .builder()
            .appComponent(appComponent)
            .loginModule(LoginModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_cell_code, container, false).also {
            phoneCodeVariedTv = it.findViewById(R.id.tv_login_cell_code)
            loginCellCodeEt = it.findViewById(R.id.et_login_cell_code)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // When no "code" extra was stored, the entered digits are used for a plain code login;
        // otherwise they complete the bind login.
        code = arguments!!.getString("code")
        // phoneNo is reassigned only when the bundle holds it. If neither this nor newInstance set
        // it, the lateinit read below throws.
        arguments?.getString("phoneNo")?.let { phoneNo = it }

        val tvCellCodeHint = this.view!!.findViewById<TextView>(R.id.tv_login_cell_code_hint)
        tvCellCodeHint.text = String.format(
            getString(R.string.login_cell_code_send_hint),
            processPhoneNumber(phoneNo)
        )

        iniQmuiLoadDialog()

        initTimeCount()

        initInterfaceListener()

        // 去掉 topBar bottomDivider
        this.view!!.findViewById<QMUITopBar>(R.id.qtb_login_phone_code)
            .setBottomDividerAlpha(0)

    }

    private fun initInterfaceListener() {

        this.view!!.findViewById<QMUITopBar>(R.id.qtb_login_phone_code)
            .addLeftBackImageButton().setOnClickListener {
                activity?.onBackPressed()
            }

        // Fires once the digit field is full. With code null, "1234" leads to
        // requestLoginByCode(phoneNo, "1234"). With code set, it leads to requestBindWXLogin(code,
        // phoneNo, "1234").
        loginCellCodeEt.setOnTextFinishListener { sequence, i ->
            // 获得绑定微信
            if (code.isNullOrEmpty())
                mPresenter?.requestLoginByCode(phoneNo, sequence.toString())
            else
                mPresenter?.requestBindWXLogin(code!!, phoneNo, sequence.toString())
        }

        // The countdown TextView also acts as the resend button, requesting a fresh code for the
        // same number.
        this.view!!.findViewById<TextView>(R.id.tv_login_cell_code).setOnClickListener {
            mPresenter?.requestCellCode(phoneNo)
        }

    }

    /**
     * 跳转到下个页面 固定 launchActivity
     */
    override fun launchActivity(intent: Intent) {
        // Intents whose EXTRA_KEY_JUMP is "EXTRA_KEY_JUMP_CODE" are dropped, since this screen
        // already handles that step. Any other intent is passed to the host, which must be a
        // LoginActivity or the cast throws.
        if (intent.getStringExtra("EXTRA_KEY_JUMP") != "EXTRA_KEY_JUMP_CODE")
            (activity as LoginActivity).launchActivity(intent)
    }

    /**
     * 初始化 timeCount
     */
    private fun initTimeCount() {
        // Focus is taken before showSoftInput, so the keyboard opens on the code field.
        loginCellCodeEt.isFocusable = true
        loginCellCodeEt.isFocusableInTouchMode = true
        loginCellCodeEt.requestFocus()

        phoneCodeVariedTv.inputType = InputType.TYPE_CLASS_PHONE

        KeyboardUtils.showSoftInput(activity)

        // The countdown is bound to the same TextView that resends the code.
        timeCount = LoginTimeCount(
            LoginTimeCount.MILL_IS_IN_FUTURE,
            LoginTimeCount.COUNT_DOWN_INTERVAL,
            phoneCodeVariedTv
        )
        timeCount?.start()
    }

    override fun getCtx(): Context? {
        return context
    }

    override fun moveToVerifyCodeLogin(toke: String) {
        TODO("Not yet implemented")
    }

    /**
     * 吐丝提示
     */
    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()

        // A Handler on the calling thread's looper closes the tip after 1500 ms.
        val handler = Handler()
        handler.postDelayed({ dialog.dismiss() }, 1500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the countdown so it stops updating a view that no longer exists.
        timeCount?.cancel()
        KeyboardUtils.hideSoftInput(activity)
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word)).create()
    }

    override fun showLoading() {
        // loadDialog is created in initData, so calling this earlier fails on the lateinit field.
        loadDialog.show()
    }

    override fun hideLoading() {
        // hide keeps the dialog instance, so later showLoading calls reuse it.
        loadDialog.hide()
    }
}
