/*
 * Runs the login screen: it inflates the layout, builds tappable agreement links, and offers
 * one-key phone login through PhoneNumberAuthHelper, login through WXLogin, or a switch to
 * LoginByServerFragment. initData first sets up the auth helper, whose environment-check listener
 * either preloads the auth page or marks the SDK unusable and opens the fallback screen. The phone
 * button then configures the auth page and requests a token, and a successful token goes to the
 * presenter. The presenter's View callbacks close the auth page and navigate.
 * mPhoneNumberAuthHelper is shared by every step, and its listener is cleared when a flow ends or
 * the fragment is destroyed.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.WXLogin
import com.game.pwy.di.component.DaggerLoginComponent
import com.game.pwy.di.module.LoginModule
import com.game.pwy.mvp.contract.LoginContract
import com.game.pwy.mvp.presenter.LoginPresenter
import com.game.pwy.mvp.ui.activity.LoginActivity
import com.game.pwy.mvp.ui.activity.ServiceContractActivity
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView

class LoginFragment : BaseSupportFragment<LoginPresenter>(), LoginContract.View {

    companion object {
        /**
         * Compared against currentCarrierName when the custom auth layout is created, to pick the
         * operator label shown in the hint.
         */
        const val CMCC = "CMCC"
        const val CUCC = "CUCC"
        const val CTCC = "CTCC"
        const val ONE_KEY_TIME_OUT = 5 * 1000


        /**
         * Builds the fragment with no arguments; the fallback LoginByServerFragment also has an
         * overload that takes a token.
         */
        fun newInstance(): LoginFragment {
            val fragment = LoginFragment()
            return fragment
        }
    }

    /**
     * Created in iniQmuiLoadDialog during initData, so showLoading or hideLoading before that
     * would throw for an uninitialized lateinit.
     */
    lateinit var loadDialog: QMUITipDialog

    lateinit var mCheckListener: TokenResultListener

    /**
     * Starts true and is set false only when the environment check fails; the phone button reads
     * it to choose one-key login or the fallback screen.
     */
    private var oneKeyLoginSdkAvailable = true

    lateinit var tipTv: QMUISpanTouchFixTextView

    /**
     * Assigned in oneKeyLoginSdkInit; onDestroy checks isInitialized because the fragment can be
     * destroyed before that runs.
     */
    lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    lateinit var mTokenResultListener: TokenResultListener
    /**
     * Set only when a token result carries code 600000, just before it is handed to the presenter.
     */
    lateinit var oneKeyToken: String

    /**
     * Builds the Dagger component with LoginModule(this), so the injected presenter gets this
     * fragment as its view.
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
        savedInstanceState: Bundle?,
    ): View? {

        // tipTv is bound here because initData attaches the agreement spans to it.
        return inflater.inflate(R.layout.fragment_login, container, false).apply {
            tipTv = findViewById(R.id.qtv_touch_user_tip)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Initialised before the buttons are wired, since the second button calls WXLogin.loginWx.
        WXLogin.initWx(getCtx())

        iniQmuiLoadDialog()

        // Must run before the button handlers, which use mPhoneNumberAuthHelper and
        // oneKeyLoginSdkAvailable.
        oneKeyLoginSdkInit("YOUR_AUTH_SDK_SECRET")

        // Gives the text view a movement method so the touchable spans receive clicks.
        tipTv.setMovementMethodDefault()
        // 设置点击部分文字的响应事件
        val spanString: SpannableString = generateAgreementSp(tipTv, getString(R.string.login_agreement_hint_desc));
        tipTv.text = spanString

        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_login_by_phone).let {
            it.setOnClickListener {
                // Both login buttons do nothing but show a toast until the privacy checkbox is
                // ticked.
                if (requireView().findViewById<CheckBox>(R.id.privacy_check).isChecked) {
                    if (oneKeyLoginSdkAvailable) {
                        configLoginTokenPort()
                        getLoginToken()
                    } else {
                        // Clears the auth listener before leaving, so no late SDK callback acts on
                        // this fragment.
                        mPhoneNumberAuthHelper.setAuthListener(null)
                        start(LoginByServerFragment.newInstance())
                    }
                } else {
                    Toast.makeText(activity, "请先阅读并同意用户协议和隐私协议", Toast.LENGTH_SHORT).show()
                }

            }
        }

        requireView().findViewById<TextView>(R.id.qbtn_login_by_wx).let {
            it.setOnClickListener {
                if (requireView().findViewById<CheckBox>(R.id.privacy_check).isChecked) {
                    WXLogin.loginWx()
                } else {
                    Toast.makeText(activity, "请先阅读并同意用户协议和隐私协议", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Creates the environment-check listener, gets the helper with it, turns on SDK logging, sets
     * the secret and then starts the check. The result arrives asynchronously in mCheckListener.
     */
    private fun oneKeyLoginSdkInit(authSecret: String) {

        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                activity?.let {
                    // Hops to the UI thread through the host activity; if the fragment is detached
                    // and activity is null, the result is dropped.
                    it.runOnUiThread {
                        try {

                            val tokenRet = TokenRet.fromJson(s)
                            // Only code 600024 triggers a preload of the auth page; any other
                            // success code is ignored and the flag stays true.
                            if ("600024" == tokenRet.code) {

                                accelerateLoginPage(5000)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }

            // Any check failure disables one-key login for this fragment and opens the
            // verification-code screen straight away.
            override fun onTokenFailed(s: String) {
                oneKeyLoginSdkAvailable = false
                start(LoginByServerFragment.newInstance())
            }
        }

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mCheckListener)
        mPhoneNumberAuthHelper.reporter.setLoggerEnable(true)

        mPhoneNumberAuthHelper.setAuthSDKInfo(authSecret)
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /**
     * Preloads the auth page within timeOut milliseconds; both outcomes are ignored, because
     * getLoginToken later makes the real request.
     */
    fun accelerateLoginPage(timeOut: Int) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(s: String) {

            }

            override fun onTokenFailed(s: String, s1: String) {
            }
        });
    }

    private fun configLoginTokenPort() {
        // Removes earlier custom configs first, so repeated taps on the phone button do not keep
        // the layouts from a previous tap.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig()
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.fragment_login_by_phone,
                    object : AbstractPnsViewDelegate() {
                        override fun onViewCreated(view: View) {
                            val currentCarrierName: String? = mPhoneNumberAuthHelper.currentCarrierName
                            var operatorType: String
                            // Maps the carrier code to a label: "CUCC" yields the second label,
                            // while null or any unknown code yields the default label.
                            operatorType = when (currentCarrierName) {
                                CMCC -> "中国移动"
                                CUCC -> "中国联通"
                                CTCC -> "中国电信"
                                else -> "阿里云"
                            }
                            (findViewById(R.id.tv_change_login_phone) as View).setOnClickListener {
                                // Closes the auth page, then starts the fallback screen 300 ms
                                // later through a Handler on the current thread's looper.
                                mPhoneNumberAuthHelper.quitLoginPage()
                                Handler().postDelayed({
                                    start(LoginByServerFragment.newInstance())
                                }, 300)
                            }
                            // Fills the one_key_login_hint format string with the operator label
                            // chosen above.
                            view.findViewById<TextView>(R.id.tv_provide_phone).text =
                                String.format(
                                    getString(R.string.one_key_login_hint),
                                    operatorType
                                );

                            (findViewById(R.id.iv_login_by_phone_back) as View).setOnClickListener {
                                // The back icon only closes the auth page, leaving the user on
                                // this fragment.
                                mPhoneNumberAuthHelper.quitLoginPage()
                            };
                        }
                    })
                .build()
        )
//Sdk版本
        val sdkVersion = Build.VERSION.SDK_INT
//竖屏
        var screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Exactly on API level 26 the orientation becomes SCREEN_ORIENTATION_BEHIND; every other
        // level keeps sensor portrait.
        if (sdkVersion == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }
        // Applies the auth page look: navigation bar, logo, slogan and switch-account link are
        // hidden, and the orientation is the one chosen above.
        mPhoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setPrivacyBefore("登录即同意")
                .setPrivacyEnd("并授权游戏开黑获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#FFD100"))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setProtocolGravity(Gravity.CENTER)
                .setNumberLayoutGravity(Gravity.LEFT)
                .setNumFieldOffsetY(100)
                .setNumberFieldOffsetX(16)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setLogBtnHeight(45)
                .setLogBtnTextSize(16)
                .setPrivacyState(false)
                .setPrivacyMargin(80)
                .setCheckboxHidden(true)
                .setLightColor(true)
                .setLogBtnTextColor(Color.parseColor("#333333"))
                .setLogBtnBackgroundPath("shape_login_by_wx")
                .setLogBtnOffsetY(200)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSize(20)
                .setLogBtnMarginLeftAndRight(16)
                .setNumberSize(20)
                .setNumberColor(Color.BLACK)
                .setAuthPageActIn("slide_in_bottom", "slide_out_bottom")
                .setAuthPageActOut("slide_in_bottom", "slide_out_bottom")
                .setLogBtnBackgroundPath("shape_one_key_login_bg")
                .setScreenOrientation(screenOrientation)
                .create()
        );
    }

    /**
     * Installs a fresh token listener and asks for a login token with a 5000 ms timeout; the
     * listener routes the result to the presenter or to the fallback screen.
     */
    private fun getLoginToken() {
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Only code 600000 yields a usable token; other success codes leave the auth
                    // page open with the listener still set.
                    if ("600000" == tokenRet.code) {

                        oneKeyToken =  tokenRet.token
                        // Detaches the listener before calling the presenter, so later SDK
                        // callbacks cannot start a second login request.
                        mPhoneNumberAuthHelper.setAuthListener(null)

                        mPresenter?.requestOneKeyLogin(oneKeyToken)


                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                try {

                    val tokenRet = TokenRet.fromJson(s)
                    // Code 700000 only closes the page, while any other failure code also opens
                    // code login. The page is quit and the listener cleared even if parsing
                    // throws.
                    if ("700000" != tokenRet.code) {
                        //直接走验证码登陆
                        start(LoginByServerFragment.newInstance())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper.quitLoginPage()
                mPhoneNumberAuthHelper.setAuthListener(null)
            }
        }

        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(context, 5000);
    }

    /**
     * Builds the loading dialog once; showLoading and hideLoading reuse the same instance.
     */
    private fun iniQmuiLoadDialog() {
        // init dialog
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }


    /**
     * Scans the text for every occurrence of each agreement term and gives each one its own
     * touchable span that opens ServiceContractActivity with a type extra. For example, a term at
     * index 5 gets a span over 5 to 9, and the next search starts at 9. Text with no terms comes
     * back unstyled.
     */
    private fun generateAgreementSp(tv: TextView, text: String): SpannableString {
        val spanString = SpannableString(text)
        var startIndex = text.indexOf("用户协议")
        while (startIndex > -1) {
            val endIndex = startIndex + "用户协议".length

            val span: QMUITouchableSpan = object: QMUITouchableSpan(tv,R.attr.app_skin_span_normal_text_color,R.attr.app_skin_span_pressed_text_color,R.attr.app_skin_span_normal_bg_color,R.attr.app_skin_span_pressed_bg_color){
                override fun onSpanClick(widget: View) {
                    val intent = Intent(activity, ServiceContractActivity::class.java)
                    intent.putExtra("type", "user_agreement")
                    startActivity(intent)
                }


            };

            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the span, while
            // text inserted at its end does not.
            spanString.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            startIndex = text.indexOf("用户协议", endIndex)
        }
        // The second search restarts from index 0, because the two terms can appear in either
        // order.
        startIndex = text.indexOf("隐私协议")
        while (startIndex > -1) {
            val endIndex = startIndex + "隐私协议".length
            val span: QMUITouchableSpan = object: QMUITouchableSpan(tv,R.attr.app_skin_span_normal_text_color,R.attr.app_skin_span_pressed_text_color,R.attr.app_skin_span_normal_bg_color,R.attr.app_skin_span_pressed_bg_color){
                override fun onSpanClick(widget: View) {

                    val intent = Intent(activity, ServiceContractActivity::class.java)
                    intent.putExtra("type", "user_policy")
                    startActivity(intent)

                }
            };
            spanString.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            startIndex = text.indexOf("隐私协议", endIndex)
        }
        return spanString
    }


    /**
     * Sets light status-bar mode each time this fragment becomes visible.
     */
    override fun onSupportVisible() {
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.hide()
    }

    /**
     * Shows a fixed failure text through LoginActivity, so the host must be a LoginActivity or the
     * cast throws. It then stops the auth page's loading, closes it and opens code login.
     */
    override fun showMessage(message: String) {
        (activity as LoginActivity).showMessage("一键登录失败，请使用其他方式登陆")
        mPhoneNumberAuthHelper.hideLoginLoading()
        mPhoneNumberAuthHelper.quitLoginPage()

        start(LoginByServerFragment.newInstance())
    }

    override fun launchActivity(intent: Intent) {
        //关闭一键登陆页面
        mPhoneNumberAuthHelper.quitLoginPage()
        // Navigates to the "/main/activity" route 300 ms after closing the auth page, then
        // finishes the host activity.
        Handler().postDelayed({
            ARouter.getInstance().build("/main/activity").navigation()
            activity?.finish()
        }, 300)

    }

    override fun killMyself() {
    }

    override fun onDestroy() {
        // Clears the listener so SDK callbacks cannot reach the destroyed fragment; the guard
        // covers destruction before initData.
        if (::mPhoneNumberAuthHelper.isInitialized) {
            mPhoneNumberAuthHelper.setAuthListener(null)
        }
        super.onDestroy()
    }

    override fun getCtx(): Context? {
        // Returns null when the fragment is not attached.
        return context
    }

    override fun moveToVerifyCodeLogin(toke: String) {
        // Opens the fallback screen and passes it the token received from the presenter.
        start(LoginByServerFragment.newInstance(toke))
    }

}
