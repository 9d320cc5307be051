/*
 * Hosts the club pages as one root fragment, chosen by keyFragment from twelve keys. Dagger
 * injects the presenter in setupActivityComponent, and ARouter injection in initView fills the
 * properties from the intent. initData then picks the fragment and passes it the properties its
 * page needs. The race detail and honor pages also switch the status bar to translucent.
 */
package com.game.pwy.mvp.ui.activity

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam
import com.game.pwy.http.entity.result.WingsRaceResultTeam
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.fragment.CreateWingsFragment
import com.game.pwy.mvp.ui.fragment.JoinWingsFragment
import com.game.pwy.mvp.ui.fragment.WingsHonorFragment
import com.game.pwy.mvp.ui.fragment.WingsManageFunctionFragment
import com.game.pwy.mvp.ui.fragment.WingsMemberManageListFragment
import com.game.pwy.mvp.ui.fragment.WingsMineRaceFragment
import com.game.pwy.mvp.ui.fragment.WingsPersonInfoFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceDetailFragment
import com.game.pwy.mvp.ui.fragment.WingsSystemNoticeFragment
import com.game.pwy.mvp.ui.fragment.WingsSystemRecruitFragment
import com.game.pwy.mvp.ui.fragment.WingsTotalListFragment
import com.game.pwy.mvp.ui.fragment.WingsVideoListFragment
import com.haife.mcas.base.BaseSwipeBackActivity
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * 俱乐部模块页面
 */
class WingsActivity : BaseSwipeBackActivity<WingsPresenter>(), WingsContract.View {
    /**
     * 指定Fragment Key
     */
    lateinit var keyFragment: String

    /**
     * 顶部标题
     */
    lateinit var topTitle: String

    /**
     * 俱乐部，昵称
     */
    lateinit var wingsNickName: String

    /**
     * 俱乐部，比赛队伍ID
     */
    lateinit var matchTeamId: String

    /**
     * 俱乐部，收益金额
     */
    lateinit var wingsIncomeAmount: String

    /**
     * 俱乐部，是否显示上传视频模块
     */
    @JvmField
    var isShowUploadVideoVisible: Boolean = false

    /**
     * 俱乐部，是否是俱乐部长
     */
    @JvmField
    var isGroupLeader: Int = 0

    /**
     * 俱乐部，比赛详情数据
     */
    lateinit var wingRaceDetailBean: ArrayList<WingsRaceResultTeam>

    /**
     * 俱乐部，成员管理分组ID
     */
    lateinit var wingsGroupId: String

    /**
     * 俱乐部，详情信息
     */
    lateinit var mWingsINfoData: WingsHomeRecommendTeam

    /**
     * Builds the club Dagger component from the app-wide AppComponent and a WingsModule holding
     * this activity as the view, then injects the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWingsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .wingsModule(WingsModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Runs before initData, so keyFragment and the fragment arguments are set by the time they
        // are read.
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The fl_wings_container in this layout receives the root fragment in initData.
        return R.layout.activity_wings
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A key with no branch loads nothing and leaves the container empty; keyFragment itself
        // must have been passed, or reading it throws UninitializedPropertyAccessException. Each
        // branch reads only its own properties. For example, the video list passes matchTeamId,
        // isShowUploadVideoVisible and isGroupLeader (false and 0 when absent), and the group
        // detail passes true, topTitle and wingsGroupId, so only a missing lateinit property
        // fails.
        when (keyFragment) {
            "EXTRA_KEY_WINGS_VIDEO_LIST" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsVideoListFragment.newInstance(matchTeamId, isShowUploadVideoVisible, isGroupLeader))
            "EXTRA_KEY_WINGS_RACE_DETAIL" -> {
                // The styling sits outside the savedInstanceState check, so it is applied again
                // after recreation while the restored fragment is not reloaded; light mode is set
                // after the translucent switch.
                QMUIStatusBarHelper.translucent(this)
                QMUIStatusBarHelper.setStatusBarLightMode(this)
                // As in every branch, only a fresh start adds the root fragment, so restored
                // fragments are not duplicated.
                if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsRaceDetailFragment.newInstance(wingRaceDetailBean))
            }
            "EXTRA_KEY_WINGS_TOTAL_LIST" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsTotalListFragment.newInstance())
            "EXTRA_KEY_WINGS_PERSON_PAGE_INFO" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsPersonInfoFragment.newInstance(wingsNickName, wingsIncomeAmount))
            "EXTRA_KEY_WINGS_SYSTEM_RECRUIT" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsSystemRecruitFragment.newInstance())
            "EXTRA_KEY_WINGS_SYSTEM_NOTICE" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsSystemNoticeFragment.newInstance())
            "EXTRA_KEY_WINGS_FUNCTION" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsManageFunctionFragment.newInstance())
            "EXTRA_KEY_WINGS_HONOR" -> {
                // Same status bar handling as the race detail page.
                QMUIStatusBarHelper.translucent(this)
                QMUIStatusBarHelper.setStatusBarLightMode(this)
                if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsHonorFragment.newInstance())
            }
            "EXTRA_KEY_MINE_JOIN_RACE" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsMineRaceFragment.newInstance())
            "EXTRA_KEY_JOINS_WINGS" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, JoinWingsFragment.newInstance(mWingsINfoData))
            "EXTRA_KEY_CREATE_WINGS" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, CreateWingsFragment.newInstance())
            "EXTRA_KEY_WINGS_GROUP_DETAIL" -> if (savedInstanceState == null) loadRootFragment(R.id.fl_wings_container, WingsMemberManageListFragment.newInstance(true, topTitle, wingsGroupId))
        }
    }

    /**
     * Fragment transitions here slide horizontally.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun showMessage(message: String ) {

    }

    /**
     * Ends the screen when killMyself is called through the contract.
     */
    override fun killMyself() {
        finish()
    }

    /**
     * Gives contract callers this activity as their Context.
     */
    override fun getContextImp(): Context {
        return this
    }
}
