/*
 * Change-password page. checkInputStatus sets whether the button is enabled: it runs once in
 * initData and again whenever the new-password or confirm field changes, through onPhoneChange and
 * onPhoneCodeChange. clickResetPassword compares the two entries and only on a match sends the old
 * and new passwords to resetPassword. The title is set on SettingActivity's shared top bar, and
 * loading is shown through that host.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalDataComponent
import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.activity.SettingActivity
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * Change password (Account security). The fields and handlers are bound by
 * ResetPasswordFragment_ViewBinding; the button is enabled once both new-password fields hold text.
 */
class ResetPasswordFragment : BaseSwipeBackFragment<PersonalDataPresenter>(), PersonalDataContract.View {

    /**
     * lateinit: all four views must be bound before initData, or its first checkInputStatus call
     * throws.
     */
    lateinit var mOldPassword: EditText
    lateinit var mNewPassword: EditText
    lateinit var mSureNewPasswordEt: EditText
    lateinit var mResetPasswordBtn: QMUIRoundButton

    companion object {
        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent
            .builder()
            .appComponent(appComponent)
            .personalDataModule(PersonalDataModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_reset_password, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sets the button's starting state, disabled while either new-password field is empty.
        checkInputStatus()
    }

    // 新密码输入变化
    fun onPhoneChange(s: Editable?) {
        checkInputStatus()
    }

    // 确认密码输入变化
    fun onPhoneCodeChange(s: Editable?) {
        checkInputStatus()
    }

    private fun checkInputStatus() {
        // Only length counts, so spaces enable the button. The old-password field is not
        // considered, and the button can be enabled while it is empty.
        mResetPasswordBtn.isEnabled = !StringUtils.isEmpty(mNewPassword.text.toString()) &&
                !StringUtils.isEmpty(mSureNewPasswordEt.text.toString())
    }

    /**
     * 修改密码: the two new-password entries must match.
     */
    fun clickResetPassword() {
        val newPassword = mNewPassword.text.toString()
        // Exact comparison with no trimming, so "abc" and "abc " do not match.
        if (newPassword != mSureNewPasswordEt.text.toString()) {
            showMessage("两次输入的密码不一致")
            return
        }
        // The keyboard is closed before the request so it does not cover the loading tip.
        KeyboardUtils.hideSoftInput(mNewPassword)
        // The old password is sent exactly as typed.
        mPresenter?.resetPassword(mOldPassword.text.toString(), newPassword)
    }

    override fun onSupportVisible() {
        (activity as SettingActivity)
            .findViewById<QMUITopBar>(R.id.qtb_setting)
            .setTitle(getString(R.string.label_htv_change_password))
            .setTypeface(Typeface.DEFAULT_BOLD)
    }

    // The host must be SettingActivity, or this cast throws.
    override fun showLoading() {
        (activity as SettingActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as SettingActivity).hideLoading()
    }

    override fun showMessage(message: String) {
        // Each message gets its own tip dialog.
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        // The tip closes itself after 1500 ms.
        Handler().postDelayed({ dialog.dismiss() }, 1500)
    }

    override fun onGetUserInfo(result: LoginResult) {
    }

    override fun launchActivity(intent: Intent) {
    }

    override fun killMyself() {
        // Leaves through the activity's back handling.
        activity?.onBackPressed()
    }
}
