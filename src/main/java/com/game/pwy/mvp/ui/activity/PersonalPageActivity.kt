/*
 * Shared host activity that shows one of several fragments, picked by the "EXTRA_KEY_FRAGMENT"
 * string that ARouter injects into keyFragment. initView runs the injection before initData, so
 * keyFragment is set when chooseReplaceFragmentType reads it, as are userId or dynamicBean where
 * the chosen page needs them. The chosen fragment becomes the root of fl_personal_page_container
 * with horizontal slide animations. String events from the event bus show as a Sneaker error
 * banner.
 */
package com.game.pwy.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.http.entity.base.DynamicDetailBean
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.fragment.AttentionFansFragment
import com.game.pwy.mvp.ui.fragment.CommentListFragment
import com.game.pwy.mvp.ui.fragment.MineVisitorFragment
import com.game.pwy.mvp.ui.fragment.PersonalPageFragment
import com.game.pwy.mvp.ui.fragment.PublishDynamicFragment
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.haife.mcas.base.BaseSupportActivity
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.irozon.sneaker.Sneaker
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.simple.eventbus.Subscriber

class PersonalPageActivity : BaseSupportActivity<PersonalPagePresenter>(), PersonalPageContract.View{

    /**
     * 对应fragment的key
     */
    lateinit var keyFragment : String

    /**
     * 用户的id
     */
    lateinit var userId : String

    /**
     * 动态详情
     */
    lateinit var dynamicBean : DynamicDetailBean


    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(p0: Bundle?): Int {
        QMUIStatusBarHelper.translucent(this)
        // Must precede initData; without the fragment key extra, keyFragment stays uninitialized
        // and initData throws.
        ARouter.getInstance().inject(this)
        return R.layout.activity_personal_page
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only the first start picks a fragment; a recreated activity keeps the restored one.
        if (savedInstanceState == null) loadRootFragment(R.id.fl_personal_page_container, chooseReplaceFragmentType(keyFragment))
    }

    override fun showMessage(message: String) {
    }

    private fun chooseReplaceFragmentType(key : String) : ISupportFragment {

        // Maps the key to a fragment. For example, "EXTRA_FRAGMENT_OTHER_PERSON" passes userId to
        // PersonalPageFragment, while "EXTRA_FRAGMENT_PERSON_PAGE" passes null. Any unknown key
        // throws NullPointerException.
        return when (key) {
            "EXTRA_FRAGMENT_PERSON_PAGE" -> {
                PersonalPageFragment.newInstance(null)
            }
            "EXTRA_FRAGMENT_OTHER_PERSON" -> {
                // userId is read only on this branch, so other keys need no user id extra.
                PersonalPageFragment.newInstance(userId)
            }
            "EXTRA_FRAGMENT_POST_DYNAMIC" -> PublishDynamicFragment.newInstance()
            "EXTRA_FRAGMENT_VISITOR" -> MineVisitorFragment.newInstance()
            "EXTRA_FRAGMENT_ATTENTION_FANS" -> AttentionFansFragment.newInstance()
            "EXTRA_FRAGMENT_TEXT_COMMENT" -> CommentListFragment.newInstance(dynamicBean)

            else -> throw  NullPointerException()
        }

    }

    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultHorizontalAnimator()

    override fun killMyself() {
        finish()
    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {

    }

    @Subscriber
    private fun updateUser(msg : String){
        // String events from the bus land here; the banner shows a fixed error title above the
        // received text.
        hideLoading()

        Sneaker.with(this)
            .setTitle(McaUtils.getString(this,R.string.error_happen_current), Color.WHITE)
            .autoHide(true)
            .setMessage(msg, Color.WHITE)
            .sneak(ContextCompat.getColor(this, R.color.app_color_theme))
    }

}
