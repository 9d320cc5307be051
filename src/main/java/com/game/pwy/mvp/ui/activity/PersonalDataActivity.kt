/*
 * Swipe-back activity for editing personal info. It shows a bold top bar titled from
 * R.string.edit_personal_info and hosts a PersonalDataFragment in fl_personal_container. Messages
 * appear as a tip dialog dismissed after 1500 ms, and String events from the event bus appear as a
 * themed Sneaker error banner. setupActivityComponent builds no component here, and launchActivity
 * and onGetUserInfo have empty bodies.
 */
package com.game.pwy.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler

import androidx.core.content.ContextCompat

import com.game.pwy.R
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.fragment.PersonalDataFragment
import com.haife.mcas.base.BaseSwipeBackActivity
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.irozon.sneaker.Sneaker
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.simple.eventbus.Subscriber

class PersonalDataActivity : BaseSwipeBackActivity<PersonalDataPresenter>() , PersonalDataContract.View {

    override fun initView(p0: Bundle?): Int {
        // Sets dark status-bar icons, then returns the layout id for the base class to inflate.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        return R.layout.activity_personal_data
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<QMUITopBar>(R.id.qtb_personal_data)
            .setTitle(getString(R.string.edit_personal_info))
            .setTypeface(Typeface.DEFAULT_BOLD)

        // The fragment is created and placed into fl_personal_container on the first start; a
        // recreated activity keeps the one the system restored.
        if (savedInstanceState == null) loadRootFragment(R.id.fl_personal_container,PersonalDataFragment.newInstance())
    }

    override fun showMessage(message: String) {
        // The dialog is created for each call, and a Handler dismisses it 1500 ms after it is
        // shown.
        val qLoadDialog = QMUITipDialog.Builder(this)
            .setTipWord(message)
            .create()
        qLoadDialog.show()
        Handler().postDelayed({ qLoadDialog.dismiss() }, 1500)
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultHorizontalAnimator()

    override fun killMyself() {
        finish()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    @Subscriber
    private fun updateUser(msg : String){
        // hideLoading comes from the base class. The banner shows a white title and message on the
        // app theme color and hides itself.
        hideLoading()

        Sneaker.with(this)
            .setTitle(McaUtils.getString(this,R.string.error_happen_current), Color.WHITE)
            .autoHide(true)
            .setMessage(msg, Color.WHITE)
            .sneak(ContextCompat.getColor(this, R.color.app_color_theme))
    }

}
