/*
 * Shows a paged list of wallet bill records in a pull-to-refresh list and lets the user narrow it
 * by bill type through a bottom dialog of tags. Dagger supplies the list adapter and the filter
 * list. initData builds the list and loading dialog, then asks the presenter for page 1 and the
 * filter options. Refresh, load-more and tag picks all go back through requestWingsIncomeList with
 * the current pageNo and searchType. The presenter's view callbacks only stop the refresh and
 * load-more indicators or toggle the loading dialog.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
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
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsBillAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.fragment_wings_wallet_bill.*

import javax.inject.Inject

class WingsWalletBillFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {
    @Inject
    lateinit var wingsBillAdapter: WingsBillAdapter
    /**
     * Assigned only in showFilterTypeDialog; the toggle branches dismiss it only when ivIsExpend
     * is true, and that flag is set just before the dialog is built.
     */
    private lateinit var dialog: DialogPlus

    /**
     * The tag dialog reads this same list and flips its isCheck flags in place, so the last choice
     * stays checked the next time the dialog opens.
     */
    @Inject
    lateinit var wingsBillFilterList: ArrayList<WingsBillFilterData>
    /**
     * True while the filter dialog is showing; set just before the dialog opens and cleared only
     * by its dismiss listener.
     */
    private var  ivIsExpend = false
    /**
     * Number of the page last requested: refresh resets it to 1 and load-more increments it first,
     * so two load-mores after a refresh request page 3.
     */
    var pageNo = 1
    /**
     * Null means no type filter; it is sent with every refresh, load-more and tag-driven reload.
     */
    var searchType: Int? = null
    lateinit var loadDialog: QMUITipDialog
    /**
     * Must run before any request, because showLoading calls show on this lateinit dialog.
     */
    private fun iniQmuiLoadDialog(){
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()

    }
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The module is given this fragment as the contract view.
        DaggerWingsComponent.builder().appComponent(appComponent).wingsModule(WingsModule(this))
            .build().inject(this)
    }
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_wallet_bill, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecycleView()
          // Built before the first request so a loading callback can find the dialog.
          iniQmuiLoadDialog()
        mPresenter?.requestWingsIncomeList(pageNo)
        mPresenter?.requestWingsBillFilterData()
    }

    private fun initRecycleView() {
        rv_wallet_bill.layoutManager = LinearLayoutManager(mContext)
        wingsBillAdapter.bindToRecyclerView(rv_wallet_bill)
        // The empty view has its own filter row, so the filter can still be opened when the list
        // has no rows.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_wings_bill, null)
        val llFilter: LinearLayout = emptyView.findViewById(R.id.ll_empty_bill_filter)
        val ivEpandFilter: ImageView = emptyView.findViewById(R.id.iv_empty_bill_top_filter_expend)
        wingsBillAdapter.setEmptyView(emptyView)
        // Load-more stays off while the rows do not fill the screen.
        srl_wallet_bill.setEnableLoadMoreWhenContentNotFull(false)
        srl_wallet_bill.setOnRefreshListener {
            pageNo = 1
            mPresenter?.requestWingsIncomeList(pageNo,searchType)
        }
        srl_wallet_bill.setOnLoadMoreListener {
            pageNo += 1
            mPresenter?.requestWingsIncomeList(pageNo,searchType)
        }
        // The first tap opens the dialog and a second tap closes it; no label is passed, so only
        // the icon changes.
        llFilter.setOnClickListener {
            if(ivIsExpend.not()){
                ivIsExpend = true
                ivEpandFilter.background =
                    ContextCompat.getDrawable(context!!, R.mipmap.icon_slight_expend)
                showFilterTypeDialog(ivEpandFilter,null)
            } else{
                dialog.dismiss()
            }
        }
        wingsBillAdapter.setOnItemChildClickListener { _, view1, position ->
            when (view1.id) {
                R.id.tv_wings_bill_filter -> {
                    // Looks up the expand icon in the same adapter row as the tapped label; the
                    // cast assumes that row contains the icon.
                    val ivExpend =
                        wingsBillAdapter.getViewByPosition(position, R.id.iv_wallet_bill_top_filter_expend) as ImageView
                    val tvExpend = view1.findViewById<TextView>(R.id.tv_wings_bill_filter)
                    if(ivIsExpend.not()){
                        ivIsExpend = true
                        ivExpend.background =
                            ContextCompat.getDrawable(context!!, R.mipmap.icon_slight_expend)
                        showFilterTypeDialog(ivExpend,tvExpend)
                    } else{
                        dialog.dismiss()
                    }

                }
            }

        }
    }



    companion object {
        var filterName = "筛选"
        fun newInstance():WingsWalletBillFragment{
            return WingsWalletBillFragment()
        }

    }



    /**
     * Builds a new dialog on each call and overwrites the dialog field.
     */
    private fun showFilterTypeDialog(expendIv: ImageView, expendTv: TextView?) {
        dialog = DialogPlus.newDialog(context)
            .setExpanded(false)
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(R.drawable.shape_slight_light_with_6dp_radius)
            .setContentHolder(ViewHolder(R.layout.dialog_wallet_bill_filter_bottom))
            .setOnDismissListener {
                // Runs on every way of closing the dialog, including cancel, a tag pick and the
                // toggle tap, so the icon and flag always reset together.
                expendIv.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_slight_collapsible)
                ivIsExpend = false
            }
            .create()
        dialog.show()
        val filterView = dialog.holderView
        val filterContainer: TagFlowLayout = filterView.findViewById(R.id.rv_wallet_bill_filter_container)
        filterView.findViewById<TextView>(R.id.tv_wallet_bill_filter_cancel).setOnClickListener {
            dialog.dismiss()
        }
        val adapterTag = TagsAdapter(wingsBillFilterList)
        filterContainer.adapter = adapterTag
        filterContainer.setOnTagClickListener { _, position, _ ->
            var i =0
            // Marks only the tapped index as checked; tapping index 2 of 4 takes item 2's key,
            // value and label and unchecks the other three.
            while (wingsBillFilterList.size > i) {
                val item = wingsBillFilterList[i]
                if(position == i) {
                    searchType = item.key
                    item.isCheck = true
                    filterName = item.value
                    expendTv?.text = item.value
                } else{
                    item.isCheck = false
                }
                // choosing the first entry with key 0 clears the filter
                if(position == 0 && item.key == 0){
                    searchType = null
                }
                i++
            }
            adapterTag.notifyDataChanged()
            dialog.dismiss()
            // A new filter changes the result set, so paging restarts from page 1.
            pageNo = 1
            mPresenter?.requestWingsIncomeList(pageNo,searchType)
            true
        }
    }
    inner class TagsAdapter(data: List<WingsBillFilterData>) : TagAdapter<WingsBillFilterData>(data) {
        override fun getView(parent: FlowLayout, position: Int, item: WingsBillFilterData): View {
            // Each tag is a fresh checkbox view whose state mirrors isCheck and whose text is the
            // item's value.
            val convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_flow_wallet_filter, parent, false)
            val checkBox = convertView.findViewById<CheckBox>(R.id.cb_check_detail)
            checkBox.isChecked = item.isCheck
            checkBox.text = item.value
            return convertView
        }
    }

    /**
     * The intent is ignored; this callback only ends both indicators.
     */
    override fun launchActivity(intent: Intent) {
        srl_wallet_bill.finishRefresh()
        srl_wallet_bill.finishLoadMore()
    }

    /**
     * Ends loading and marks the list footer as having no more data.
     */
    override fun killMyself() {
        srl_wallet_bill.finishLoadMore()
        srl_wallet_bill.finishLoadMoreWithNoMoreData()
    }

    override fun showMessage(message: String) {

    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getContextImp(): Context {
        return context!!
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // Ends both indicators, whichever one started the request.
        srl_wallet_bill.finishRefresh()
        srl_wallet_bill.finishLoadMore()
        loadDialog.dismiss()
    }
}
