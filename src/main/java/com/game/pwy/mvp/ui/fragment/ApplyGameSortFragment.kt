/*
 * Shows the list of game categories a user can apply for, asking the presenter for it once when
 * initData runs. The injected adapter is bound to a vertical RecyclerView with an over-scroll
 * bounce effect. Of the presenter callbacks, only the loading pair does anything here, showing and
 * cancelling a dialog that initData creates first. Messages and the apply-info and skill-detail
 * results are ignored.
 */
package com.game.pwy.mvp.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.game.pwy.R
import com.game.pwy.di.component.DaggerApplyGameGodComponent
import com.game.pwy.di.module.ApplyGameGodModule
import com.game.pwy.http.entity.result.ApplySkillInfoDetail
import com.game.pwy.http.entity.result.GameSortDataList
import com.game.pwy.http.entity.result.MineSkillInfoData
import com.game.pwy.mvp.contract.ApplyGameGodContract
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_apply_game_sort.*
import java.util.ArrayList
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * 申请类型列表页面
 */

class ApplyGameSortFragment:BaseSwipeBackFragment<ApplyGameGodPresenter>(), ApplyGameGodContract.View {
    @Inject
    lateinit var gameSortList: ArrayList<GameSortDataList>
    @Inject
    lateinit var applyGodGameSortAdapter: ApplyGodGameSortAdapter
    /**
     * Never reassigned in this fragment, so every list request passes false.
     */
    private var isAddNewSkill=false                //是否是新增技能类型
    private lateinit var loadDialog: QMUITipDialog

    /**
     * Inflates the same layout as initView but without the swipe-back wrapper that initView adds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_apply_game_sort,container,false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerApplyGameGodComponent
            .builder()
            .appComponent(appComponent)
            .applyGameGodModule(ApplyGameGodModule(this))
            .build()
            .inject(this)
    }

    override fun initView(layoutinflater: LayoutInflater, viewGroup: ViewGroup?, bunder: Bundle?): View? {
        return attachToSwipeBack(
            LayoutInflater.from(context)
                .inflate(R.layout.fragment_apply_game_sort,viewGroup,false)
        )
    }

    override fun initData(bunder: Bundle?) {
        iniQmuiLoadDialog()
        // The only list request, made before the RecyclerView is bound, with the title and back
        // button set up after it.
        mPresenter?.requestApplyGameSortList(isAddNewSkill)
        qtb_apply_game_sort.setTitle(getString(R.string.mine_apply_god)).setTypeface(Typeface.DEFAULT_BOLD)
        qtb_apply_game_sort.addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
        // Passes this fragment to the adapter before the adapter is bound to the list.
        applyGodGameSortAdapter.setThisFragment(this)
        //绑定数据
        rv_apply_game_sort.layoutManager=LinearLayoutManager(context)
        // Binding attaches the adapter to the RecyclerView that was just given a vertical
        // LinearLayoutManager.
        applyGodGameSortAdapter.bindToRecyclerView(rv_apply_game_sort)
        //设置滑动过度效果
        OverScrollDecoratorHelper.setUpOverScroll(rv_apply_game_sort,OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    //初始化加载QMUI弹窗控件
    private fun iniQmuiLoadDialog(){
        // Must run before the request's loading callbacks, because showLoading and hideLoading use
        // the lateinit dialog.
        loadDialog= QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // Only closes the dialog, since this screen has no pull-to-refresh state to end.
        loadDialog.cancel()
    }

    /**
     * Messages from the presenter are dropped on this screen.
     */
    override fun showMessage(message: String) {}

    override fun onGetLastMineApplyInfo(result: MineSkillInfoData) {}

    override fun onGetSkillInfoDetail(result: ApplySkillInfoDetail) {}

    companion object {
        @JvmStatic
        fun newInstance(): ApplyGameSortFragment {
            return ApplyGameSortFragment()
        }
    }
}
