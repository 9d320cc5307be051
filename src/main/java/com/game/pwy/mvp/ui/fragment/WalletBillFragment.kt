/*
 * Shows a paged list of wallet bill records, either recharge records (type 0) or income records
 * (type 1), and lets the user narrow it with a filter tag picked in a bottom dialog. initData
 * reads the type from the arguments, builds the top bar, list and loading dialog, then asks the
 * presenter for the filter options and the first page. Refresh, load-more and tag selection all
 * set pageNo and go through requestData, which sends pageNo and the current userType to the
 * presenter. launchActivity and killMyself only stop the swipe layout's refresh and load-more
 * indicators.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWalletComponent
import com.game.pwy.di.module.WalletModule
import com.game.pwy.http.entity.result.WalletBillDetailResult
import com.game.pwy.http.entity.result.WalletBillFilterData
import com.game.pwy.http.entity.result.WalletBillListData
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.presenter.WalletPresenter
import com.game.pwy.mvp.ui.adapter.WalletBillAdapter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.fragment_wallet_bill.*
import kotlinx.android.synthetic.main.tag_flow_wallet_filter.view.*
import javax.inject.Inject

class WalletBillFragment :
    BaseSwipeBackFragment<WalletPresenter>(), WalletContract.View {

    /**
     * mFragmentType 为 0 是充值记录，为 1 是收入记录
     */
    var mFragmentType = 0
    /**
     * Page to request next. Refresh and a filter change reset it to 1, and load-more adds one, so
     * two load-mores after a refresh ask for page 3.
     */
    var pageNo = 1
    /**
     * The lateinit lists and the adapter are filled by the inject call in setupFragmentComponent,
     * which must run before initData touches them.
     */
    @Inject
    lateinit var rvBilList: ArrayList<WalletBillListData>

    /**
     * Null means no type filter. It is passed to the presenter unchanged on every request.
     */
    var userType: Int? = null

    @Inject
    lateinit var walletBillList: ArrayList<WalletBillDetailResult>
    /**
     * Source of the filter tags. Each tag click rewrites every entry's isCheck, so the list also
     * holds the selection state.
     */
    @Inject
    lateinit var walletBillFilterList: ArrayList<WalletBillFilterData>
    @Inject
    lateinit var walletBillAdapter: WalletBillAdapter

    private lateinit var expendIv: ImageView
    private lateinit var expendTv: TextView
    private lateinit var filterRightView: View
    /**
     * True while the filter dialog is open. A click on the filter view then dismisses the dialog
     * instead of opening a second one. The dismiss listener resets it.
     */
    private var ivIsExpend: Boolean = false
    private lateinit var dialog: DialogPlus

    lateinit var loadDialog: QMUITipDialog

    //初始化 Loading 对话框
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(this.getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // WalletModule receives this fragment as the view the presenter reports back to.
        DaggerWalletComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .walletModule(WalletModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = attachToSwipeBack(inflater.inflate(R.layout.fragment_wallet_bill, container, false));
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the argument is missing, the current value (default 0) is kept.
        arguments?.let { mFragmentType = it.getInt("fragmentType", mFragmentType) }
        initTopBar()
        initRecycleView()
        iniQmuiLoadDialog()
        // The filter options are requested once per initData, separately from the paged bill
        // requests.
        mPresenter?.requestIncomeFilterList(mFragmentType)
        requestData()
    }

    private fun initRecycleView() {
        rv_wallet_bill.layoutManager = LinearLayoutManager(mContext)
        walletBillAdapter.bindToRecyclerView(rv_wallet_bill)
        walletBillAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view_common_recode, null))
        // A pull-to-refresh reloads from the first page with the same userType.
        srl_wallet_bill.setOnRefreshListener {
            pageNo = 1
            requestData()
        }
        srl_wallet_bill.setOnLoadMoreListener {
            pageNo += 1
            requestData()
        }
    }

    private fun requestData() {
        // Only type 1 sends its own type and turns on the adapter's isAdd flag. Any other value is
        // requested as type 0, so it is treated like recharge.
        if (mFragmentType == 1) {
            mPresenter?.requestIncomePayDetail(mFragmentType, pageNo, userType)
            walletBillAdapter.isAdd(true)
        } else mPresenter?.requestIncomePayDetail(0, pageNo, userType)
    }

    private fun initTopBar() {
        qtb_wallet_bill.setTitle(getString(if (mFragmentType == 0) R.string.recharge_recode else R.string.income_detail_title)).setTypeface(Typeface.DEFAULT_BOLD)
        filterRightView = LayoutInflater.from(context).inflate(R.layout.layout_top_bar_bill_filter, null)
        expendIv = filterRightView.findViewById(R.id.iv_wallet_bill_top_filter_expend)
        expendTv = filterRightView.findViewById(R.id.tv_wallet_bill_filter)
        qtb_wallet_bill.addRightView(filterRightView, R.id.qmui_top_right_btn)
        // The arrow icon shows the expanded state before the dialog opens. The dialog's dismiss
        // listener restores the icon.
        filterRightView.setOnClickListener {
            if (!ivIsExpend) {
                ivIsExpend = true
                expendIv.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_slight_expend)
                showFilterTypeDialog()
            } else dialog.dismiss()
        }
        qtb_wallet_bill.addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
    }

    private fun showFilterTypeDialog() {
        // A new dialog is built on every open, so the dialog field always refers to the one
        // currently shown.
        dialog = DialogPlus.newDialog(context)
            .setExpanded(false)
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(R.drawable.shape_slight_light_with_6dp_radius)
            .setContentHolder(ViewHolder(R.layout.dialog_wallet_bill_filter_bottom))
            .setOnDismissListener {
                expendIv.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_slight_collapsible)
                ivIsExpend = false
            }.create()
        dialog.show()
        val holderView = dialog.getHolderView()
        val layout = holderView.findViewById<TagFlowLayout>(R.id.rv_wallet_bill_filter_container)
        holderView.findViewById<TextView>(R.id.tv_wallet_bill_filter_cancel).setOnClickListener { dialog.dismiss() }
        // The adapter wraps the same list, so the isCheck changes made below appear after
        // notifyDataChanged.
        val adapter = TagsAdapter(walletBillFilterList)
        layout.adapter = adapter
        layout.setOnTagClickListener { _, position, _ ->
            var temPosition = 0
            // A counter walks the list to find the clicked index. For example, clicking index 2
            // sets userType to that entry's id and puts its name in the top bar, and every other
            // entry is unchecked.
            walletBillFilterList.forEach { billFilterData ->
                if (position == temPosition) {
                    userType = billFilterData.id
                    billFilterData.isCheck = true
                    expendTv.text = billFilterData.name
                } else billFilterData.isCheck = false
                // When the first tag is clicked, any entry with id 0 clears userType to null, so
                // the request goes out with no type filter.
                if (position == 0 && billFilterData.id == 0) {
                    userType = null
                }
                temPosition++
            }
            adapter.notifyDataChanged()
            dialog.dismiss()
            // A new filter starts again from the first page.
            pageNo = 1
            requestData()
            // Returning true marks the tag click as handled.
            true
        }
    }

    /**
     * Ends whichever indicator, refresh or load-more, is running.
     */
    override fun launchActivity(intent: Intent) {
        srl_wallet_bill.finishRefresh()
        srl_wallet_bill.finishLoadMore()
    }

    /**
     * Stops the load-more indicator and marks the list as having no more pages.
     */
    override fun killMyself() {
        srl_wallet_bill.finishLoadMore()
        srl_wallet_bill.finishLoadMoreWithNoMoreData()
    }

    /**
     * loadDialog is created in initData, so calling this before initData would fail on the
     * uninitialized property.
     */
    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /**
     * Messages from the presenter are ignored.
     */
    override fun showMessage(message: String) {
    }

    inner class TagsAdapter(data: List<WalletBillFilterData>) : com.zhy.view.flowlayout.TagAdapter<WalletBillFilterData>(data) {
        override fun getView(parent: FlowLayout, position: Int, item: WalletBillFilterData): View {
            // The checkbox mirrors the entry's isCheck and name. It is rebuilt from the list
            // whenever notifyDataChanged runs.
            var tag = LayoutInflater.from(mContext).inflate(R.layout.tag_flow_wallet_filter, parent, false)
            val cbTag = tag.cb_check_detail
            cbTag.isChecked = item.isCheck
            cbTag.text = item.name
            return tag
        }

    }

    companion object {
        /**
         * @param fragmentType 为 0 是充值记录，为 1 是收入记录
         */
        fun newInstance(fragmentType: Int) =
            WalletBillFragment().apply {
                // Set before the fragment is attached, so initData and initTopBar read the chosen
                // type; the arguments keep it when the system re-creates the fragment.
                mFragmentType = fragmentType
                arguments = Bundle().apply { putInt("fragmentType", fragmentType) }
            }
    }
}
