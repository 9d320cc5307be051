/*
 * Shows the account and security screen inside SettingActivity. initData masks the stored login
 * phone into the phone row and sets up four rows. Three rows push other fragments. The real-name
 * row either pushes a status fragment or opens the ID card camera, depending on a stored flag.
 * onSupportVisible retitles the host's top bar, which requires the host to be a SettingActivity,
 * because the activity is cast to it.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.ocr.sdk.OCR
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.activity.SettingActivity
import com.game.pwy.mvp.widget.HorizontalMessageWidget
import com.game.pwy.ocr.CameraExpActivity
import com.game.pwy.ocr.ConsoleConfigManager
import com.game.pwy.ocr.FileUtil
import com.game.pwy.utils.phoneNoHide
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar

class AccountSecurityFragment : BaseSwipeBackFragment<PersonalDataPresenter>() {
    companion object {
        fun newInstance(): AccountSecurityFragment {
            return AccountSecurityFragment()
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout goes through attachToSwipeBack, and its result is returned as the
        // root view.
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_account_security, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        val phoneNo = SPUtils.getInstance().getString("SP_LOGIN_PHONE")
        // The phone number stored under SP_LOGIN_PHONE is masked by phoneNoHide and put into the
        // phone_hint format string as the row's right-hand text.
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_change_phone).rightStr = String.format(getString(
            R.string.phone_hint
        ), phoneNoHide(phoneNo))
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_change_phone).setOnClickListener {
            start(ResetPhoneFragment.newInstance())
        }
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_change_password).setOnClickListener{
            start(ResetPasswordFragment.newInstance())
        }
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_really_name).setOnClickListener{
            // The stored REALLY_NAME_STATUS boolean picks the path: true shows the verification
            // status, and otherwise the ID card capture flow starts.
            if(SPUtils.getInstance().getBoolean("REALLY_NAME_STATUS")){
                start(ReallyNameStatusFragment.newInstance())
            }else{
                startIdCardVerify()
            }
        }
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_bind_air_account).setOnClickListener{
            start(BindAirPayFragment.newInstance())
        }
    }

    /**
     * 身份验证
     */
    private fun startIdCardVerify() {
        // The camera opens only when the console config's useOcr equals 1. For any other value,
        // tapping the real-name row does nothing.
        if (ConsoleConfigManager.getInstance(mContext).config.useOcr == 1) {
            val intent = Intent(mContext, CameraExpActivity::class.java)
            // The extras tell CameraExpActivity where to write the captured image (the path from
            // FileUtil.getSaveFile) and that the front of an ID card is expected. They also pass
            // the OCR SDK license as the native token, with native mode enabled.
            intent.putExtra(
                "outputFilePath",
                FileUtil.getSaveFile(mContext).absolutePath
            )
            intent.putExtra("contentType", "IDCardFront")
            intent.putExtra("nativeToken", OCR.getInstance(mContext).license)
            intent.putExtra("nativeEnable", true)
            startActivity(intent)
        }
    }

    /**
     * No dependency injection is set up for this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    /**
     * Runs each time the fragment becomes visible, so returning from a pushed fragment restores
     * the top bar title to account and security in bold.
     */
    override fun onSupportVisible() {
        (activity as SettingActivity)
            .findViewById<QMUITopBar>(R.id.qtb_setting)
            .setTitle(getString(R.string.account_and_security))
            .setTypeface(Typeface.DEFAULT_BOLD)
    }
}
