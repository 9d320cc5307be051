/*
 * Builds a tabbed management screen whose tabs and pages depend on an integer that SPUtils stores
 * under "WINGS_PROFESSION". initData picks one of two setups. The manager setup has five titled
 * tabs over five child fragments. The member setup has one tab with the indicator hidden. Each
 * setup wires a MagicIndicator to the same ViewPager through ViewPagerHelper. magicTabList and
 * mFragmentList are filled in parallel, so the title at each index labels the page at that index.
 * Results returned to this fragment go to the award-list child, and messages are shown in a tip
 * dialog that closes itself.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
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
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class WingsManageFunctionFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Tab titles, which the navigator adapters read by index; only the init methods fill it, and
     * they append without clearing it first.
     */
    private val magicTabList = ArrayList<String>()
    /**
     * Pages handed to HomeViewPagerAdapter; they must stay in the same index order as
     * magicTabList.
     */
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Assigned only in initManagerMagicIndicatorView, so it is initialized only on the manager
     * path, yet onFragmentResult reads it.
     */
    lateinit var mWingsRaceAwardListFragment:WingsRaceAwardListFragment

    lateinit var dialog: MaterialDialog

    companion object {
        fun newInstance(): WingsManageFunctionFragment {
            return WingsManageFunctionFragment()
        }
    }

    /**
     * Dagger builds the component with this fragment passed into WingsModule, then injects this
     * fragment's dependencies.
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
    ): View {

        return inflater.inflate(R.layout.fragment_wings_manage_function, container, false)
    }

    /**
     * Finds every view through requireView(), so it relies on the layout returned by initView
     * already being this fragment's view.
     */
    override fun initData(savedInstanceState: Bundle?) {

        requireView().findViewById<QMUITopBar>(R.id.qtb_wings_manage_function).addLeftBackImageButton()
            .setOnClickListener { activity?.onBackPressed() }

        // The branch depends only on what isWingsManager returns for the stored integer; SPUtils
        // getInt yields -1 when the key has never been written.
        if (isWingsManager(SPUtils.getInstance().getInt("WINGS_PROFESSION"))) {
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator_wings_manage_function).visibility=View.VISIBLE
            requireView().findViewById<QMUITopBar>(R.id.qtb_wings_manage_function).setTitle("俱乐部管理").setTypeface(Typeface.DEFAULT_BOLD)
            initManagerMagicIndicatorView()
        }else{
            //成员
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator_wings_manage_function).visibility=View.GONE
            requireView().findViewById<QMUITopBar>(R.id.qtb_wings_manage_function).setTitle("成员管理").setTypeface(Typeface.DEFAULT_BOLD)
            initNormalMagicIndicatorView()
        }
    }

    /**
     * Both lists are filled before the navigator is set and the pager adapter is attached, so
     * their sizes are known when the indicator and pager first read them.
     */
    private fun initManagerMagicIndicatorView() {
        magicTabList.add("资金明细")
        magicTabList.add("积分明细")
        magicTabList.add("奖励发放")
        magicTabList.add("发布招募")
        magicTabList.add("成员管理")
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return magicTabList.size
            }

            // A click on a title moves the pager to that title's index, e.g. tapping index 2 shows
            // the third fragment, the race award list.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TransitionPagerTitleView(context)
                with(simplePagerTitleView) {
                    textSize = 16f
                    text = magicTabList[index]
                    normalColor = ContextCompat.getColor(context, R.color.color_666666)
                    selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                    setOnClickListener {
                        requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container).currentItem = index
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                with(indicator) {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    // dp2px scales by screen density, e.g. 6 dp becomes 18 px and the 16 dp offset
                    // becomes 48 px at density 3.0.
                    lineHeight = ConvertUtils.dp2px(6f).toFloat()
                    yOffset = ConvertUtils.dp2px(16f).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                }
                return indicator
            }
        }

        mFragmentList.add(WingsWalletBillFragment.newInstance())
        mFragmentList.add(WingsPointBillFragment.newInstance())
        // Passes this fragment to the child and keeps a reference so onFragmentResult can hand the
        // chosen user id to it.
        mWingsRaceAwardListFragment=WingsRaceAwardListFragment.newInstance(this)
        mFragmentList.add(mWingsRaceAwardListFragment)
        mFragmentList.add(WingsPublishReceiverFragment.newInstance())
        mFragmentList.add(WingsMemberManageFragment.newInstance())

        requireView().findViewById<MagicIndicator>(R.id.magic_indicator_wings_manage_function).navigator=commonNavigator

        // With five tabs the limit is 5, which covers all four other pages, so every child
        // fragment stays alive while the user swipes between tabs.
        requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container).offscreenPageLimit=magicTabList.size

        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator_wings_manage_function),
            requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container)
        )

        requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container).adapter = HomeViewPagerAdapter(
            childFragmentManager,
            mFragmentList
        )

        // Opens on the first tab, index 0, the wallet bill page.
        requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container).currentItem=0
    }


    /**
     * Member path with a single tab and page; the indicator still gets a navigator and is bound to
     * the pager even though initData hid it.
     */
    private fun initNormalMagicIndicatorView() {
        magicTabList.add("成员管理")
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return magicTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TransitionPagerTitleView(context)
                with(simplePagerTitleView) {
                    textSize = 16f
                    text = magicTabList[index]
                    // Fixes each title at a third of the screen width, e.g. a 1080 px wide screen
                    // gives 360 px; the manager tabs set no width and wrap their text.
                    width = McaUtils.getScreenWidth(context) / 3
                    normalColor = ContextCompat.getColor(context, R.color.color_666666)
                    selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                    setOnClickListener {
                        requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container).currentItem = index
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                with(indicator) {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    lineHeight = ConvertUtils.dp2px(6f).toFloat()
                    yOffset = ConvertUtils.dp2px(16f).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                }
                return indicator
            }
        }

        // Only the member-management page is added here; no award-list fragment is created on this
        // path.
        mFragmentList.add(WingsMemberManageFragment.newInstance())
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator_wings_manage_function).navigator = commonNavigator

        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator_wings_manage_function),
            requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container)
        )

        requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container).adapter = HomeViewPagerAdapter(
            childFragmentManager,
            mFragmentList
        )

        requireView().findViewById<ViewPager>(R.id.view_page_wings_function_container).currentItem=0

    }


    /**
     * Acts only on request code 16 with RESULT_OK; if data is null, chooserUserId is null and that
     * null is passed on to the award list.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            val chooserUserId = data?.getInt("EXTRA_CHOOSER_ID")
            mWingsRaceAwardListFragment.setChooseUserId(chooserUserId)
        }
    }

    /**
     * Throws when the fragment is detached, because context is then null and the !! fails.
     */
    override fun getContextImp(): Context {
        return context!!
    }

    /**
     * Each call builds a new tip dialog and posts its dismissal 1500 ms later on a Handler bound
     * to the calling thread's looper, so overlapping calls each close their own dialog.
     */
    override fun showMessage(message: String) {
        val show = QMUITipDialog.Builder(context).setTipWord(message).create()
        show.show()
        Handler().postDelayed({
            show.dismiss()
        }, 1500)
    }
}
