/*
 * Hosts one of two fragment flows in a single container, chosen by the isMineSkillList flag that
 * ARouter injects from the intent. initData must call inject before it branches, because the flag
 * is read right afterwards. The screen's work happens inside the hosted fragments, and the
 * activity's contract callbacks have empty bodies.
 */
package com.game.pwy.mvp.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.http.entity.result.ApplySkillInfoDetail
import com.game.pwy.http.entity.result.MineSkillInfoData
import com.game.pwy.mvp.contract.ApplyGameGodContract
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter
import com.game.pwy.mvp.ui.fragment.ApplyGameSortFragment
import com.game.pwy.mvp.ui.fragment.MineSkillListFragment
import com.haife.mcas.base.BaseSwipeBackActivity
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class ApplyGameGodActivity : BaseSwipeBackActivity<ApplyGameGodPresenter>(),
    ApplyGameGodContract.View {

    @JvmField
    var isMineSkillList: Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The extra picks which single root fragment fills the container; a recreated activity
        // keeps the one the system restored.
        if (savedInstanceState != null) return
        if (isMineSkillList) {
            loadRootFragment(R.id.fl_apply_game_god_container, MineSkillListFragment.newInstance())
        } else {
            loadRootFragment(R.id.fl_apply_game_god_container, ApplyGameSortFragment.newInstance())
        }
    }

    /**
     * Fragments pushed from the root fragment slide in horizontally.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    /**
     * Returns the layout that holds fl_apply_game_god_container.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_apply_game_god
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun showMessage(message: String) {

    }

    override fun onGetLastMineApplyInfo(result: MineSkillInfoData) {
    }

    override fun onGetSkillInfoDetail(result: ApplySkillInfoDetail) {
    }
}
