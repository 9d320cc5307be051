/*
 * Shows a race management screen with a top bar and one tab per race type, and builds the tabs
 * only after server data arrives. initData sets up the top bar and loading dialog, then asks the
 * presenter for all race types. onGetServerEntity stores the level and type lists and adds one
 * title and one WingsMineRaceListFragment per type. Only after that does it build the indicator
 * and pager adapter. Every list page gets the same level list. Tab index i selects page i because
 * both lists are filled in the same loop.
 */
package com.game.pwy.mvp.ui.fragment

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

import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsRaceAllTypeData
import com.game.pwy.http.entity.result.WingsRaceLevel
import com.game.pwy.http.entity.result.WingsRaceType
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.HomeViewPagerAdapter
import com.game.pwy.mvp.widget.TransitionPagerTitleView
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 我的比赛
 */
class WingsMineRaceFragment : BaseSwipeBackFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Created in iniQmuiLoadDialog before the presenter request, so showLoading and hideLoading
     * have a dialog during it.
     */
    private lateinit var loadDialog: QMUITipDialog
    private val mFragmentList = ArrayList<Fragment>()
    private val magicTabList: ArrayList<String> = ArrayList()

    /**
     * Empty until onGetServerEntity replaces both lists with the server's lists.
     */
    private var wingRaceLevelList = arrayListOf<WingsRaceLevel>()
    private var wingRaceTypeList = arrayListOf<WingsRaceType>()

    /**
     * Dagger injection with this fragment as the module's view, which supplies the mPresenter used
     * in initData.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
                .builder()
                .appComponent(appComponent)
                .wingsModule(WingsModule(this))
                .build()
                .inject(this)
    }

    companion object {
        fun newInstance(): WingsMineRaceFragment {
            return WingsMineRaceFragment()
        }
    }

    /**
     * The inflated layout goes through attachToSwipeBack, and its result becomes the fragment's
     * root view.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_wings_mine_race, container, false))
    }

    /**
     * The bar and dialog are set up before the request, because its callbacks may use them; if
     * mPresenter is null, the safe call skips the request and no tabs are ever built.
     */
    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        mPresenter?.requestWingsAllRaceType()
    }

    private fun iniQmuiLoadDialog() {
        // view!! relies on initView having already returned the root, which holds when initData
        // runs; the back button delegates to the activity's onBackPressed.
        view!!.findViewById<QMUITopBarLayout>(R.id.qtb_mine_join_race).setTitle("比赛管理").setTypeface(Typeface.DEFAULT_BOLD)
        view!!.findViewById<QMUITopBarLayout>(R.id.qtb_mine_join_race).addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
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
     * Each call builds a new tip dialog and dismisses it 1500 ms later through a Handler on the
     * calling thread's looper.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    /**
     * Only WingsRaceAllTypeData is handled; any other entity is ignored. The offscreen limit
     * equals the type count, so 4 types give a limit of 4 and all pages are kept; with 0 types,
     * ViewPager raises the limit to its minimum of 1 and no tabs appear.
     */
    override fun onGetServerEntity(data: Any) {
        if (data is WingsRaceAllTypeData) {
            wingRaceLevelList = data.listLevel
            wingRaceTypeList = data.listType
            view!!.findViewById<ViewPager>(R.id.view_pager_mine_join_race_container).offscreenPageLimit = data.listType.size
            // One tab and one list page per race type
            for (type in data.listType) {
                magicTabList.add(type.name)
                // Each page gets its own type and the shared level list, in the same order as its
                // title.
                mFragmentList.add(WingsMineRaceListFragment.newInstance(type, wingRaceLevelList))
            }
            initMagicIndicatorView()
        }
    }

    /**
     * Must run only after magicTabList and mFragmentList are filled, since getCount and the
     * adapter read them when attached.
     */
    private fun initMagicIndicatorView() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return magicTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TransitionPagerTitleView(context)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.text = magicTabList[index]
                // Each title takes the screen width divided by 3.5, truncated; on a 1080 px screen
                // that is 308 px, so about three and a half titles show and the navigator scrolls
                // when there are more types.
                simplePagerTitleView.width = (McaUtils.getScreenWidth(context) / 3.5).toInt()
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.common_text_slight_color)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                // A click selects the page with the same index as the title.
                simplePagerTitleView.setOnClickListener {
                    view!!.findViewById<ViewPager>(R.id.view_pager_mine_join_race_container).currentItem = index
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
        view!!.findViewById<MagicIndicator>(R.id.magic_indicator_mine_join_race).navigator = commonNavigator
        // bind forwards the pager's scroll and selection events to the indicator, so swiping moves
        // the underline.
        ViewPagerHelper.bind(
            view?.findViewById(R.id.magic_indicator_mine_join_race),
            view?.findViewById<ViewPager>(R.id.view_pager_mine_join_race_container)
        )
        // childFragmentManager ties the list pages to this fragment's lifecycle; the first tab is
        // selected explicitly afterwards.
        val adapter = HomeViewPagerAdapter(childFragmentManager, mFragmentList)
        view!!.findViewById<ViewPager>(R.id.view_pager_mine_join_race_container).adapter = adapter
        view!!.findViewById<ViewPager>(R.id.view_pager_mine_join_race_container).currentItem = 0
    }

    /**
     * Non-null assertion: this must only be called while the fragment is attached.
     */
    override fun getContextImp(): Context {
        return context!!
    }
}
