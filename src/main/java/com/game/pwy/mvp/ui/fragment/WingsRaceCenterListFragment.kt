/*
 * Shows one game's race levels as collapsible rows and loads a level's races only when its row is
 * expanded. initData reads the game and level list from the arguments, appends one collapsed
 * WingsRaceFatherItem per level to the injected raceMultiList and attaches the injected adapter,
 * which is also handed to the presenter's group-list request. Clicking a row container toggles its
 * isExpend flag, and expanding also asks the presenter for races. The fragment serves as the
 * adapter's callback for rule and join buttons and opens a reward dialog when reward data arrives.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsGroupManageData
import com.game.pwy.http.entity.result.WingsRaceFatherItem
import com.game.pwy.http.entity.result.WingsRaceLevel
import com.game.pwy.http.entity.result.WingsRaceListData
import com.game.pwy.http.entity.result.WingsRaceType
import com.game.pwy.http.entity.result.WingsRewardData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.activity.WingsActivity
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter
import com.game.pwy.mvp.widget.showWingsRaceAwardDialog
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_race_center_list.*

import javax.inject.Inject

class WingsRaceCenterListFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View,
    OnAdapterItemChildClick {

    var gameData: WingsRaceType? = null
    /**
     * Must be set by newInstance or the arguments before initData iterates it, or the lateinit
     * access throws.
     */
    lateinit var raceListType: ArrayList<WingsRaceLevel>

    private lateinit var loadDialog: QMUITipDialog

    @Inject
    lateinit var groupList: ArrayList<WingsGroupManageData>

    @Inject
    lateinit var raceMultiList: ArrayList<WingsRaceFatherItem>

    @Inject
    lateinit var mWingsRaceCenterListAdapter: WingsRaceCenterListAdapter

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Passing this into WingsModule gives the module this view; the inject call fills every
        // @Inject field before initData uses them.
        DaggerWingsComponent.builder()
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
        return inflater.inflate(R.layout.fragment_wings_race_center_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Arguments take priority over the fields set in newInstance. The hard cast throws if the
        // stored value is not a WingsRaceType, while the safe cast on the next line leaves
        // raceListType unchanged on a mismatch.
        arguments?.getSerializable("gameData")?.let { gameData = it as WingsRaceType }
        (arguments?.getSerializable("raceListType") as? ArrayList<WingsRaceLevel>)?.let { raceListType = it }

        // The dialog has to exist before showLoading or hideLoading run, so it is built before the
        // first presenter request.
        iniQmuiLoadDialog()

        // Requests page 1; the id is null when no gameData was supplied.
        mPresenter?.requestWingsGroupList(1,gameData?.id,mWingsRaceCenterListAdapter)

        rv_wings_race_center_list.isNestedScrollingEnabled = false
        rv_wings_race_center_list.layoutManager = LinearLayoutManager(this.context)
        rv_wings_race_center_list.adapter = mWingsRaceCenterListAdapter

        if(activity is WingsActivity){
            var view = LayoutInflater.from(context).inflate(R.layout.header_view_line_1px, null)
            mWingsRaceCenterListAdapter.addHeaderView(view)
        }

        //列表展示
        raceListType.forEach {
            val thirdWingsItem: ArrayList<WingsRaceListData> = ArrayList()

            val twoWingsItemX = WingsRaceFatherItem(
                "${gameData?.name}-${it.name}", isExpend = false, list = thirdWingsItem
            )

            raceMultiList.add(twoWingsItemX)
        }
        mWingsRaceCenterListAdapter.notifyDataSetChanged()
        // Registers this fragment so the adapter can route rule and join clicks to onItemRuleClick
        // and onItemJoinRaceClick.
        mWingsRaceCenterListAdapter.setWingsRaceCenterListAdapter(this)

        mWingsRaceCenterListAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.rl_wings_race_father_container -> {
                        // Expanding sets the flag before requesting, and no refresh happens here.
                        // If gameData is null, the row is marked expanded but nothing is
                        // requested.
                        if (!raceMultiList[position].isExpend) {
                            raceMultiList[position].isExpend = true
                            gameData?.let {
                                mPresenter?.requestWingsRaceList(
                                    raceListType,
                                    it, position
                                )
                            }
                        } else {
                            // Collapsing only clears the flag and redraws; the row's child list is
                            // left as it is.
                            raceMultiList[position].isExpend = false
                            mWingsRaceCenterListAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(this.context)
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
     * Each message gets its own dialog, dismissed after 1500 ms by a Handler bound to the calling
     * thread's looper.
     */
    override fun showMessage(message: String) {
        val mTipDialog = QMUITipDialog.Builder(this.context)
            .setTipWord(message)
            .create()
        mTipDialog.show()

        val handler = Handler()
        handler.postDelayed({
            mTipDialog.dismiss()
        }, 1500)
    }

    override fun onSupportInvisible() {
        rv_wings_race_center_list.visibility = View.GONE
    }
    override fun onSupportVisible() {
        // Every return to visibility requests page 1 of the group list again, then shows the list
        // that onSupportInvisible hid.
        mPresenter?.requestWingsGroupList(1,gameData?.id,mWingsRaceCenterListAdapter)
        rv_wings_race_center_list.visibility = View.VISIBLE
    }

    override fun getContextImp(): Context {
        // Throws if the fragment is not attached to a context.
        return this.context!!
    }

    companion object {
        fun newInstance(gameData: WingsRaceType,
            listType: ArrayList<WingsRaceLevel>): WingsRaceCenterListFragment {
            val fragment = WingsRaceCenterListFragment()
            fragment.gameData = gameData
            // Both are kept in the arguments too, so a recreated fragment restores them.
            fragment.raceListType = listType
            fragment.arguments = Bundle().apply {
                putSerializable("gameData", gameData)
                putSerializable("raceListType", listType)
            }
            return fragment
        }
    }


    override fun onItemRuleClick(raceId: Int) {
        mPresenter?.requestWingsRewardRule(raceId)
    }

    override fun onItemJoinRaceClick(raceId: Int, groupId: Int) {
        // A groupId of 0 means no team is selected, so a prompt is shown and no join request is
        // sent.
        if(groupId == 0){
            showMessage("请选择战队")
            return
        }
        mPresenter?.requestJoinWingsRace(raceId,groupId)
    }

    override fun onGetServerEntity(data: Any) {
        // Only reward data is handled; any other result type is ignored.
        if(data is WingsRewardData){
            showWingsRaceAwardDialog(context!!, data)
        }
    }

}
