/*
 * Builds a three-tab ranking screen: a MagicIndicator tab strip bound to a ViewPager whose pages
 * are three WingsRankChildFragment instances, one per RankType. After Dagger injects the
 * presenter, initData first creates the loading dialog and then builds the tabs and pages. Titles
 * and pages are appended in the same order, so tab index i selects page i. The presenter's loading
 * and message callbacks show QMUI tip dialogs.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.HomeViewPagerAdapter
import com.game.pwy.mvp.widget.TransitionPagerTitleView
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 *Function:战队排行
 */
class WingsRankingListFragment: BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Assigned only in initData, so showLoading or hideLoading before that throws an
     * uninitialized-property exception.
     */
    private lateinit var loadDialog: QMUITipDialog
    /**
     * Holds the pages in tab order. Appended to, never cleared, so each call to
     * initMagicIndicatorView adds three more entries.
     */
    private var mFragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Tab titles, kept index-aligned with mFragmentList; the navigator adapter's count comes from
     * this list.
     */
    private var magicTabList: ArrayList<String> = ArrayList()

    companion object {
        fun newInstance(): WingsRankingListFragment {
            return WingsRankingListFragment()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_ranking_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        initMagicIndicatorView()
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        // A no-argument Handler posts to the calling thread's looper, so the tip closes about 1500
        // ms after it appears.
        Handler().postDelayed({
            dialog.dismiss()
        }, 1500)
    }

    private fun initMagicIndicatorView() {
        // The order athletics, amount, award must match the RankType order added to mFragmentList
        // below.
        magicTabList.add(getString(R.string.wings_rank_athletics))
        magicTabList.add(getString(R.string.wings_rank_amount))
        magicTabList.add(getString(R.string.wings_rank_award))

        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return magicTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = TransitionPagerTitleView(context)
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                colorTransitionPagerTitleView.text = magicTabList[index]
                // Each title takes a third of the screen width, for example 1080 px gives 360 px,
                // so three titles fill the row without scrolling.
                colorTransitionPagerTitleView.width = McaUtils.getScreenWidth(context) / 3
                colorTransitionPagerTitleView.normalColor =ContextCompat.getColor(context,
                    R.color.common_text_slight_color
                )
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                // Tapping a title moves the pager to the same index. The !! throws if the fragment
                // has no view when the tap arrives.
                colorTransitionPagerTitleView.setOnClickListener {
                    this@WingsRankingListFragment.view?.findViewById<ViewPager>(R.id.view_pager_wings_rank_list)!!.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_WRAP_CONTENT sizes the underline to the title content rather than the full
                // title width.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = ConvertUtils.dp2px(6f).toFloat()
                indicator.yOffset = ConvertUtils.dp2px(16f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                return indicator
            }
        }
        mFragmentList.add(WingsRankChildFragment.newInstance(WingsRankChildFragment.RankType.POINT_RANK))
        mFragmentList.add(WingsRankChildFragment.newInstance(WingsRankChildFragment.RankType.CAPITAL_TYPE))
        mFragmentList.add(WingsRankChildFragment.newInstance(WingsRankChildFragment.RankType.AWARD_TYPE))
        // A limit of 3 covers both pages away from the current one, so none of the three child
        // fragments is torn down when tabs switch.
        this.view?.findViewById<ViewPager>(R.id.view_pager_wings_rank_list)!!.offscreenPageLimit = 3
        this.view?.findViewById<MagicIndicator>(R.id.magic_indicator_wings_rank_list)!!.navigator = navigator
        val indicator = this.view?.findViewById<MagicIndicator>(R.id.magic_indicator_wings_rank_list)
        // Binding passes pager scroll and selection events to the indicator, so swiping moves the
        // underline and title colours.
        ViewPagerHelper.bind(indicator, this.view?.findViewById(R.id.view_pager_wings_rank_list))
        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = HomeViewPagerAdapter(childFragmentManager, mFragmentList)
        this.view?.findViewById<ViewPager>(R.id.view_pager_wings_rank_list)!!.adapter = adapter
        this.view?.findViewById<ViewPager>(R.id.view_pager_wings_rank_list)!!.currentItem = 0
    }

    override fun getContextImp(): Context {
        // Throws if the fragment is not attached to a context.
        return context!!
    }
}
