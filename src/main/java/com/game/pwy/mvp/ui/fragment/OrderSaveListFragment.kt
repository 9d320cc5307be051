/*
 * Shows one orderStatus's save orders as a paged list with pull-to-refresh and load-more. Dagger
 * injects the presenter, the adapter and the shared orderSaveList, with this fragment as the
 * WalletContract view. requestData picks a presenter call by orderStatus, and the call always uses
 * the current pageNo. The gesture listeners and onSupportVisible change pageNo before each
 * request. The presenter reports back through hideLoading, launchActivity (clear and reload) and
 * killMyself (no more pages).
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.cesgroup.numpickerview.NumberPickerView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWalletComponent
import com.game.pwy.di.module.WalletModule
import com.game.pwy.http.entity.result.OrderSaveListResult
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.presenter.WalletPresenter
import com.game.pwy.mvp.ui.adapter.OrderSaveAdapter
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import javax.inject.Inject

class OrderSaveListFragment : BaseSupportFragment<WalletPresenter>(), WalletContract.View {
    @Inject lateinit var orderSaveAdapter: OrderSaveAdapter
    /**
     * Click handlers index this list by adapter position, so its order must match the rows the
     * adapter shows.
     */
    @Inject lateinit var orderSaveList: ArrayList<OrderSaveListResult>

    private lateinit var loadDialog: QMUITipDialog

    /**
     * A value of 1 loads through requestMineSaveOrderData, and any other value loads through
     * requestSaveToMineOrderList.
     */
    var orderStatus = 0
    /**
     * Pages start at 1. Refresh, becoming visible and launchActivity reset it to 1, and load-more
     * adds one.
     */
    var pageNo = 1

    companion object {
        fun newInstance(orderStatus: Int): OrderSaveListFragment {
            val fragment = OrderSaveListFragment()
            fragment.orderStatus = orderStatus
            // The value is also put in arguments, so a fragment the system recreates without this
            // factory can restore it in initData.
            fragment.arguments = Bundle().apply { putInt("orderStatus", orderStatus) }
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The build injects the adapter, the list and the presenter into this fragment.
        DaggerWalletComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .walletModule(WalletModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mine_order_list, container, false)
    }

    private fun iniQmuiLoadDialog(){
        // Built once and reused by showLoading and hideLoading, so it must exist before either
        // runs; initData creates it first for that reason.
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the key is missing, the value set by newInstance is kept.
        arguments?.let { orderStatus = it.getInt("orderStatus", orderStatus) }
        iniQmuiLoadDialog()
        initRecycleView()
    }


    private fun requestData(){
        if (orderStatus == 1) {
            mPresenter?.requestMineSaveOrderData(pageNo, orderStatus)
        } else {
            mPresenter?.requestSaveToMineOrderList(pageNo, orderStatus)
        }
    }

    private fun initRecycleView() {
        requireView().findViewById<RecyclerView>(R.id.rv_mine_order_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_mine_order_list).addItemDecoration(
            RecycleViewDivide(
                divideHeight = ConvertUtils.dp2px(10f),
                divideColor = ContextCompat.getColor(requireContext(), R.color.window_background_color)
            )
        )
        orderSaveAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_mine_order_list))
        // The adapter displays this view in place of rows while it has no data.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_message_list, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_content).text = "暂无数据"
        orderSaveAdapter.emptyView = emptyView
        orderSaveAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.qbtn_item_save_order_user -> {
                    displayUseSaveOrderDialog(position)
                }
                R.id.qbtn_item_save_order_refund -> {
                    // Refund sends the id of the order at the clicked position straight to the
                    // presenter, with no dialog.
                    mPresenter?.requestSaveOrderRefund(orderSaveList.get(position).id)
                }
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).setOnRefreshListener {
            // Load-more is switched off during a refresh, and refresh is switched off during a
            // load-more, so only one gesture drives a request; hideLoading turns both back on.
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).setEnableLoadMore(false)
            pageNo = 1
            requestData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).setOnLoadMoreListener {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).setEnableRefresh(false)
            // For example, after page 1 has loaded, this asks for page 2 while keeping the same
            // orderStatus.
            pageNo += 1
            requestData()
        }

    }

    private fun displayUseSaveOrderDialog(position: Int){
        val customDialog =
            MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).customView(
                R.layout.dialog_bottom_order_save_use,
                noVerticalPadding = true
            )

        customDialog.show()

        val dialogView = customDialog.getCustomView()

        dialogView.findViewById<ImageView>(R.id.iv_close_evaluation_dialog).setOnClickListener { v: View? ->
            customDialog.dismiss()
        }
        val gameNameText=dialogView.findViewById<TextView>(R.id.tv_order_num)
        // The picker's maximum is what remains on the order: with gameTime 10 and usageNum 3, up
        // to 7 can be chosen.
        val dialogNumPicker =dialogView.findViewById<NumberPickerView>(R.id.npv_content)

        // remaining usable count of this save order
        dialogNumPicker.setMaxValue(orderSaveList.get(position).gameTime-orderSaveList.get(position).usageNum)
        gameNameText.text=orderSaveList.get(position).gameName
        // Both the start value and the floor are 1, so a use request always asks for at least one.
        dialogNumPicker.setCurrentNum(1)
        dialogNumPicker.setMinDefaultNum(1)

        dialogView.findViewById<QMUIRoundButton>(R.id.qbtn_order_save_use).setOnClickListener { view ->
            customDialog.dismiss()
            // The dialog is dismissed first; then the order id and the picker's current text are
            // passed to the presenter.
            val orderId=orderSaveList.get(position).id
            val num=dialogNumPicker.getNumText()
            mPresenter?.requestSaveOrderUser(orderId,num)
        }

    }

    override fun onSupportVisible() {
        // The list reloads from page 1 every time the fragment becomes visible, but the existing
        // list is not cleared here, unlike in launchActivity.
        pageNo = 1
        requestData()

        requireView().findViewById<RecyclerView>(R.id.rv_mine_order_list).visibility = View.VISIBLE
    }

    override fun onSupportInvisible() {
        requireView().findViewById<RecyclerView>(R.id.rv_mine_order_list).visibility = View.GONE
    }

    override fun showLoading() {
       loadDialog.show()
    }

    override fun hideLoading() {
        // Both indicators are finished whichever gesture started the request, and both gestures
        // are re-enabled to undo the switch made in the listeners.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).setEnableLoadMore(true)
        loadDialog.hide()
    }

    override fun showMessage(message: String) {
        // Each message gets its own tip, closed 1500 ms later by a Handler on the calling thread's
        // looper.
        val tip = QMUITipDialog.Builder(context).setTipWord(message).create()
        tip.show()
        Handler().postDelayed(object : Runnable {
            override fun run() {
                tip.dismiss()

            }

        }, 1500)
    }

    /**
     * The intent is ignored; the presenter's call here acts as a reload that empties the list and
     * fetches page 1 again.
     */
    override fun launchActivity(intent: Intent) {
        orderSaveList.clear()
        pageNo = 1
        requestData()
    }

    /**
     * Ends the load-more state and marks the footer as having no more data; the fragment itself
     * stays open.
     */
    override fun killMyself() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_mine_order_list).finishLoadMoreWithNoMoreData()
    }
}
