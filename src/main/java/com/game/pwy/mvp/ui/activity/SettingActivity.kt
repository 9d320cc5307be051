/*
 * Hosts one of several account screens in a single container, picking which one from a string key
 * passed as an intent extra. ARouter injection in initView fills fragmentKey and the ID card
 * fields before initData reads them, so the key extra must be present. Most keys load a root
 * fragment. The real-name key instead hands off to an OCR camera screen and closes this one. A
 * shared loading dialog serves the view methods and the error event handler.
 */
package com.game.pwy.mvp.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ocr.sdk.OCR
import com.game.pwy.R
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.fragment.AppPromoteFragment
import com.game.pwy.mvp.ui.fragment.AppSuggestionFragment
import com.game.pwy.mvp.ui.fragment.BindAirPayFragment
import com.game.pwy.mvp.ui.fragment.ReallyNameFragment
import com.game.pwy.mvp.ui.fragment.ReallyNameStatusFragment
import com.game.pwy.mvp.ui.fragment.SettingFragment
import com.game.pwy.ocr.CameraExpActivity
import com.game.pwy.ocr.ConsoleConfigManager
import com.game.pwy.ocr.FileUtil
import com.haife.mcas.base.BaseSwipeBackActivity
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.irozon.sneaker.Sneaker
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import kotlinx.android.synthetic.main.activity_setting.*

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.simple.eventbus.Subscriber

class SettingActivity : PersonalDataContract.View, BaseSwipeBackActivity<PersonalDataPresenter>() {
    /**
     * Filled from the EXTRA_KEY_FRAGMENT, EXTRA_KEY_ID_CARD_NAME and EXTRA_KEY_ID_CARD_NUMBER
     * extras; the ID card pair is read only for the EXTRA_KEY_OCR_INFO screen.
     */
    lateinit var fragmentKey: String
    lateinit var idCardName: String
    lateinit var idCardNumber: String

    lateinit var loadDialog: QMUITipDialog

    override fun initView(savedInstanceState: Bundle?): Int {
        // Must run before initData, because the when block there reads fragmentKey.
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        return R.layout.activity_setting
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Built first so showLoading, hideLoading and updateUser find the dialog.
        iniQmuiLoadDialog()
        qtb_setting.setTitle(getString(R.string.mine_setting))
                .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_setting.addLeftBackImageButton().setOnClickListener { onBackPressedSupport() }

        // A key matching no branch leaves the container empty; the savedInstanceState checks stop
        // a recreated activity from loading a second root fragment over the restored one.
        when (fragmentKey) {
            "EXTRA_KEY_SETTING" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_account_setting, SettingFragment.newInstance())
            "EXTRA_FRAGMENT_SUGGESTION" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_account_setting, AppSuggestionFragment.newInstance())
            "EXTRA_KEY_REALLY_NAME" -> startIdCardVerify()
            "EXTRA_KEY_AIR_ACCOUNT" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_account_setting, BindAirPayFragment.newInstance())
            "EXTRA_KEY_OCR_INFO" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_account_setting, ReallyNameFragment.newInstance(idCardName, idCardNumber))
            "EXTRA_KEY_OCR_SUCCESS" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_account_setting, ReallyNameStatusFragment.newInstance())
            "EXTRA_FRAGMENT_PROMOTE" -> {
                // The promote screen drops the toolbar and draws under a translucent status bar.
                QMUIStatusBarHelper.translucent(this)
                qtb_setting.visibility=View.GONE
                if (savedInstanceState == null) loadRootFragment(R.id.fl_account_setting, AppPromoteFragment.newInstance())
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    /**
     * 腾讯自带加载Dialog
     */
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    /**
     * 设置Fragment进出动画
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }
    @Subscriber
    private fun updateUser(message: String) {
        // Receives String events posted on the EventBus, ends any loading state and shows the
        // message in a theme-coloured banner that hides itself.
        hideLoading()
        Sneaker.with(this)
                .setTitle(McaUtils.getString(this, R.string.error_happen_current))
                .autoHide(true)
                .setMessage(message)
                .sneak(ContextCompat.getColor(this, R.color.app_color_theme))
    }
    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // hide keeps the dialog instance so showLoading can show it again.
        loadDialog.hide()
    }

    override fun launchActivity(intent: Intent) {
    }

    override fun showMessage(message: String) {
        var dialog=QMUITipDialog.Builder(this).setTipWord(message).create()
        dialog.show()
        // Dismissed after 1500 ms, like a toast.
        Handler().postDelayed({
            dialog.dismiss()
        },1500)
    }

    override fun killMyself() {
        finish()
    }

    override fun onGetUserInfo(result: LoginResult) {
    }

    /**
     * 身份验证
     */
    private fun startIdCardVerify() {
        // The OCR camera opens only when the console config has useOcr equal to 1; any other value
        // leaves this screen with an empty container.
        if (ConsoleConfigManager.getInstance(mContext).config.useOcr == 1) {
            val intent = Intent(mContext, CameraExpActivity::class.java)
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(mContext).absolutePath)
            // The extras ask for the front of an ID card, name the save file for the photo and
            // pass the OCR license as the native token with native mode on.
            intent.putExtra("contentType", "IDCardFront")
            intent.putExtra("nativeToken", OCR.getInstance(mContext).license)
            intent.putExtra("nativeEnable", true)
            startActivity(intent)
            // Closes the settings screen so going back from the camera does not return to an empty
            // container.
            finish()
        }
    }
}
