/*
 * Confirmation screen for scan-code login on a PC. It receives a token through the
 * "PC_LOGIN_TOKEN" intent extra and, when the confirm button is tapped, passes it to
 * HomePresenter.requestLoginPc. ARouter injection in initView sets token before the click listener
 * can read it. initData must create the loading dialog before showLoading or hideLoading run.
 * launchActivity simply closes the screen, and the search and user-info callbacks of
 * HomeContract.View have empty bodies here.
 */
package com.game.pwy.mvp.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.di.component.DaggerHomeComponent
import com.game.pwy.di.module.HomeModule
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.presenter.HomePresenter
import com.haife.mcas.base.BaseSupportActivity
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tbruyelle.rxpermissions2.RxPermissions

class PcLoginActivity : BaseSupportActivity<HomePresenter>() , HomeContract.View{

    lateinit var mRxPermissions : RxPermissions

    /**
     * Filled only from the intent extra; if the extra is absent it stays uninitialized and the
     * first confirm tap throws.
     */
    lateinit var token : String

    /**
     * One loading dialog shared by showLoading and hideLoading.
     */
    private lateinit var loadDialog : QMUITipDialog
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(p0: Bundle?): Int {
        // Runs before initData, so token is already set when the confirm listener is attached.
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        return R.layout.activity_pc_login
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()

        findViewById<QMUITopBarLayout>(R.id.qtb_login_pc)
            .setTitle("扫码登录")
            .setTypeface(Typeface.DEFAULT_BOLD)

        findViewById<QMUIRoundButton>(R.id.qbtn_login_pc).setOnClickListener {
            // With no presenter the tap does nothing.
            mPresenter?.requestLoginPc(token)
        }

        findViewById<TextView>(R.id.tv_cancel_login_pc).setOnClickListener {
            finish()
        }

    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {

    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {

    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {

    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        TODO("Not yet implemented")
    }

    override fun onGetAllSearchResult(result: SearchAllResult) {

    }

    /**
     * Builds the spinner-style dialog once, so each request reuses it rather than building a new
     * one.
     */
    private fun iniQmuiLoadDialog(){
        loadDialog = QMUITipDialog.Builder(this)
            .setIconType( QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word)).create()
    }
    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        // Separate from loadDialog: a text-only tip that is dismissed 1500 ms after it is shown.
        val qLoadDialog = QMUITipDialog.Builder(this)
            .setTipWord(message)
            .create()
        qLoadDialog.show()
        Handler().postDelayed({ qLoadDialog.dismiss() }, 1500)
    }

    override fun launchActivity(intent: Intent) {
        // The intent is ignored; this callback only finishes the activity.
        finish()
    }

}
