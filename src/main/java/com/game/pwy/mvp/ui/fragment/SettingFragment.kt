/*
 * Root settings screen shown in SettingActivity. It shows the cache size and clears the cache on
 * tap. It also opens the account-security screen inside the same fragment stack and logs the user
 * out. The agreement and privacy pages open in ServiceContractActivity, chosen by a "type" extra.
 * setupFragmentComponent does nothing here, and none of the handlers use the presenter.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.ui.activity.ServiceContractActivity
import com.game.pwy.mvp.ui.activity.SettingActivity
import com.game.pwy.utils.MyDataCleanManager
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import io.rong.imlib.RongIMClient
import kotlinx.android.synthetic.main.fragment_setting.*

class SettingFragment : BaseSwipeBackFragment<PersonalDataPresenter>() {
    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_setting, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cache size is read once at setup and read again right after clearing, so the label
        // shows the size left after clearing.
        htv_clear_cache.setRightStr(MyDataCleanManager.getTotalCacheSize(context))
        htv_account_and_security.setOnClickListener {
            start(AccountSecurityFragment.newInstance())
        }
        htv_clear_cache.setOnClickListener {
            MyDataCleanManager.clearAllCache(context)
            htv_clear_cache.setRightStr(MyDataCleanManager.getTotalCacheSize(context))
        }
        tv_login_out.setOnClickListener {
            // Logout removes both stored tokens, logs out of RongIM, then relaunches the app and
            // finishes every activity.
            SPUtils.getInstance().remove("SP_LOGIN_TOKEN")
            SPUtils.getInstance().remove("SP_YXIM_TOKEN")
            RongIMClient.getInstance().logout()
            AppUtils.relaunchApp(false)
            ActivityUtils.finishAllActivities()
        }
        htv_agreement.setOnClickListener {
            val intent = Intent(activity, ServiceContractActivity::class.java)
            // The "type" extra selects which document ServiceContractActivity shows:
            // "user_agreement" here, "user_policy" below.
            intent.putExtra("type", "user_agreement")
            startActivity(intent)
        }
        htv_privacy_policy.setOnClickListener {
            val intent = Intent(activity, ServiceContractActivity::class.java)
            intent.putExtra("type", "user_policy")
            startActivity(intent)
        }

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    // Restores the shared top bar title when this screen becomes visible again, e.g. after
    // returning from AccountSecurityFragment.
    override fun onSupportVisible() {
        val settingActivity = activity as SettingActivity?
        settingActivity!!.findViewById<QMUITopBar>(R.id.qtb_setting).setTitle(getString(R.string.mine_setting)).setTypeface(Typeface.DEFAULT_BOLD)
    }
}
