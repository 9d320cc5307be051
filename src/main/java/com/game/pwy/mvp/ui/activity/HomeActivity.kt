/*
 * Hosts one of several home-area fragments, chosen by the fragmentKey extra, with horizontal slide
 * animations between fragments. initView has ARouter fill the extras-backed fields, and initData
 * maps the key to a root fragment. It passes gameName, gameId, userId or skillDetail as that
 * screen needs. A @Subscriber method shows an error banner for the String events it receives.
 */
package com.game.pwy.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.mvp.presenter.HomePresenter
import com.game.pwy.mvp.ui.fragment.AppSearchFragment
import com.game.pwy.mvp.ui.fragment.GameUserListFragment
import com.game.pwy.mvp.ui.fragment.GodUserDetailFragment
import com.game.pwy.mvp.ui.fragment.HomeAllGameFragment
import com.game.pwy.mvp.ui.fragment.MakeOrderFragment
import com.haife.mcas.base.BaseSwipeBackActivity
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.irozon.sneaker.Sneaker
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.simple.eventbus.Subscriber

open class HomeActivity : BaseSwipeBackActivity<HomePresenter>() {

    /**
     * initData reads this on every launch, so it must be injected. Each of the other lateinit
     * fields is needed only by the branch that uses it.
     */
    lateinit var fragmentKey: String

    lateinit var gameName: String

    lateinit var userId: String

    @JvmField
    var gameId: Int = 0

    lateinit var skillDetail: GodUserSkillDetail

    override fun initView(savedInstanceState: Bundle?): Int {
        // Injection comes first so the fields that initData reads are already filled from the
        // Intent.
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        return R.layout.activity_home
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A key matching none of the five cases loads no fragment. Each branch loads only when
        // savedInstanceState is null, so a recreated activity keeps its restored fragments instead
        // of stacking a new root.
        when (fragmentKey) {
            "EXTRA_KEY_HOME_SEARCH" -> {
                // Only the search screen is drawn under a translucent status bar.
                QMUIStatusBarHelper.translucent(this)
                if (savedInstanceState == null) loadRootFragment(R.id.fl_home_container, AppSearchFragment.newInstance())
            }
            "EXTRA_KEY_ALL_GAME_SORT" -> {
                if (savedInstanceState == null) loadRootFragment(R.id.fl_home_container, HomeAllGameFragment.newInstance())
            }
            "EXTRA_KEY_ALL_GAME_USER" -> {
                if (savedInstanceState == null) loadRootFragment(R.id.fl_home_container, GameUserListFragment.newInstance(gameName,gameId))
            }
            "EXTRA_KEY_MAKE_ORDER" -> {
                if (savedInstanceState == null) loadRootFragment(R.id.fl_home_container, MakeOrderFragment.newInstance(skillDetail))
            }
            "EXTRA_KEY_FRAGMENT_KEY_SKILL_DETAIL" -> {
                // gameId passes through toString and toInt unchanged, e.g. 12 becomes "12" and
                // then 12 again; the third argument is fixed at 0.
                if (savedInstanceState == null) loadRootFragment(R.id.fl_home_container, GodUserDetailFragment.newInstance(userId,gameId.toString().toInt(),0))
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    @Subscriber
    private fun updateUser(message: String) {
        // Shows an auto-hiding banner with a fixed error title and the event text, both in white,
        // on the app theme color.
        Sneaker.with(this)
            .setTitle(McaUtils.getString(this, R.string.error_happen_current), Color.WHITE)
            .autoHide(true)
            .setMessage(message, Color.WHITE)
            .sneak(ContextCompat.getColor(this, R.color.app_color_theme))
    }
}
