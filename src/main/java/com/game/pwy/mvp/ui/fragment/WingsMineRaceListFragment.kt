/*
 * Lists the race levels of one game as collapsible groups for the current user's joined races.
 * initData builds one empty, collapsed group per level, hands the presenter to the adapter and
 * sets up the list. Tapping a group's container toggles it: opening it asks the presenter for that
 * game and level's joined races, and closing it only redraws. A QMUI loading dialog backs
 * showLoading and hideLoading, and the list is hidden while the fragment is not visible.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsGroupManageData
import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem
import com.game.pwy.http.entity.result.WingsRaceLevel
import com.game.pwy.http.entity.result.WingsRaceType
import com.game.pwy.http.entity.result.WingsRaceListData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsMineRaceCenterListAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import javax.inject.Inject

/**
 * @Description: 战盟竞赛二级让tabLevel + fragment的 fragment 每一个 tab 的 fragment的展示
 */
class WingsMineRaceListFragment : BaseSupportFragment<WingsPresenter>(),WingsContract.View,
    OnAdapterItemChildClick {

    companion object {
        /**
         * Both values are set on the new instance, not in arguments, so the two lateinit fields
         * are filled only when the fragment is built through this method, and initData reads them
         * without a check.
         */
        fun newInstance(
            gameData: WingsRaceType,
            listType:ArrayList<WingsRaceLevel>
        ): WingsMineRaceListFragment {
            val fragment = WingsMineRaceListFragment()
            fragment.gameData = gameData
            fragment.raceLevelType = listType
            return fragment
        }
    }

    lateinit var gameData : WingsRaceType
    lateinit var raceLevelType :ArrayList<WingsRaceLevel>
    /**
     * Created in initData by iniQmuiLoadDialog, so showLoading or hideLoading before that would
     * touch an uninitialized lateinit.
     */
    private lateinit var loadDialog: QMUITipDialog

    @Inject
    lateinit var groupList:ArrayList<WingsGroupManageData>

    @Inject
    lateinit var mWingsMineJoinRaceFatherResultItem:ArrayList<WingsMineJoinRaceFatherResultItem>

    @Inject
    lateinit var mWingsRaceCenterListAdapter:WingsMineRaceCenterListAdapter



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
        return inflater.inflate(
            R.layout.fragment_wings_race_center_list,
            container,
            false
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        // Adds one collapsed group with an empty list per race level, in raceLevelType order, so a
        // group's index is also its level's index. For game "A" with levels "X" and "Y", the
        // titles are "A-X" and "A-Y".
        raceLevelType.forEach {
            val list = arrayListOf<WingsRaceListData>()
            WingsMineJoinRaceFatherResultItem(gameData.name+"-"+it.name,false,list = list).apply {
                mWingsMineJoinRaceFatherResultItem.add(this)
            }
        }
        // The !! needs setupFragmentComponent to have injected the presenter before initData runs.
        mWingsRaceCenterListAdapter.setWingsPresenter(mPresenter!!)

        // With nested scrolling off, this list does not pass scroll events to a nested-scrolling
        // parent.
        requireView().findViewById<RecyclerView>(R.id.rv_wings_race_center_list).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv_wings_race_center_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_wings_race_center_list).adapter = mWingsRaceCenterListAdapter

        val view3 = LayoutInflater.from(context).inflate(
            R.layout.header_view_line_1px, null
        )

        // A 1px line view becomes the list header and sits above the groups.
        mWingsRaceCenterListAdapter.addHeaderView(view3)
        mWingsRaceCenterListAdapter.notifyDataSetChanged()
        // position indexes both the group list and raceLevelType, which holds only while the two
        // stay aligned as built above.
        mWingsRaceCenterListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rl_wings_race_father_container -> {
                    // Opening sets the flag first, then requests the joined races for this game id
                    // and level id along with position, and the adapter is not notified here.
                    // Closing clears the flag and redraws the whole list.
                    if (!mWingsMineJoinRaceFatherResultItem[position].isExpend){
                        mWingsMineJoinRaceFatherResultItem[position].isExpend = true
                        mPresenter?.requestMineJoinWingsRaceList(gameData.id,raceLevelType[position].id,position)
                    }else{
                        mWingsMineJoinRaceFatherResultItem[position].isExpend = false
                        mWingsRaceCenterListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context).apply {
            setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            setTipWord(getString(R.string.qmui_load_tip_word))
        }.create()
    }
    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val create = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        create.show()
        // The tip dismisses itself after 1500 ms through a Handler bound to the calling thread's
        // looper.
        Handler().postDelayed({
            create.dismiss()
        }, 1500)
    }

    /**
     * Hides the list while the fragment is not shown and makes it visible again in
     * onSupportVisible.
     */
    override fun onSupportInvisible() {
        requireView().findViewById<RecyclerView>(R.id.rv_wings_race_center_list).visibility = View.GONE
    }

    override fun onSupportVisible() {
        requireView().findViewById<RecyclerView>(R.id.rv_wings_race_center_list).visibility = View.VISIBLE
    }

    override fun getContextImp(): Context {
        return context!!
    }

    override fun onItemJoinRaceClick(
        raceId: Int,
        groupId: Int
    ) {
    }

    override fun onItemRuleClick(raceId: Int) {
    }

    override fun onGetServerEntity(data: Any) {
    }

}
