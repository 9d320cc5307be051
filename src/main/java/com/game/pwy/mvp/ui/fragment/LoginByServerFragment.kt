/*
 * A phone login screen with two modes: phone plus password, or phone only to request an SMS code.
 * The loginByPassword flag holds the current mode. Dagger injects a LoginPresenter bound to this
 * fragment, and initData then wires the views, starting in code mode when a non-empty "code"
 * argument was passed. Every input change and mode switch goes through checkLoginBtnStatus, which
 * recomputes whether the button is enabled. A click needs the agreement checkbox ticked and a
 * valid phone number before the presenter is called; the presenter answers through showLoading,
 * hideLoading, showMessage and launchActivity.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLoginComponent
import com.game.pwy.di.module.LoginModule
import com.game.pwy.mvp.contract.LoginContract
import com.game.pwy.mvp.presenter.LoginPresenter
import com.game.pwy.mvp.ui.activity.ServiceContractActivity
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView

class LoginByServerFragment : BaseSupportFragment<LoginPresenter>(), LoginContract.View {
    companion object {
        /**
         * launchActivity reads EXTRA_KEY_JUMP from the presenter's intent and compares its value
         * with the two constants below to pick the next screen.
         */
        const val EXTRA_KEY_JUMP = "EXTRA_KEY_JUMP" // 下个页面模式
        const val EXTRA_KEY_JUMP_HOME = "EXTRA_KEY_JUMP_HOME" // 首页模式
        const val EXTRA_KEY_JUMP_CODE = "EXTRA_KEY_JUMP_CODE" // 验证码模式

        fun newInstance(): LoginByServerFragment {
            return LoginByServerFragment()
        }

        /**
         * The code is stored under "code", which initData reads back. An empty string still leaves
         * the screen in password mode, because initData only switches when the value is non-empty.
         */
        fun newInstance(code: String): LoginByServerFragment {
            val args = Bundle()
            args.putString("code", code)
            val fragment = LoginByServerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 是否使用密码登录
    var loginByPassword: Boolean = true
    // 邀请码
    var code: String? = null
    // 加载Dialog
    lateinit var loadDialog: QMUITipDialog

    /**
     * LoginModule receives this fragment, so the injected presenter is wired to this view.
     * processLoginWay calls mPresenter with ?., so a click does nothing if no presenter was set.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(LoginModule(this))
                .build()
                .inject(this)
    }

    override fun initView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // 改变状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // attaching here as well would add it twice.
        val view = inflater.inflate(R.layout.fragment_login_by_server, container, false)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This runs first because showLoading and hideLoading use the lateinit loadDialog; calling
        // them before initData throws UninitializedPropertyAccessException.
        iniQmuiLoadDialog()
        // This enables touch handling so the clickable spans built by generateAgreementSp respond
        // to taps.
        requireView().findViewById<QMUISpanTouchFixTextView>(R.id.qtv_touch_user_tip).setMovementMethodDefault()
        requireView().findViewById<QMUISpanTouchFixTextView>(R.id.qtv_touch_user_tip).text = generateAgreementSp(requireView().findViewById(R.id.qtv_touch_user_tip), getString(R.string.login_agreement_hint_desc))
        // Alpha 0 hides the top bar's bottom divider line.
        requireView().findViewById<QMUITopBar>(R.id.qtb_login_by_service).setBottomDividerAlpha(0)
        // The key must match the one written in newInstance(code); newInstance() passes no arguments.
        code = arguments?.getString("code")

        // If code is null or "", the screen stays in password mode and the mode toggle is shown.
        // If it is any non-empty value, such as "x1", the screen goes to code mode and the toggle
        // is hidden, so the user cannot switch back.
        if (code != null) {
            if (code!!.isNotEmpty()) {
                // 传递了code，切换为验证码登录
                loginByPassword = false
                // The labels are set first, then the button state. With the phone field still
                // empty at start-up, checkLoginBtnStatus disables the button.
                switchLoginWay(loginByPassword)
                checkLoginBtnStatus()
                requireView().findViewById<TextView>(R.id.tv_login_phone_code).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_login_phone_code).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_login_phone_code).visibility = View.VISIBLE
        }

        // 点击退回
        requireView().findViewById<QMUITopBar>(R.id.qtb_login_by_service).addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

        // 点击登录
        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_login_service).setOnClickListener {
            // This gate runs before any validation, so an unticked box blocks both modes.
            if (requireView().findViewById<CheckBox>(R.id.privacy_login_check).isChecked) { // 是否同意协议
                processLoginWay()
            } else {
                Toast.makeText(activity, "请先阅读并同意用户协议和隐私协议", Toast.LENGTH_SHORT).show()
            }
        }

        // 密码验证码快速切换
        requireView().findViewById<TextView>(R.id.tv_login_phone_code).setOnClickListener {
            // checkLoginBtnStatus reads the flag, not the field's visibility, so calling it before
            // switchLoginWay still gives the right result. Text typed in the hidden password field
            // is kept and reappears when the user switches back.
            loginByPassword = !loginByPassword
            checkLoginBtnStatus()
            switchLoginWay(loginByPassword)
        }

        // 点击清除
        requireView().findViewById<ImageView>(R.id.iv_clear_phone).setOnClickListener {
            // Setting null leaves the field empty.
            requireView().findViewById<EditText>(R.id.et_login_server_phone).setText(null)
        }
    }

    // 手机号码输入框变化
    fun phoneTextChanged(s: Editable?) {
        checkLoginBtnStatus()
    }

    // 密码框输入变化
    fun phonePasswordChanged(s: Editable?) {
        checkLoginBtnStatus()
    }

    // 检查登录按钮是否要禁用
    private fun checkLoginBtnStatus() {
        // In password mode both fields must be non-empty; in code mode only the phone is needed.
        // For example, phone "138" with an empty password disables the button in password mode but
        // enables it in code mode. StringUtils.isEmpty treats only null or zero length as empty,
        // so whitespace counts as input.
        val mobile: String = requireView().findViewById<EditText>(R.id.et_login_server_phone).text.toString()
        val password: String = requireView().findViewById<EditText>(R.id.et_login_server_password).text.toString()
        if (loginByPassword) {
            requireView().findViewById<QMUIRoundButton>(R.id.qbtn_login_service).isEnabled = !(StringUtils.isEmpty(mobile) || StringUtils.isEmpty(password))
        } else {
            requireView().findViewById<QMUIRoundButton>(R.id.qbtn_login_service).isEnabled = !StringUtils.isEmpty(mobile)
        }
    }

    /**
     * The method finds every occurrence of each keyword and gives each one its own clickable span
     * that opens ServiceContractActivity, with a "type" extra naming the document. The search
     * index moves 4 past each match, the keyword's length, so the next indexOf cannot find the
     * same match again. For example, a match at index 5 gets a span from 5 to 9, and the search
     * resumes at 9.
     */
    private fun generateAgreementSp(tv: TextView, str: String): SpannableString {
        val spannableString = SpannableString(str)

        // 为每处"用户协议"设置点击
        var index1 = 0
        while (true) {
            val start1 = str.indexOf("用户协议", index1)
            // indexOf returns -1 once no further match exists. A string without the keyword comes
            // back with no span of this kind.
            if (start1 <= -1) {
                break
            }
            index1 = start1 + 4
            spannableString.setSpan(object : QMUITouchableSpan(
                    tv,
                    R.attr.app_skin_span_normal_text_color,
                    R.attr.app_skin_span_pressed_text_color,
                    R.attr.app_skin_span_normal_bg_color,
                    R.attr.app_skin_span_pressed_bg_color) {
                override fun onSpanClick(widget: View) {
                    val intent = Intent(activity, ServiceContractActivity::class.java)
                    intent.putExtra("type", "user_agreement")
                    startActivity(intent)
                }
            }, start1, index1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // 为每处"隐私协议"设置点击
        var index2 = 0
        while (true) {
            val start2 = str.indexOf("隐私协议", index2)
            if (start2 <= -1) {
                break
            }
            index2 = start2 + 4
            // This is the same scan as above for the privacy keyword; its spans send "user_policy"
            // as the type.
            spannableString.setSpan(object : QMUITouchableSpan(
                    tv,
                    R.attr.app_skin_span_normal_text_color,
                    R.attr.app_skin_span_pressed_text_color,
                    R.attr.app_skin_span_normal_bg_color,
                    R.attr.app_skin_span_pressed_bg_color) {
                override fun onSpanClick(widget: View) {
                    val intent = Intent(activity, ServiceContractActivity::class.java)
                    intent.putExtra("type", "user_policy")
                    startActivity(intent)
                }
            }, start2, index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    /**
     * 判断属于代码哪个方案登录
     */
    private fun processLoginWay() {
        // Only the phone is checked with RegexUtils.isMobileExact; the password is passed on
        // unchecked, since the button already requires it to be non-empty. Code mode only asks the
        // presenter to send a code, and the next screen is then chosen in launchActivity.
        if (loginByPassword) {
            // 密码方式
            val mobile: String = requireView().findViewById<EditText>(R.id.et_login_server_phone).text.toString()
            val password: String = requireView().findViewById<EditText>(R.id.et_login_server_password).text.toString()
            // 检查手机号码是不是规范的手机号码
            if (RegexUtils.isMobileExact(mobile)) {
                mPresenter?.requestPasswordLogin(mobile, password)
            } else {
                showMessage(getString(R.string.phone_number_error_format_desc))
            }
        } else {
            // 验证码方式
            val mobile: String = requireView().findViewById<EditText>(R.id.et_login_server_phone).text.toString()
            if (RegexUtils.isMobileExact(mobile)) {
                mPresenter?.requestCellCode(mobile)
            } else {
                showMessage(getString(R.string.phone_number_error_format_desc))
            }
        }
    }

    /**
     * 切换验证码登录和密码登录
     */
    private fun switchLoginWay(loginByPassword: Boolean) {
        // The parameter hides the field of the same name, and every caller passes the field's
        // current value.
        if (loginByPassword) {
            requireView().findViewById<EditText>(R.id.et_login_server_password).visibility = View.VISIBLE // 显示密码框
            requireView().findViewById<QMUIRoundButton>(R.id.qbtn_login_service).text = getString(R.string.login_button_desc) // 按钮文案
            requireView().findViewById<TextView>(R.id.tv_login_phone_code).text = getString(R.string.login_by_code_desc) // 验证码登录
        } else {
            requireView().findViewById<EditText>(R.id.et_login_server_password).visibility = View.GONE // 隐藏密码框
            requireView().findViewById<QMUIRoundButton>(R.id.qbtn_login_service).text = getString(R.string.login_get_code_desc) // 按钮文案
            requireView().findViewById<TextView>(R.id.tv_login_phone_code).text = getString(R.string.login_by_password_desc) // 密码登录
        }
    }

    /**
     * 初始化加载Dialog
     */
    private fun iniQmuiLoadDialog() {
        // The dialog is built once here and reused by each showLoading and hideLoading pair.
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    override fun killMyself() { }

    override fun moveToVerifyCodeLogin(toke: String) {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        // This needs initData to have run, as the dialog is created there.
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        // Each message builds a new dialog. Handler() binds to the calling thread's Looper, and
        // the dialog is dismissed after 1500 ms.
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        tipDialog.show()
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    override fun launchActivity(intent: Intent) {
        // The intent is only read for its extra and is never started. HOME opens the route
        // "/main/activity" through ARouter. CODE pushes LoginCellCodeFragment with the current
        // phone text and the code, which may be null. A missing or other value does nothing.
        when (intent.getStringExtra(EXTRA_KEY_JUMP)) {
            EXTRA_KEY_JUMP_HOME -> ARouter.getInstance().build("/main/activity").navigation()
            EXTRA_KEY_JUMP_CODE -> start(LoginCellCodeFragment.newInstance(requireView().findViewById<EditText>(R.id.et_login_server_phone).text.toString(), code))
            else -> {}
        }
    }

    /**
     * This returns null while the fragment is not attached.
     */
    override fun getCtx(): Context? {
        return context
    }

}
