/*
 * Hosts one of seven union- and team-related fragments, picked in initData from the extras that
 * ARouter injects in initView and from a stored preference. The checks run in a fixed priority:
 * the apply-group key, then addContractUser, TeamCallingCard, superGroupAddContractUser,
 * checkStatus, the SP_APPLY_LABOR_UNION preference, and finally the add screen. The status bar is
 * styled in both steps, so its final look depends on which branch ran.
 */
package com.game.pwy.mvp.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.http.entity.result.GroupMember
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.game.pwy.mvp.ui.fragment.AddLaborUnionFragment
import com.game.pwy.mvp.ui.fragment.ApplyJoinGroupFragment
import com.game.pwy.mvp.ui.fragment.CreateTeamChatFragment
import com.game.pwy.mvp.ui.fragment.LaborUnionFragment
import com.game.pwy.mvp.ui.fragment.LaborUnionStatusFragment
import com.game.pwy.mvp.ui.fragment.SuperGroupApplyUserFragment
import com.game.pwy.mvp.ui.fragment.TeamCallingCardFragment
import com.haife.mcas.base.BaseSupportActivity
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class LaborUnionActivity : BaseSupportActivity<LaborUnionPresenter>() {

    /**
     * This default matches the injector's empty fallback, so an absent extra and no key behave the
     * same.
     */
    @JvmField
    var fragmentKey: String = ""

    @JvmField
    var checkStatus: Boolean = false

    @JvmField
    var toUnionMessage: Boolean = false

    @JvmField
    var noAttentionMessage: Boolean = false

    @JvmField
    var addContractUser: Boolean = false

    @JvmField
    var superGroupAddContractUser: Boolean = false

    @JvmField
    var TeamCallingCard: Boolean = false

    @JvmField
    var isManager: Boolean = false

    /**
     * teamID is needed by four branches, and ownerId and groupMember only by the calling-card
     * branch. attentionList is not read in this class.
     */
    lateinit var teamID:String

    lateinit var groupMember:GroupMember

    lateinit var ownerId:String

    lateinit var attentionList:ArrayList<String>

    override fun initView(savedInstanceState: Bundle?): Int {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Injection must come before the TeamCallingCard check below, which would otherwise always
        // see false.
        ARouter.getInstance().inject(this)
        // Every screen except the calling card is drawn under a translucent status bar.
        if (!TeamCallingCard) {
            QMUIStatusBarHelper.translucent(this)
        }
        return R.layout.activity_labor_union
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This key outranks every flag: if addContractUser is also true, only
        // ApplyJoinGroupFragment loads.
        if (fragmentKey == "FRAGMENT_KEY_APPLY_GROUP") {
            // Loading only when there is no saved state keeps a recreated activity from stacking a
            // second root over its restored fragment.
            if (savedInstanceState == null) loadRootFragment(R.id.fl_labor_union_container, ApplyJoinGroupFragment.newInstance(teamID))
            return
        }else if (addContractUser) {
            // Dark mode here replaces the light mode set in initView. The contract, calling-card,
            // super-group and add screens all do this.
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
            if (savedInstanceState == null) loadRootFragment(R.id.fl_labor_union_container, CreateTeamChatFragment.newInstance(teamID))
        }else if (TeamCallingCard){
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
            if (savedInstanceState == null) loadRootFragment(R.id.fl_labor_union_container, TeamCallingCardFragment.newInstance(teamID,ownerId,groupMember,isManager))
        }else if(superGroupAddContractUser) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
            if (savedInstanceState == null) loadRootFragment(R.id.fl_labor_union_container,SuperGroupApplyUserFragment.newInstance(teamID))
        }else if (checkStatus) {
            if (savedInstanceState == null) loadRootFragment(R.id.fl_labor_union_container, LaborUnionFragment.newInstance())
        } else if (SPUtils.getInstance().getBoolean("SP_APPLY_LABOR_UNION")) {
            if (savedInstanceState == null) loadRootFragment(R.id.fl_labor_union_container, LaborUnionStatusFragment.newInstance())
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
            if (savedInstanceState == null) loadRootFragment(R.id.fl_labor_union_container, AddLaborUnionFragment.newInstance())
        }

    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }
}
