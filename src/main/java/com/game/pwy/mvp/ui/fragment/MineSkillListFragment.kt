/*
 * Shows the user's own skills as a list and opens screens to improve one skill or to add a new
 * one. Dagger fills the skill list and its adapter, and initData drives the apply-game-god
 * presenter. When no game list is cached under SP_SKILL_GAME_LIST, initData asks for the game sort
 * list; otherwise it asks for the user's skills directly. The loading dialog is created at the
 * start of initData, so showLoading and hideLoading depend on initData having run first.
 */
package com.game.pwy.mvp.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerApplyGameGodComponent
import com.game.pwy.di.module.ApplyGameGodModule
import com.game.pwy.http.entity.result.ApplySkillInfoDetail
import com.game.pwy.http.entity.result.MineSkillData
import com.game.pwy.http.entity.result.MineSkillInfoData
import com.game.pwy.mvp.contract.ApplyGameGodContract
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter
import com.game.pwy.mvp.ui.adapter.MineSkillListAdapter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_mine_skill_list.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import javax.inject.Inject

class MineSkillListFragment :
    BaseSwipeBackFragment<ApplyGameGodPresenter>(), ApplyGameGodContract.View {
    /**
     * Item clicks index this list by adapter position, so it has to hold the entries in the same
     * order as the rows the adapter shows.
     */
    @Inject
    lateinit var mineSkillList: ArrayList<MineSkillData>

    @Inject
    lateinit var mineSkillListAdapter: MineSkillListAdapter

    private lateinit var loadDialog: QMUITipDialog

    private fun iniQmuiLoadDialog() {
        this.loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineSkillListFragment =
            MineSkillListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine_skill_list, container, false)
    }

    /**
     * Builds the component with this fragment as the contract view and injects the fields above;
     * the list and adapter cannot be used before this has run.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerApplyGameGodComponent
            .builder()
            .appComponent(appComponent)
            .applyGameGodModule(ApplyGameGodModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        attachToSwipeBack(
            LayoutInflater.from(context)
                .inflate(R.layout.fragment_apply_game_sort, container, false)
        )

    override fun initData(bundle: Bundle?) {
        iniQmuiLoadDialog()
        // Without a cached game list, load the game sort list first
        val cachePlayList = SPUtils.getInstance().getString("SP_SKILL_GAME_LIST")
        // SPUtils returns an empty string when nothing is stored, so an empty value is read as "no
        // cached game list".
        if (cachePlayList.isEmpty()) {
            mPresenter?.requestApplyGameSortList(true)
        } else {
            mPresenter?.requestMineSkillList()
        }

        qtb_mine_skill_list.setTitle(getString(R.string.mine_skill_list))
            .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_mine_skill_list.addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
        rv_mine_skill_list.layoutManager = LinearLayoutManager(context)
        // The adapter is bound after the layout manager is set, so the RecyclerView already has
        // its layout when the adapter is attached.
        mineSkillListAdapter.bindToRecyclerView(rv_mine_skill_list)
        // Sends the tapped skill's id, game id and game name, all read from mineSkillList at the
        // same position, to the improve-skill screen.
        mineSkillListAdapter.setOnItemClickListener { adapter, view, position ->
            start(
                ApplyGodImproveSkillFragment.newInstance(
                    mineSkillList[position].id,
                    mineSkillList[position].gameId,
                    mineSkillList[position].gameName
                )
            )
        }
        OverScrollDecoratorHelper.setUpOverScroll(rv_mine_skill_list, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        rl_add_skill.setOnClickListener {
            start(
                ApplyGameSortFragment.newInstance()
            )
        }
    }
    /**
     * loadDialog is lateinit and only set in iniQmuiLoadDialog, so calling this before initData
     * throws.
     */
    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.cancel()
    }

    override fun showMessage(message: String) {

    }

    override fun onGetSkillInfoDetail(result: ApplySkillInfoDetail) {

    }

    override fun onGetLastMineApplyInfo(result: MineSkillInfoData) {

    }
}
