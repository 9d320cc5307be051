/*
 * Shows one ranking list, whose kind (points, capital or award) is fixed by the RankType passed to
 * newInstance. The type picks both the header title text and the numeric code sent to the
 * presenter. Injection supplies the list, adapter and layout manager. initData restores the type
 * from the arguments, then sets up the divider, adapter, empty view and header. Each time
 * onSupportVisible runs, it empties the list and requests that type's ranking again.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsRankListData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsRankChildAdapter
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_rank_child_list.*

import javax.inject.Inject

class WingsRankChildFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {
    /**
     * Set in newInstance, which also keeps it in the arguments for initData to restore in a
     * recreated fragment. Creating the fragment any other way leaves it uninitialized, and
     * initData and onSupportVisible then throw.
     */
    private lateinit var mRankType: RankType

    /**
     * Injected, and emptied on every onSupportVisible call before a new request is made.
     */
    @Inject
    lateinit var rankList: ArrayList<WingsRankListData>

    @Inject
    lateinit var mWingsRankListAdapter: WingsRankChildAdapter

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var loadDialog: QMUITipDialog


    /**
     * Must run before initData, which uses the injected lateinit fields.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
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
    ): View? {
        return inflater.inflate(R.layout.fragment_wings_rank_child_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Restores the type after recreation. If no argument is found, the value set by
        // newInstance stays.
        arguments?.getSerializable("rankType")?.let { mRankType = it as RankType }
        iniQmuiLoadDialog()
        // Adds a 1dp divider in the window background colour.
        rv_wings_rank_child_list.addItemDecoration(
            RecycleViewDivide(
                dividerColor = ContextCompat.getColor(context!!, R.color.window_background_color),
                dividerHeight = ConvertUtils.dp2px(1f)
            )
        )
        rv_wings_rank_child_list.layoutManager = layoutManager
        mWingsRankListAdapter.bindToRecyclerView(rv_wings_rank_child_list)
        mWingsRankListAdapter.setEmptyView(R.layout.empty_view_message_list)
        mWingsRankListAdapter.setRankType(mRankType)
        // Inflated with no parent because the adapter, not this call, attaches it to the list.
        val header = LayoutInflater.from(mContext).inflate(R.layout.header_wings_rank_list, null)
        val titleTV = header.findViewById<TextView>(R.id.tv_wings_rank_header_title)
        // Exhaustive over the three RankType values, so adding a value requires a branch here and
        // in onSupportVisible.
        when (mRankType) {
            RankType.POINT_RANK -> {
                titleTV.text = "积分"
            }
            RankType.CAPITAL_TYPE -> {
                titleTV.text = "资金"
            }
            RankType.AWARD_TYPE -> {
                titleTV.text = "奖金总额"
            }
        }
        // Set only after the title has been filled in, so the header appears with its text.
        mWingsRankListAdapter.setHeaderView(header)
    }

    /**
     * Maps each type to a request code: POINT_RANK to 2, CAPITAL_TYPE to 0, AWARD_TYPE to 1. The
     * codes do not follow the enum order; POINT_RANK has ordinal 0 but sends 2.
     */
    override fun onSupportVisible() {
        // Emptied first so that each request starts from an empty list.
        rankList.clear()
        when (mRankType) {
            RankType.POINT_RANK -> {
                mPresenter?.requestWingsWingsRankList(2)
            }
            RankType.CAPITAL_TYPE -> {
                mPresenter?.requestWingsWingsRankList(0)
            }
            RankType.AWARD_TYPE -> {
                mPresenter?.requestWingsWingsRankList(1)
            }
        }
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
     * Uses its own short-lived dialog, which is dismissed after 1500 ms, so loadDialog's state is
     * untouched.
     */
    override fun showMessage(message: String) {
        val loadDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        loadDialog.show()
        Handler().postDelayed({
            loadDialog.dismiss()
        }, 1500)
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getContextImp(): Context = context!!

    /**
     * Passed through the arguments as a Serializable, which enums are by default.
     */
    enum class RankType {
        POINT_RANK,
        CAPITAL_TYPE,
        AWARD_TYPE
    }

    companion object {
        /**
         * Sets mRankType and keeps it in the arguments. Every instance must be created here.
         */
        fun newInstance(rankType: RankType): WingsRankChildFragment {
            val fragment = WingsRankChildFragment()
            fragment.mRankType = rankType
            // The key "rankType" must match the one read in initData.
            fragment.arguments = Bundle().apply { putSerializable("rankType", rankType) }
            return fragment
        }
    }
}
