/*
 * Hosts three tabs, friends, attention and fans, each an AttentionFansUserFragment created with a
 * type string. The tabs sit in a ViewPager linked to a MagicIndicator title bar.
 * initMagicIndicatorView fills titleList and mFragmentList in the same order, so title i labels
 * page i. It then sets the navigator, binds it to the pager, attaches the adapter and finally
 * selects MineFragment.ATTENTION_FANS_INDEX, so both views open on the same tab. The
 * PersonalPageContract callbacks do nothing here.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.adapter.HomeViewPagerAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.widget.TransitionPagerTitleView
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class AttentionFansFragment : BaseSupportFragment<PersonalPagePresenter>(), PersonalPageContract.View {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent.builder().appComponent(appComponent).personalPageModule(PersonalPageModule(this)).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_attention_fans, container, false)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun initData(bundle: Bundle?) {
        initMagicIndicatorView()
        initClickListener()
    }

    /**
     * Its position must match mFragmentList, since the navigator and the pager are both indexed by
     * position.
     */
    private val titleList = ArrayList<String>()
    private var mFragmentList: ArrayList<Fragment>? = ArrayList()
    private fun initClickListener() {
        requireView().findViewById<ImageView>(R.id.iv_attention_fans_back).setOnClickListener { activity?.onBackPressed() }
    }

    private fun initMagicIndicatorView() {
        titleList.add(getString(R.string.friend_str))
        titleList.add(getString(R.string.attention_str))
        titleList.add(getString(R.string.fans_str))

        //指示器
        val commonNavigator = CommonNavigator(context)

        // The 90 dp paddings on each side leave the middle of the screen for the three titles.
        commonNavigator.leftPadding = ConvertUtils.dp2px(90F)
        commonNavigator.rightPadding = ConvertUtils.dp2px(90F)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            //标题对象数量
            override fun getCount(): Int {
                return titleList.size
            }

            //标题控件对象
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TransitionPagerTitleView(context)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                simplePagerTitleView.text = titleList[index]
                // Each title gets a third of the width left after both 90 dp paddings: on a 1080
                // px screen at density 3, 180 dp is 540 px, so each title is (1080 - 540) / 3 =
                // 180 px wide.
                simplePagerTitleView.width = (McaUtils.getScreenWidth(context) - ConvertUtils.dp2px(180F)) / 3
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.common_text_slight_color)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                // A tap moves the pager to that page, and the bound indicator follows through the
                // pager's events.
                simplePagerTitleView.setOnClickListener {
                    requireView().findViewById<ViewPager>(R.id.view_pager_attention_fans_container).currentItem = index
                }
                return simplePagerTitleView
            }

            //指示器(动画view)
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In this mode the line spans the title's text width, 6 dp thick and raised 14 dp
                // from the bottom edge.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = ConvertUtils.dp2px(6F).toFloat()
                indicator.yOffset = ConvertUtils.dp2px(14F).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                return indicator
            }
        }


        // Each type string decides which user list its page shows; the order friend, attention,
        // fans matches the titles above.
        mFragmentList?.add(AttentionFansUserFragment.newInstance("FRIEND"))
        mFragmentList?.add(AttentionFansUserFragment.newInstance("ATTENTION"))
        mFragmentList?.add(AttentionFansUserFragment.newInstance("FANS"))
        // With a limit of 3 and only three pages, every page stays alive once created, so
        // switching tabs does not rebuild them.
        requireView().findViewById<ViewPager>(R.id.view_pager_attention_fans_container).offscreenPageLimit = 3
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator_attention_fans).navigator = commonNavigator

        // Forwards the pager's scroll and selection events to the indicator so the highlight and
        // the line track swipes.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator_attention_fans), requireView().findViewById(R.id.view_pager_attention_fans_container))
        // Using childFragmentManager nests the page fragments under this fragment's lifecycle.
        val navigatorAdapter = HomeViewPagerAdapter(childFragmentManager, mFragmentList)
        requireView().findViewById<ViewPager>(R.id.view_pager_attention_fans_container).adapter = navigatorAdapter

        //刷新
        requireView().findViewById<ViewPager>(R.id.view_pager_attention_fans_container).currentItem = MineFragment.ATTENTION_FANS_INDEX
        // ViewPager sends no selection event when the requested item is already current, such as
        // index 0 just after the adapter is set, so the indicator is told directly.
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator_attention_fans).onPageSelected(MineFragment.ATTENTION_FANS_INDEX)

    }

    override fun showMessage(message: String) {
    }

    override fun onGetUserInfo(result: LoginResult) {
    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }

    companion object {
        fun newInstance(): AttentionFansFragment {
            return AttentionFansFragment()
        }
    }
}
