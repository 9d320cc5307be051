/*
 * Shows a paged list of point bill records with a bottom-sheet type filter, as the view side of
 * the wings contract. Dagger fills the lists, adapter and presenter, and then initData binds the
 * adapter, builds the loading dialog and asks for page 1 plus the filter options. Refresh,
 * load-more and tag taps all call requestWingsPointList with the shared pageNo and searchType.
 * launchActivity and killMyself stop the refresh and load-more indicators rather than navigating
 * or closing.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsBillFilterData
import com.game.pwy.http.entity.result.WingsPointBillList
import com.game.pwy.http.entity.result.WingsPointListData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsPointBillAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_wings_wallet_bill.*

class WingsPointBillFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    // Filter key sent with each refresh, load-more and filter request. Null means no type filter.
    var searchType : Int? = null
    @Inject
    lateinit var rvPointList: ArrayList<WingsPointListData>

    @Inject
    lateinit var wingsPointBillList: ArrayList<WingsPointBillList>

    @Inject
    lateinit var wingsBillFilterList: ArrayList<WingsBillFilterData>

    @Inject
    lateinit var wingsPointAdapter: WingsPointBillAdapter

    // Reset to 1 on refresh and on a new filter choice, and incremented before each load-more
    // request.
    var pageNo = 1

    lateinit var  loadDialog : QMUITipDialog
    // Must run before showLoading or hideLoading, because loadDialog is lateinit.
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    // Passes this fragment into the module as the view and fills the @Inject fields, so the lists
    // and adapter exist before initData uses them.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent.builder()
                .appComponent(appComponent)
                .wingsModule(WingsModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_wallet_bill, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecycleView()
        iniQmuiLoadDialog()
        mPresenter?.requestWingsPointList(pageNo)
        mPresenter?.requestWingsPointBillFilterData()
    }

    // True while the filter dialog is open. The empty-view and header triggers share it, so a
    // second tap dismisses the dialog instead of opening another. Only the dialog's dismiss
    // listener clears it.
    private var ivIsExpend = false
    private lateinit var dialog: DialogPlus
    private fun initRecycleView() {
        rv_wallet_bill.layoutManager = LinearLayoutManager(mContext)
        wingsPointAdapter.bindToRecyclerView(rv_wallet_bill)
        // Shown in place of the list when the adapter has no rows. It has its own filter trigger,
        // so filtering is still reachable when a result is empty.
        val emptyAction: View = LayoutInflater.from(context).inflate(R.layout.empty_view_wings_bill, null)
        val rlEmptyFilter = emptyAction.findViewById<LinearLayout>(R.id.ll_empty_bill_filter)
        val ivEmptyFilter = emptyAction.findViewById<ImageView>(R.id.iv_empty_bill_top_filter_expend)
        wingsPointAdapter.emptyView = emptyAction

        // Keeps a short first page from immediately triggering a page 2 request.
        srl_wallet_bill.setEnableLoadMoreWhenContentNotFull(false)
        srl_wallet_bill.setOnRefreshListener {
            pageNo = 1
            mPresenter?.requestWingsPointList(pageNo,searchType)
        }
        srl_wallet_bill.setOnLoadMoreListener {
            pageNo += 1
            mPresenter?.requestWingsPointList(pageNo,searchType)
        }

        //空布局内筛选
        rlEmptyFilter.setOnClickListener {
            if (!ivIsExpend) {
                ivIsExpend = true
                ivEmptyFilter.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_slight_expend)
                showFilterTypeDialog(ivEmptyFilter, null)
            } else {
                dialog.dismiss()
            }
        }

        // header 的title筛选
        wingsPointAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The arrow icon is looked up by adapter position, and the label is passed in so
                // the chosen filter name can be written back to it.
                R.id.tv_wings_bill_filter -> {
                    val iv = wingsPointAdapter.getViewByPosition(position, R.id.iv_wallet_bill_top_filter_expend) as ImageView
                    val tv = view.findViewById<TextView>(R.id.tv_wings_bill_filter)
                    if (!ivIsExpend) {
                        ivIsExpend = true
                        iv.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_slight_expend)
                        showFilterTypeDialog(iv, tv)
                    } else {
                        dialog.dismiss()
                    }
                }
            }
        }

    }


    inner class TagsAdapter(data: List<WingsBillFilterData>) : com.zhy.view.flowlayout.TagAdapter<WingsBillFilterData>(data) {
        /**
         * Each tag is inflated fresh, with its checked state and bold text both following
         * item.isCheck, so a new selection shows only after notifyDataChanged.
         */
        override fun getView(parent: FlowLayout, position: Int, item: WingsBillFilterData): View {
            val flowItem: View = LayoutInflater.from(mContext).inflate(R.layout.tag_flow_wallet_filter, parent, false)
            val cb = flowItem.findViewById<CheckBox>(R.id.cb_check_detail)
            cb.isChecked = item.isCheck
            if (item.isCheck) {
                cb.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                cb.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            cb.text = item.value
            return flowItem
        }
    }

    // Lists wingsBillFilterList as tags in a bottom dialog. expendTv is null when called from the
    // empty view, so only the header label gets the new text. Dismissing the dialog by any route
    // restores the collapsed arrow and clears ivIsExpend.
    private fun showFilterTypeDialog(expendIv: ImageView, expendTv: TextView?) {
        dialog = DialogPlus.newDialog(context)
                .setExpanded(false)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.shape_slight_light_with_6dp_radius)
                .setContentHolder(ViewHolder(R.layout.dialog_wallet_bill_filter_bottom))
                .setOnDismissListener {
                    expendIv.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_slight_collapsible)
                    ivIsExpend = false
                }
                .create()

        dialog.show()
        val holderView = dialog.holderView
        val flowLayout = holderView.findViewById<TagFlowLayout>(R.id.rv_wallet_bill_filter_container)
        val tv_close = holderView.findViewById<TextView>(R.id.tv_wallet_bill_filter_cancel)
        tv_close.setOnClickListener { dialog.dismiss() }

        val adapter = TagsAdapter(wingsBillFilterList)
        flowLayout.adapter = adapter
        // Checks only the tapped tag and takes its key and value. For example, tapping position 2
        // whose key is 5 sets searchType to 5. Tapping position 0 when a tag has key 0 leaves
        // searchType null. The dialog then closes and page 1 is requested with the new type.
        flowLayout.setOnTagClickListener { view, position, parent ->
            var i = 0
            for (tag in wingsBillFilterList) {
                if (position == i) {
                    searchType = tag.key
                    tag.isCheck = true
                    // Kept in the companion object, so every instance of this fragment shares the
                    // label. It stays at its default until a tag is chosen.
                    filterName = tag.value
                    expendTv?.text = tag.value
                } else {
                    tag.isCheck = false
                }
                if (position == 0 && tag.key == 0){
                    searchType = null
                }
                i++
            }
            adapter.notifyDataChanged()
            dialog.dismiss()
            pageNo = 1
            mPresenter?.requestWingsPointList(pageNo, searchType)
            true
        }
    }

    // Stops both the refresh and load-more indicators, without using the intent.
    override fun launchActivity(intent: Intent) {
        srl_wallet_bill.finishRefresh()
        srl_wallet_bill.finishLoadMore()
    }

    // Marks the list as exhausted, so further pull-ups request no more pages.
    override fun killMyself() {
        srl_wallet_bill.finishLoadMore()
        srl_wallet_bill.finishLoadMoreWithNoMoreData()
    }

    override fun getContextImp(): Context {
        return context!!
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {

    }

    companion object {
        var filterName = "筛选"
        fun newInstance(): WingsPointBillFragment {
            return WingsPointBillFragment()
        }
    }
}
