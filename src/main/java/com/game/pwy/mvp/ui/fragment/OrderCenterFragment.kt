/*
 * Hosts a two-page pager with a matching tab strip, choosing the pages from a type string: "order"
 * gives two OrderCenterListFragment pages, anything else gives two OrderSaveListFragment pages.
 * newInstance stores the type and start index both in fields and in the arguments bundle, and
 * initData reads them back before building the top bar and tabs. The tab strip is a MagicIndicator
 * CommonNavigator bound to the ViewPager, so swiping and tapping a tab keep each other in step.
 * Order pages get this fragment as their item click listener, and a clicked order opens
 * OrderDetailFragment in single-task mode.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.game.pwy.mvp.presenter.WalletPresenter
import com.game.pwy.mvp.ui.adapter.HomeViewPagerAdapter
import com.game.pwy.mvp.ui.listener.OnItemClickListener
import com.game.pwy.mvp.widget.TransitionPagerTitleView
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import kotlinx.android.synthetic.main.fragment_mine_order.*
import me.yokeyword.fragmentation.ISupportFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class OrderCenterFragment : BaseSupportFragment<WalletPresenter>(), OnItemClickListener {

    /**
     * Set by newInstance and again from arguments in initData; reading it before either throws,
     * since it is lateinit.
     */
    lateinit var mFragmentType: String
    /**
     * Tab titles in page order: index i here names page i of mFragmentList.
     */
    private val magicTabList = ArrayList<String>()
    var indexItem: Int = 0

    /**
     * No Dagger component is built here, so nothing is injected into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    companion object {
        fun newInstance(fragmentType: String, indexItem: Int): OrderCenterFragment {
            val fragment = OrderCenterFragment()
            fragment.mFragmentType = fragmentType
            fragment.indexItem = indexItem
            // Also copies both values into the arguments, which the framework keeps when the
            // fragment is recreated, unlike the fields set just above.
            val args = Bundle()
            args.putString("fragmentType", fragmentType)
            args.putInt("indexItem", indexItem)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mine_order, container, false)
    }

    private var mFragmentList: ArrayList<Fragment> = ArrayList()
    override fun initData(savedInstanceState: Bundle?) {
        arguments?.getString("fragmentType")?.let { mFragmentType = it }
        // Falls back to the current field value when the bundle has no "indexItem" key.
        arguments?.let { indexItem = it.getInt("indexItem", indexItem) }
        initTopBar()
        initMagicIndicatorView()
    }

    private fun initTopBar() {
        qtb_order_center.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initMagicIndicatorView() {
        // Any type other than "order" shows the saved-order tabs.
        if (mFragmentType == "order") {
            magicTabList.add(getString(R.string.mine_place_order))
            magicTabList.add(getString(R.string.mine_order_receive))
            qtb_order_center.setTitle(getString(R.string.mine_order_center_title)).setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            magicTabList.add(getString(R.string.save_order))
            magicTabList.add(getString(R.string.save_order_by_mine))
            qtb_order_center.setTitle(getString(R.string.mine_order_save_center_title)).setTypeface(Typeface.DEFAULT_BOLD)
        }

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return magicTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TransitionPagerTitleView(context)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                simplePagerTitleView.text = magicTabList[index]
                // Each tab takes half the screen width, so the two tabs fill it; on a 1080 px wide
                // screen each tab is 540 px.
                simplePagerTitleView.width = McaUtils.getScreenWidth(context) / 2
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.common_text_slight_color)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                simplePagerTitleView.setOnClickListener {
                    view_pager_mine_order_container.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line spans the title text width; its 6 dp height and 16 dp vertical offset
                // are converted to pixels first.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = ConvertUtils.dp2px(6f).toFloat()
                indicator.yOffset = ConvertUtils.dp2px(16f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                return indicator
            }
        }

        // Pages are added in the same order as the tab titles above, passing 1 to the first page
        // and 2 to the second, so tab index and page index match.
        if (mFragmentType == "order") {
            mFragmentList.add(OrderCenterListFragment.newInstance(1, this, qtb_order_center))
            mFragmentList.add(OrderCenterListFragment.newInstance(2, this, qtb_order_center))
        } else {
            mFragmentList.add(OrderSaveListFragment.newInstance(1))
            mFragmentList.add(OrderSaveListFragment.newInstance(2))
        }


        // With only two pages, a limit of 2 keeps the other page alive while either one is shown.
        view_pager_mine_order_container.offscreenPageLimit = 2
        magic_indicator_order_center.navigator = commonNavigator

        // Binding makes the indicator follow pager scrolls, while the title click listeners move
        // the pager the other way.
        ViewPagerHelper.bind(magic_indicator_order_center, view_pager_mine_order_container)
        val viewPagerAdapter = HomeViewPagerAdapter(childFragmentManager, mFragmentList)

        view_pager_mine_order_container.adapter = viewPagerAdapter

        // Starts on the requested page; with two pages, 0 is the first tab and 1 the second.
        view_pager_mine_order_container.currentItem = indexItem
    }

    /**
     * Called by the order list pages with the tapped order, and opens its detail page using the
     * single-task launch mode.
     */
    override fun onItemClick(orderModel: OrderCenterListResult) {
        this.start(OrderDetailFragment.newInstance(orderModel), ISupportFragment.SINGLETASK)
    }
}
