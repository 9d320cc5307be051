/*
 * Builds the home center screen: a two-tab pager whose tab strip is drawn by MagicIndicator over a
 * ViewPager. The tab titles and their fragments live in two parallel lists, so index i in
 * magicTabList labels the page at index i in mFragmentList. initData builds the tabs and pager,
 * then wires the publish button to an ARouter route. Tab clicks drive the pager directly, and
 * ViewPagerHelper.bind feeds pager scrolling back into the indicator, keeping both in step. Of the
 * MainContract.View callbacks, only onChangePraiseStatus has a body.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.result.VersionResult
import com.game.pwy.mvp.contract.MainContract
import com.game.pwy.mvp.presenter.MainPresenter
import com.game.pwy.mvp.ui.adapter.HomeViewPagerAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.widget.ScaleTransitionPagerTitleView
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.fragment_home_center.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class HomeCenterFragment : BaseSupportFragment<MainPresenter>() ,MainContract.View {

    /**
     * Filled only in initMagicIndicatorView; the navigator adapter reads this list when it asks
     * for its count and titles.
     */
    private val magicTabList = ArrayList<String>()
    private var mFragmentList = ArrayList<Fragment>()


    /**
     * This override builds no component and injects nothing into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun initView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_home_center, viewGroup, false)
    }


    override fun initData(bundle: Bundle?) {
        initMagicIndicatorView()
        qbtn_publish_dynamic!!.setOnClickListener {
            // Opens the personal page route with one string extra, EXTRA_FRAGMENT_POST_DYNAMIC
            // under the key EXTRA_KEY_FRAGMENT.
            ARouter.getInstance().build("/personal/page/activity").withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_POST_DYNAMIC").navigation()
        }
    }


    private fun initMagicIndicatorView() {
        magicTabList.add(getString(R.string.recommend_dynamic))
        magicTabList.add(getString(R.string.attention_str))
        val commonNavigator = CommonNavigator(context)
        // The navigator asks this adapter for its tab count and views, so it reflects whatever
        // magicTabList holds at that time: two titles here.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return magicTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                // Text size is 22 in the view's default unit; the title view scales it between
                // normalColor and selectedColor states as pages change.
                scaleTransitionPagerTitleView.textSize = 22f
                scaleTransitionPagerTitleView.text = magicTabList[index]
                scaleTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                scaleTransitionPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.common_text_slight_color)
                scaleTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                // Tapping title index 1 sets the pager to page 1. The indicator then follows
                // through the binding made below.
                scaleTransitionPagerTitleView.setOnClickListener { view_pager_home_center_container!!.currentItem = index }
                return scaleTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // In wrap-content mode the line is as wide as the selected title's text rather
                // than the whole tab.
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // Both values are converted from dp to pixels: an 8dp-high line, offset 14dp from
                // the indicator's bottom edge.
                linePagerIndicator.lineHeight = ConvertUtils.dp2px(8f).toFloat()
                linePagerIndicator.yOffset = ConvertUtils.dp2px(14f).toFloat()
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                return linePagerIndicator
            }
        }

        // The order must match magicTabList: page 0 is the recommend feed and page 1 the attention
        // feed.
        mFragmentList.add(HomeRecommendFragment.newInstance())
        mFragmentList.add(HomeFriendCircleFragment.newInstance())

        // A limit of 2 is at least the page count, so once both pages are created neither is
        // destroyed when switching tabs.
        view_pager_home_center_container!!.offscreenPageLimit = 2
        magic_indicator_home_center!!.navigator = commonNavigator
        // This must follow setting the navigator, so pager scroll and selection events reach an
        // indicator that already has its tabs.
        ViewPagerHelper.bind(magic_indicator_home_center, view_pager_home_center_container)
        // childFragmentManager is used because these pages are nested inside this fragment.
        val adapter =  HomeViewPagerAdapter(childFragmentManager,mFragmentList)
        view_pager_home_center_container!!.adapter = adapter
    }


    override fun onSupportVisible() {
        // This runs each time the fragment becomes visible and switches the status bar to light
        // mode with dark icons.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }



    override fun showMessage(p0: String) {
    }

    override fun onChangePraiseStatus(position: Int, isCance: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onGetFloatOrderData(floatOrderData: FloatOrderData) {
    }

    override fun onGetVersionInfo(result: VersionResult) {
    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }

    companion object {
        fun newInstance(): HomeCenterFragment {
            return HomeCenterFragment()
        }
    }
}
