/*
 * Runs one search box against three result pages held in a ViewPager with a MagicIndicator tab
 * strip. A search goes to HomePresenter according to the current page index (0 all, 1 users,
 * anything else groups). It fires on the keyboard's search action with a non-blank keyword, or on
 * a page change while a keyword is typed. The presenter answers through the HomeContract.View
 * callbacks, which pass each result to the matching page fragment.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindArray
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerHomeComponent
import com.game.pwy.di.module.HomeModule
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.presenter.HomePresenter
import com.game.pwy.mvp.ui.adapter.HomeViewPagerAdapter
import com.game.pwy.mvp.widget.TransitionPagerTitleView
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 搜索：one search box over three tabs (all, users, groups, titled by R.array.search_bar). A search
 * asks for the kind of the open tab, and so does turning to another tab while a keyword is typed.
 */
class AppSearchFragment : BaseSupportFragment<HomePresenter>(), HomeContract.View {
    /**
     * Tab titles; their count sets the number of tabs, and their order must match the page list.
     */
    @BindArray(R.array.search_bar)
    lateinit var titleList: Array<String>

    /**
     * Created along with this fragment; also used as fallbacks when no attached page of that class
     * is found.
     */
    private val allSearchFragment = AllSearchFragment.newInstance()
    private val userSearchFragment = UserSearchFragment.newInstance()
    private val groupSearchFragment = GroupSearchFragment.newInstance()
    /**
     * Built in initData, so showLoading and hideLoading depend on initData having run.
     */
    private lateinit var loadDialog: QMUITipDialog

    companion object {
        fun newInstance() = AppSearchFragment()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injection fills mPresenter, and this fragment is handed to HomeModule.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(HomeModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Puts the status bar in light mode when the view is created.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        return inflater.inflate(R.layout.fragment_app_search, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
        val viewPager = requireView().findViewById<ViewPager>(R.id.view_pager_app_search)
        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator_app_search)
        // Each tab title uses the slight color and turns dark when selected. Tapping a title moves
        // the pager to that index.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TransitionPagerTitleView(context)
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                titleView.text = titleList[index]
                titleView.normalColor = ContextCompat.getColor(context, R.color.common_text_slight_color)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                // Changing the page fires onPageSelected below, which may start a search.
                titleView.setOnClickListener { viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // A 3 dp line as wide as the title's text.
                indicator.lineHeight = ConvertUtils.dp2px(3F).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Forwards the pager's scrolling and selection to the tab strip.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // Page order follows titleList: all, users, groups. All three stay alive, so a result can
        // always reach its page.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = HomeViewPagerAdapter(childFragmentManager,
                arrayListOf<Fragment>(allSearchFragment, userSearchFragment, groupSearchFragment))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // With a keyword typed, moving to another tab searches that tab's kind; with no
            // keyword it only switches tabs.
            override fun onPageSelected(position: Int) {
                if (keyword().isNotEmpty()) search()
            }
        })

        // Returns true for every editor action, so the box handles all of them itself.
        requireView().findViewById<EditText>(R.id.et_app_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank keyword shows a tip instead of searching.
                if (keyword().isEmpty()) {
                    showMessage(getString(R.string.input_search_hint))
                } else {
                    KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_app_search))
                    search()
                }
            }
            true
        }
        requireView().findViewById<View>(R.id.tv_app_search_cancel).setOnClickListener { activity?.finish() }
    }

    /**
     * Trimmed, so a keyword of only spaces counts as empty.
     */
    private fun keyword() = requireView().findViewById<EditText>(R.id.et_app_search).text.toString().trim()

    private fun search() {
        // The index order matches the list given to HomeViewPagerAdapter, and any index past 1
        // asks for groups.
        when (requireView().findViewById<ViewPager>(R.id.view_pager_app_search).currentItem) {
            0 -> mPresenter?.requestSearchAllList(keyword())
            1 -> mPresenter?.requestSearchUserList(keyword())
            else -> mPresenter?.requestSearchGroupList(keyword())
        }
    }

    /**
     * The fragment manager may hold restored page instances rather than the ones created above. A
     * result therefore goes to the attached fragment of that class when there is one, and to the
     * fallback otherwise.
     */
    private inline fun <reified T : Fragment> page(fallback: T): T =
            childFragmentManager.fragments.filterIsInstance<T>().firstOrNull() ?: fallback

    override fun onGetAllSearchResult(result: SearchAllResult) {
        page(allSearchFragment).refreshUiData(result)
    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {
        // The user list is handed over as a new ArrayList.
        page(userSearchFragment).refreshUiData(ArrayList(result))
    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {
        page(groupSearchFragment).refreshUiData(result)
    }

    override fun onGetUserInfo(result: LoginResult) {
    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {
    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /**
     * Each message opens its own tip dialog, which a posted runnable closes 1500 ms later.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context).setTipWord(message).create()
        tipDialog.show()
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    override fun launchActivity(intent: Intent) {
    }

    /**
     * Closing means finishing the host activity, the same as the cancel button.
     */
    override fun killMyself() {
        activity?.finish()
    }
}
