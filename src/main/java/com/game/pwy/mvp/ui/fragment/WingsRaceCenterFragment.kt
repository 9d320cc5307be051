/*
 * Shows race lists split into tabs, one tab per race type. initData asks the presenter for all
 * race types. When onGetServerEntity receives them, it appends a title and a
 * WingsRaceCenterListFragment for each type, builds the tab strip and selects the first page.
 * mFragmentContainerHelper keeps the strip's highlight in step, while switchPages swaps child
 * fragments in the container by hiding and showing them. Tab index and list index must stay equal
 * for the strip and the pages to agree.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.WingsRaceAllTypeData
import com.game.pwy.http.entity.result.WingsRaceLevel
import com.game.pwy.http.entity.result.WingsRaceType
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter
import com.game.pwy.mvp.widget.TransitionPagerTitleView
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import javax.inject.Inject
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class WingsRaceCenterFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {


    private var gameList: List<GameDetailData> = arrayListOf()       //游戏列表
    private var wingRaceLevelList: ArrayList<WingsRaceLevel> = arrayListOf()         //赛事级别
    private var wingRaceTypeList: ArrayList<WingsRaceType> = arrayListOf()         //赛事类别

    /**
     * One page per race type, in server order. Index i here is tab i and child fragment tag "i".
     */
    private var mFragmentList: ArrayList<WingsRaceCenterListFragment> = arrayListOf()                 //fragment列表
    /**
     * Read live by the navigator adapter's getCount and getTitleView.
     */
    private var magicTabList: ArrayList<String> = arrayListOf()

    private var chooseRaceGamePos = 0

    private lateinit var loadDialog: QMUITipDialog
    private var mTradeOptionsPickerBuilder: OptionsPickerView<String>? = null

    @Inject
    lateinit var mWingsRaceCenterListAdapter: WingsRaceCenterListAdapter

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent.builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this@WingsRaceCenterFragment))
            .build().inject(this@WingsRaceCenterFragment)
    }



    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_race_center, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Created before the request below, because showLoading would throw on the lateinit
        // loadDialog if it ran first.
        iniQmuiLoadDialog()
        mPresenter?.requestWingsAllRaceType()
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(resources.getString(R.string.qmui_load_tip_word))
            .create()
    }


    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        // Its own local dialog, so a message never dismisses the loading dialog. It closes after
        // 1500 ms on the calling thread's looper.
        val loadDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        loadDialog.show()
        Handler().postDelayed({
            loadDialog.dismiss()
        }, 1500)
    }


    override fun getContextImp(): Context {
        return requireContext()
    }

    /**
     * 切换fragment
     */
    private fun switchPages(pos: Int) {
        // pos must lie in 0 until mFragmentList.size, or the lookup below throws.
        val ft = childFragmentManager.beginTransaction()
        for (index in 0 until mFragmentList.size) {
            if (index != pos) {
                val fragment = mFragmentList[index]
                // A page that was never added has nothing to hide. It is skipped here and added
                // only when it is first selected.
                if (fragment.isAdded) {
                    ft.hide(fragment)
                }
            }
        }

        val fragment = mFragmentList[pos]
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            // The tag is the index, the same string onGetServerEntity looks up, so the page can be
            // found again after a restore. For example, the third page gets tag "2".
            ft.add(R.id.fl_wings_fragment_container, fragment, "$pos")
        }
        // Commits even after state has been saved instead of throwing, at the cost that the change
        // may be lost on restore.
        ft.commitAllowingStateLoss()
    }

    override fun onGetServerEntity(data: Any) {
        when (data) {
            is WingsRaceAllTypeData -> {
                // These fields now refer to the server's lists themselves.
                wingRaceLevelList = data.listLevel
                wingRaceTypeList = data.listType

                // Tab titles and fragments are appended in the same loop, so tab index i always
                // matches mFragmentList[i]. A page the system restored (tagged with its index) is
                // reused rather than covered by a new one.
                wingRaceTypeList.forEach {
                    magicTabList.add(it.name)
                    // For the third type, mFragmentList.size is 2, so the lookup uses tag "2",
                    // which matches what switchPages gives that page. Each new page gets its own
                    // type plus the full level list.
                    mFragmentList.add(childFragmentManager.findFragmentByTag("${mFragmentList.size}") as? WingsRaceCenterListFragment
                            ?: WingsRaceCenterListFragment.newInstance(it,data.listLevel))
                }
                initMagicIndicatorView(data)
                // Guards the index-0 calls: an empty type list would make mFragmentList[0] throw.
                if (mFragmentList.isNotEmpty()) {
                    // Passing false selects the first tab without the animation that taps get. The
                    // first page is then shown.
                    mFragmentContainerHelper.handlePageSelected(0,false)
                    switchPages(0)
                }
            }
        }
    }

    /**
     * Initialized at construction, so declaring it below its first use is harmless: every call to
     * it happens after construction.
     */
    private val mFragmentContainerHelper = FragmentContainerHelper()

    private fun initMagicIndicatorView(data: WingsRaceAllTypeData) {
        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator_race_center)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return magicTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return TransitionPagerTitleView(context).apply {
                    textSize = 16F
                    text = magicTabList[index]
                    // Each tab is a third of the screen width: on a 1080 px wide screen, 360 px.
                    width = McaUtils.getScreenWidth(context)/3
                    normalColor = ContextCompat.getColor(context, R.color.common_text_slight_color)
                    selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                    setOnClickListener {
                        // Moves the highlight through the helper, then switches the visible page,
                        // with both using the same index.
                        mFragmentContainerHelper.handlePageSelected(index)
                        switchPages(index)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // The line width follows the title's content. The line is 6 dp tall and
                    // shifted by a 16 dp yOffset.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    lineHeight = ConvertUtils.dp2px(6F).toFloat()
                    yOffset = ConvertUtils.dp2px(16F).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                }
            }
        }
        magicIndicator.navigator = commonNavigator
        // From here on, handlePageSelected on the helper drives this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator)
    }



    companion object {
        fun newInstance(): WingsRaceCenterFragment {
            return WingsRaceCenterFragment()
        }
    }

}
