/*
 * Shows the verified identity. It has no state of its own: initData hands the two TextViews to
 * requestReallyNameInfo, and the presenter fills them. It is opened by ReallyNameFragment after a
 * successful submit. The shared SettingActivity top bar is retitled on each visit, and loading
 * goes through that host.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

/**
 * 已实名认证：the verified name and ID number, as the server has them.
 */
class ReallyNameStatusFragment : BaseSwipeBackFragment<PersonalDataPresenter>(), PersonalDataContract.View {

    companion object {
        fun newInstance() = ReallyNameStatusFragment()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalDataComponent.builder().appComponent(appComponent).personalDataModule(PersonalDataModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_really_name_status, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The presenter receives the views themselves, so they must already exist; initView has
        // inflated them by now.
        mPresenter?.requestReallyNameInfo(requireView().findViewById(R.id.tv_really_name_status_name),
                requireView().findViewById(R.id.tv_really_name_status_id_card))
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // qtb_setting is shared by the SettingActivity pages, so the title is reset whenever this
        // page shows.
        requireActivity().findViewById<QMUITopBar>(R.id.qtb_setting)
                .setTitle(getString(R.string.label_htv_really_name)).setTypeface(Typeface.DEFAULT_BOLD)
    }

    /**
     * Assumes the host is SettingActivity, which owns the loading UI.
     */
    override fun showLoading() {
        (activity as SettingActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as SettingActivity).hideLoading()
    }

    override fun showMessage(message: String) {
        val tip = QMUITipDialog.Builder(context).setTipWord(message).create()
        tip.show()
        Handler().postDelayed({ tip.dismiss() }, 1500)
    }

    /**
     * Empty: this page never launches anything.
     */
    override fun launchActivity(intent: Intent) {
    }

    override fun killMyself() {
        // Leaves through the activity's back handling.
        activity?.onBackPressed()
    }

    override fun onGetUserInfo(result: LoginResult) {
    }
}
