/*
 * Login screen that hosts a LoginFragment and turns presenter callbacks into visible results.
 * initData places the fragment and, on a background thread, resolves a host name into
 * SPParam.SYSTEM_IP_ADDRESS. A "code" extra that reaches the running activity through onNewIntent
 * goes to the presenter's requestWXLogin. moveToVerifyCodeLogin forwards a token to the kept
 * fragment, and launchActivity opens the "/main/activity" route and closes this screen. Strings
 * posted on the event bus show as a Sneaker error banner.
 */
package com.game.pwy.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.Color
import android.os.Bundle
import android.os.Handler

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.game.pwy.R
import com.game.pwy.constant.SPParam
import com.game.pwy.http.api.Api
import com.game.pwy.di.component.DaggerLoginComponent
import com.game.pwy.di.module.LoginModule
import com.game.pwy.mvp.contract.LoginContract
import com.game.pwy.mvp.presenter.LoginPresenter
import com.game.pwy.mvp.ui.fragment.LoginFragment
import com.haife.mcas.base.BaseSupportActivity
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.irozon.sneaker.Sneaker
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.simple.eventbus.Subscriber

class LoginActivity : BaseSupportActivity<LoginPresenter>(), LoginContract.View {

    /**
     * Set in initData and null before it runs; moveToVerifyCodeLogin uses it to reach the hosted
     * fragment.
     */
    var newInstance : LoginFragment? = null
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the login Dagger component with a LoginModule bound to this view and injects this
        // activity's dependencies.
        DaggerLoginComponent.builder()
            .appComponent(appComponent)
            .loginModule(LoginModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Makes the status bar translucent with dark-mode icons, then returns the layout id for
        // the base class to inflate.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        return R.layout.activity_login
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents carrying a "code" string extra trigger the login request; others are
        // ignored. The !! throws if the presenter has not been set.
        intent.getStringExtra("code")?.let { mPresenter!!.requestWXLogin(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The fragment is kept in a field so that moveToVerifyCodeLogin can forward to it later. A
        // recreated activity keeps the one the system restored.
        newInstance = findFragment(LoginFragment::class.java) ?: LoginFragment.newInstance()
        if (savedInstanceState == null) loadRootFragment(R.id.fl_login_container, newInstance!!)

        // 子线程中解析域名地址，保存到 SPParam.SYSTEM_IP_ADDRESS
        Thread(Runnable {
            // Android forbids network lookups on the main thread, so this runs on a background
            // thread. Code that reads SYSTEM_IP_ADDRESS soon after startup may still see the
            // earlier value.
            // Api.host gives the host of the setting, so a run pointed at this machine looks up no
            // outside name.
            SPParam.SYSTEM_IP_ADDRESS = NetworkUtils.getDomainAddress(Uri.parse(Api.host("https://baidu.com/")).host)
        }).start()
    }

    override fun moveToVerifyCodeLogin(toke: String) {
        // Before initData has set the field there is no fragment to forward to, so the token is
        // dropped.
        newInstance ?: return
        newInstance!!.moveToVerifyCodeLogin(toke)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultHorizontalAnimator()

    override fun killMyself() {
        finish()
    }

    override fun showMessage(msg: String) {
       // The tip dialog is created for each call, and a Handler on the calling thread's looper
       // dismisses it 1500 ms after it is shown.
       val tipDialog= QMUITipDialog.Builder(this)
            .setTipWord(msg)
            .create()

        tipDialog.show()

        Handler().postDelayed({
            tipDialog.dismiss()
        },1500)
    }

    override fun launchActivity(intent: Intent) {
        // The passed intent is ignored; navigation goes to the "/main/activity" route, and this
        // screen finishes so Back does not return to login.
        ARouter.getInstance().build("/main/activity").navigation()
        killMyself()
    }

    @Subscriber
    private fun updateUser(msg : String){
        // Receives String events from the event bus; getCtx() returns this activity, so the
        // Activity cast below holds.
        hideLoading()

        Sneaker.with(getCtx() as Activity)
            .setTitle(McaUtils.getString(getCtx(),R.string.error_happen_current), Color.WHITE)
            .autoHide(true)
            .setMessage(msg, Color.WHITE)
            .sneak(ContextCompat.getColor(getCtx(), R.color.app_color_theme))
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun getCtx(): Context  = this

}
