/*
 * Builds a tabbed screen whose tabs and pages depend on the stored WINGS_PROFESSION value passed
 * to isWingsManager. Most users get two pages, a member list and a group list. When that check is
 * true, a third page with an application list is added. initData creates the loading dialog first,
 * then fills magicTabList and mFragmentList in matching order, so tab index i always selects page
 * i. The title strip and the pager are linked both ways, by ViewPagerHelper and by each title's
 * click listener. The group list page receives this fragment as its listener, and onItemClick
 * opens the group detail screen through ARouter.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.HomeViewPagerAdapter
import com.game.pwy.mvp.ui.listener.OnWingsGroupDetailClickListener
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

class WingsMemberManageFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View, OnWingsGroupDetailClickListener {

    /**
     * Created in iniQmuiLoadDialog during initData; calling showLoading or hideLoading before that
     * throws, because the lateinit is still unset.
     */
    private lateinit var loadDialog: QMUITipDialog
    /**
     * Pages for the ViewPager, kept in the same order and count as the titles in magicTabList,
     * since the navigator counts titles while the adapter counts pages.
     */
    private val mFragmentList = ArrayList<Fragment>()
    private val magicTabList: ArrayList<String> = ArrayList()

    /**
     * Dagger builds the component with a WingsModule that holds this fragment as the view, then
     * injects this fragment's dependencies, such as the presenter typed by the base class.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
                .builder()
                .appComponent(appComponent)
                .wingsModule(WingsModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_member_manage, container, false)
    }

    /**
     * SPUtils.getInt with no default returns -1 when the key is absent, so a missing profession
     * still reaches isWingsManager as a plain int.
     */
    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        initMagicIndicatorView(isWingsManager(SPUtils.getInstance().getInt("WINGS_PROFESSION")))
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

    /**
     * Builds a new icon-less tip dialog on each call and dismisses it 1500 ms later through a
     * Handler on the calling thread's looper.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    private fun initMagicIndicatorView(wingsManager: Boolean) {
        // The order of these adds fixes the page indices: 0 is members, 1 is groups, and 2 is
        // applications when present.
        magicTabList.add("成员")
        magicTabList.add(getString(R.string.wings_group_tab))
        // Exactly one of the two layout containers is made visible, matching the three-tab or
        // two-tab layout.
        if (wingsManager) {
            view!!.findViewById<LinearLayout>(R.id.ll_three).visibility = View.VISIBLE
            magicTabList.add(getString(R.string.wings_apply_tab))
        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_two).visibility = View.VISIBLE
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return magicTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TransitionPagerTitleView(context)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.text = magicTabList[index]
                // Title width is the screen width divided by the tab count, so the titles fill one
                // row; a 1080 px screen gives 360 px per title for managers and 540 px otherwise.
                if (wingsManager) {
                    simplePagerTitleView.width = McaUtils.getScreenWidth(context) / 3
                } else {
                    simplePagerTitleView.width = McaUtils.getScreenWidth(context) / 2
                }
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_666666)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                // A click selects the pager page with the same index as the title, which relies on
                // both lists sharing one order.
                simplePagerTitleView.setOnClickListener {
                    view!!.findViewById<ViewPager>(R.id.view_pager_wings_member_manager_container).currentItem = index
                }
                return simplePagerTitleView
            }

            // The underline spans the title text width (wrap-content mode), is 6 dp thick and sits
            // at a 16 dp y offset.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = ConvertUtils.dp2px(6f).toFloat()
                indicator.yOffset = ConvertUtils.dp2px(16f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                return indicator
            }
        }
        mFragmentList.add(WingsMemberManageListFragment.newInstance())
        // The group list receives this fragment as its OnWingsGroupDetailClickListener, so taps on
        // a group arrive at onItemClick.
        mFragmentList.add(WingsGroupManageListFragment.newInstance(this))
        // Managers get an extra tab for group applications
        if (wingsManager) {
            // The limit equals the page count, so every page is retained while switching tabs
            // rather than being rebuilt.
            view!!.findViewById<ViewPager>(R.id.view_pager_wings_member_manager_container).offscreenPageLimit = 3
            mFragmentList.add(WingsGroupApplyListFragment.newInstance())
        } else {
            view!!.findViewById<ViewPager>(R.id.view_pager_wings_member_manager_container).offscreenPageLimit = 2
        }

        view!!.findViewById<MagicIndicator>(R.id.magic_indicator_wings_member_manager).navigator = commonNavigator
        // bind forwards the pager's scroll and selection events to the indicator, so swiping moves
        // the underline; the title clicks cover the other direction.
        ViewPagerHelper.bind(
            view?.findViewById(R.id.magic_indicator_wings_member_manager),
            view?.findViewById<ViewPager>(R.id.view_pager_wings_member_manager_container)
        )
        // childFragmentManager nests the pages inside this fragment's lifecycle.
        val adapter = HomeViewPagerAdapter(childFragmentManager, mFragmentList)
        view!!.findViewById<ViewPager>(R.id.view_pager_wings_member_manager_container).adapter = adapter
        view!!.findViewById<ViewPager>(R.id.view_pager_wings_member_manager_container).currentItem = 0
    }

    /**
     * Non-null assertion: this must only be called while the fragment is attached.
     */
    override fun getContextImp(): Context {
        return context!!
    }

    /**
     * Routes to "/activity/wings" with a fragment key value, the group id converted to a String
     * and the group name used as the top title.
     */
    override fun onItemClick(groupName: String, groupId: Int) {
        ARouter.getInstance()
            .build("/activity/wings")
            .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_GROUP_DETAIL")
            .withString("EXTRA_KEY_WINGS_GROUP_ID", groupId.toString())
            .withString("EXTRA_KEY_TOP_TITLE", groupName)
            .navigation()
    }

    companion object {
        fun newInstance(): WingsMemberManageFragment {
            return WingsMemberManageFragment()
        }
    }
}
