/*
 * Lets the user replace their phone number from inside SettingActivity. It reads the stored login
 * phone and checks that a new, validly formatted number differs from it. It then asks the
 * LoginPresenter for an SMS code and starts a countdown on the code button. Finally it sends the
 * new number and code to the presenter. The presenter is injected through the Dagger
 * LoginComponent with this fragment as its view, and it reports back through showLoading,
 * hideLoading, showMessage and killMyself. Loading is shown by the host activity, so this fragment
 * must be hosted by SettingActivity.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLoginComponent
import com.game.pwy.di.module.LoginModule
import com.game.pwy.mvp.contract.LoginContract
import com.game.pwy.mvp.presenter.LoginPresenter
import com.game.pwy.mvp.ui.activity.SettingActivity
import com.game.pwy.mvp.widget.LoginTimeCount
import com.game.pwy.mvp.widget.ResetPhoneTimeCount
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_reset_phone.*

class ResetPhoneFragment : BaseSwipeBackFragment<LoginPresenter>(), LoginContract.View {
    // Replaced with a fresh countdown on every code request and kept only so onDestroyView can
    // cancel the latest one; stays null until the first request.
    private var timeCount: ResetPhoneTimeCount? = null
    // Set in initData from preferences and compared in the code-button handler, so the click
    // handlers rely on initData having run first.
    lateinit var oldPhoneNo: String

    companion object {
        fun newInstance(): ResetPhoneFragment {
            return ResetPhoneFragment()
        }
    }

    // Binds the LoginModule to this view and injects mPresenter; until this runs, mPresenter is
    // null and the safe calls below do nothing.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLoginComponent.builder()
            .appComponent(appComponent)
            .loginModule(LoginModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_reset_phone, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        oldPhoneNo = SPUtils.getInstance().getString("SP_LOGIN_PHONE")
        initClickListener()
    }

    private fun initClickListener() {
        // Format is checked before the old-number comparison, e.g. a valid number equal to
        // oldPhoneNo shows input_new_phone and sends no request.
        qbtn_reset_phone_get_code.setOnClickListener {
            val phone = et_reset_phone.text.toString()
            if (RegexUtils.isMobileExact(phone)) {
                if (oldPhoneNo != phone) {
                    mPresenter?.requestCellCode(phone)
                    // The countdown starts as soon as the request is issued, not when the
                    // presenter reports success.
                    initTimeCount()
                } else {
                    showMessage(getString(R.string.input_new_phone))
                }

            } else {
                showMessage(getString(R.string.phone_number_error_format_desc))
            }
        }
        // Only the phone format is checked here; the code is sent exactly as typed.
        qbtn_reset_phone.setOnClickListener {
            val phone = et_reset_phone.text.toString()
            val phoneCode = et_reset_phone_code.text.toString()
            if (RegexUtils.isMobileExact(phone)) {
                mPresenter?.requestResetPhoneNo(phone, phoneCode)
            } else {
                showMessage(getString(R.string.phone_number_error_format_desc))
            }
        }
    }

    // Editable argument is unused; both change hooks just recompute the submit button state.
    fun phoneTextChanged(s: Editable?) {
        checkInputStatus()
    }

    fun phonePasswordChanged(s: Editable?) {
        checkInputStatus()
    }

    private fun initTimeCount() {
        timeCount =
            ResetPhoneTimeCount(LoginTimeCount.MILL_IS_IN_FUTURE, LoginTimeCount.COUNT_DOWN_INTERVAL, qbtn_reset_phone_get_code)
        timeCount?.start()
    }

    // Submit is enabled only when both fields are non-empty, e.g. a phone filled in with a blank
    // code leaves it disabled.
    private fun checkInputStatus() {
        val username = et_reset_phone.text.toString()
        val password = et_reset_phone_code.text.toString()
        qbtn_reset_phone.isEnabled = !StringUtils.isEmpty(username) && !StringUtils.isEmpty(password)
    }

    // Stops any running countdown and hides the soft keyboard when the view is torn down.
    override fun onDestroyView() {
        super.onDestroyView()
        timeCount?.cancel()
        KeyboardUtils.hideSoftInput(activity)
    }

    // The tip closes itself 1500 ms later through a Handler on the calling thread's looper.
    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        Handler().postDelayed(Runnable {
            dialog.dismiss()
        }, 1500)
    }

    override fun launchActivity(intent: Intent) {

    }

    // Hands closing to the host activity's back handling.
    override fun killMyself() {
        activity?.onBackPressed()
    }

    override fun getCtx(): Context? {
        return context
    }

    // The casts here require the host to be a SettingActivity.
    override fun showLoading() {
        (activity as SettingActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as SettingActivity).hideLoading()
    }

    override fun moveToVerifyCodeLogin(toke: String) {
        TODO("Not yet implemented")
    }

    // Retitles the host's shared qtb_setting top bar each time this screen becomes visible,
    // because SettingFragment sets the same bar to its own title.
    override fun onSupportVisible() {
        val settingActivity = activity as SettingActivity?
        settingActivity!!.findViewById<QMUITopBar>(R.id.qtb_setting).setTitle(getString(R.string.reset_phone)).setTypeface(Typeface.DEFAULT_BOLD)
    }
}
