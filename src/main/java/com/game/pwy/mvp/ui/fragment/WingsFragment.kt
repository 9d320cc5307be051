/*
 * Hosts eight child pages under a four-column tab grid and keeps one of them visible inside
 * fl_wings_tab_container. Tapping a tab checks only that entry of the injected wingsTabList,
 * refreshes the adapter and shows the page in the same slot of fragments, so list order and slot
 * order must match. The hall page can also switch tabs through onClickTab. The presenter's loading
 * and message callbacks appear as tip dialogs.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsTabData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsTabAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_tab.*
import java.util.ArrayList
import javax.inject.Inject
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class WingsFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View, WingsHallFragment.OnClickToMineWingsTab {

    /**
     * Tab positions index this array directly, so it needs one slot per tab, in the same order as
     * wingsTabList.
     */
    private val fragments = arrayOfNulls<ISupportFragment>(8)

    /**
     * Both injected fields are set by the component built in setupFragmentComponent and can't be
     * read before that injection.
     */
    @Inject
    lateinit var wingsTabAdapter: WingsTabAdapter

    @Inject
    lateinit var wingsTabList: ArrayList<WingsTabData>

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
                .builder()
                .appComponent(appComponent)
                .wingsModule(WingsModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_tab, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

        iniQmuiLoadDialog()

        // Four tabs per row.
        rv_wings_tab.layoutManager = GridLayoutManager(context,4)
        wingsTabAdapter.bindToRecyclerView(rv_wings_tab)
        // The adapter position serves both as the list index marked checked and as the slot shown.
        wingsTabAdapter.setOnItemClickListener { _, _, position ->
            var index = 0
            for (item in wingsTabList){
                item.isChecked = index == position
                index++
            }
            // A full refresh is needed so that the previously checked tab also redraws as
            // unchecked.
            wingsTabAdapter.notifyDataSetChanged()

            // showHideFragment shows this page and hides the one now visible, so pages are not
            // rebuilt on each switch.
            showHideFragment(fragments[position])

        }

        addFragment()

        qtb_wings_tab.setTitle(getString(R.string.wings_title)).setTypeface(Typeface.DEFAULT_BOLD)
        // Alpha 0 hides the title bar's bottom divider.
        qtb_wings_tab.setBottomDividerAlpha(0)

        // addFragment must run first, or the array still holds nulls. Slot 0, the hall, is shown
        // and the other seven are loaded hidden; a recreated fragment keeps its restored pages.
        if (savedInstanceState == null) loadMultipleRootFragment(R.id.fl_wings_tab_container, 0, *fragments)

    }

    private fun addFragment(){
        // The hall receives this fragment as its OnClickToMineWingsTab callback, which calls
        // onClickTab. After a recreation the pages the system restored are reused, and the
        // restored hall gets the callback again.
        fragments[0] = findChildFragment(WingsHallFragment::class.java)?.also { it.onClickToMineWingsTab = this } ?: WingsHallFragment.newInstance(this)
        fragments[1] = findChildFragment(WingsRaceCenterFragment::class.java) ?: WingsRaceCenterFragment.newInstance()
        fragments[2] = findChildFragment(MineWingsFragment::class.java) ?: MineWingsFragment.newInstance()
        fragments[3] = findChildFragment(WingsRankingListFragment::class.java) ?: WingsRankingListFragment.newInstance()
        fragments[4] = findChildFragment(WingsNewsFragment::class.java) ?: WingsNewsFragment.newInstance()
        fragments[5] = findChildFragment(WingsRaceResultFragment::class.java) ?: WingsRaceResultFragment.newInstance()
        fragments[6] = findChildFragment(WingsRaceVideoFragment::class.java) ?: WingsRaceVideoFragment.newInstance()
        fragments[7] = findChildFragment(WingsProspectFragment::class.java) ?: WingsProspectFragment.newInstance()
    }

    private lateinit var loadDialog: QMUITipDialog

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
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        // Closes the tip after 1500 ms on the calling thread's looper.
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // Gives this fragment's transitions a horizontal slide animation.
        return DefaultHorizontalAnimator()
    }

    override fun getContextImp(): Context {
      return context!!
    }

    companion object {

        fun newInstance(): WingsFragment {
            return WingsFragment()
        }
    }

    /**
     * The hall calls this. The checked tab follows pos, but the page shown is always slot 2,
     * MineWingsFragment, whatever pos is.
     */
    override fun onClickTab(pos: Int) {
        var index = 0
        for (item in wingsTabList){
            item.isChecked = index == pos
            index++
        }
        wingsTabAdapter.notifyDataSetChanged()

        showHideFragment(fragments[2])
    }
}
