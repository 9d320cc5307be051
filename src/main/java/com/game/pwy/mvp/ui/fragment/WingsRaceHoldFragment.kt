/*
 * Shows a screen with two tabs, each a WingsCreateWingsFragment made with the argument 1 or 2,
 * switched through a ViewPager and a MagicIndicator tab strip kept in step by ViewPagerHelper.
 * Dagger injects the WingsPresenter through a WingsComponent built with this fragment as the
 * contract View. initData first builds the shared loading dialog that showLoading and hideLoading
 * reuse, then builds the tabs and pager. Tab titles and pages live in two parallel lists, so the
 * title at each index names the page at the same index.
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
 * Acts as WingsContract.View, so the presenter drives it through showLoading, hideLoading,
 * showMessage and getContextImp.
 */
class WingsRaceHoldFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Assigned only in iniQmuiLoadDialog, so calling showLoading or hideLoading before initData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loadDialog: QMUITipDialog

    /**
     * Pages handed to HomeViewPagerAdapter, in the same order as the tab titles.
     */
    private var mFragmentList: ArrayList<Fragment> = ArrayList()

    private var magicTabList: ArrayList<String> = ArrayList()

    companion object {
        fun newInstance(): WingsRaceHoldFragment {
            return WingsRaceHoldFragment()
        }
    }

    /**
     * Builds the component with a WingsModule holding this fragment, then injects the presenter
     * field.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_wings_hold_race, container, false)

    /**
     * The dialog is built before the tabs, and the tab setup calls requireView(), which throws
     * IllegalStateException unless the view from initView already exists.
     */
    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        initMagicIndicatorView()
    }

    /**
     * 加载进度条配置
     */
    private fun iniQmuiLoadDialog() {
        loadDialog =
            QMUITipDialog.Builder(context)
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

    /**
     * Builds a new dialog on each call rather than reusing loadDialog, and closes it after 1500 ms
     * through a Handler on the calling thread's looper.
     */
    override fun showMessage(message: String) {
        QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create().apply {
                show()
                Handler().postDelayed({
                    dismiss()
                }, 1500)
            }
    }

    private fun initMagicIndicatorView() {
        magicTabList.add(getString(R.string.create_group_race))
        magicTabList.add(getString(R.string.create_union_race))
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return magicTabList.size
            }

            // Each title takes half the screen width, so the two tabs fill the row; on a 1080 px
            // screen each tab is 540 px wide.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = TransitionPagerTitleView(context)
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                commonPagerTitleView.text = magicTabList[index]
                commonPagerTitleView.width = McaUtils.getScreenWidth(context) / 2
                commonPagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.common_text_slight_color)
                commonPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.common_text_dark_color)
                // A tap on a title moves the pager to that index, and the ViewPagerHelper binding
                // then updates the indicator.
                commonPagerTitleView.setOnClickListener {
                    requireView().findViewById<ViewPager>(R.id.view_pager_wings_race_hold_container).currentItem =
                        index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_WRAP_CONTENT sizes the line to the title text, 6 dp thick and raised 16 dp
                // by yOffset.
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                linePagerIndicator.lineHeight = ConvertUtils.dp2px(6f).toFloat()
                linePagerIndicator.yOffset = ConvertUtils.dp2px(16f).toFloat()
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                return linePagerIndicator
            }
        }

        // The arguments 1 and 2 match tab positions 0 and 1, the group race and union race titles.
        this.mFragmentList.add(
            WingsCreateWingsFragment.newInstance(1)
        )
        this.mFragmentList.add(
            WingsCreateWingsFragment.newInstance(2)
        )
        // With a limit of 2 and only two pages, neither page is destroyed when the other is
        // selected.
        requireView().findViewById<ViewPager>(R.id.view_pager_wings_race_hold_container).offscreenPageLimit =
            2
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator_wings_race_hold).navigator = commonNavigator
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator_wings_race_hold), requireView().findViewById<ViewPager>(R.id.view_pager_wings_race_hold_container))
        // childFragmentManager ties the pages to this fragment's lifecycle.
        val mHomeViewPagerAdapter = HomeViewPagerAdapter(childFragmentManager, mFragmentList)
        requireView().findViewById<ViewPager>(R.id.view_pager_wings_race_hold_container).adapter = mHomeViewPagerAdapter
        requireView().findViewById<ViewPager>(R.id.view_pager_wings_race_hold_container).currentItem = 0
    }

    /**
     * Uses requireContext(), so it throws IllegalStateException if the presenter calls it while
     * the fragment is detached.
     */
    override fun getContextImp(): Context {
        return requireContext()
    }
}
