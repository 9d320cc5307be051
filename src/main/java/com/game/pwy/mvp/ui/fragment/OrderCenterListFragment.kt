package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.game.pwy.R
import com.game.pwy.di.component.DaggerWalletComponent
import com.game.pwy.di.module.WalletModule
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.game.pwy.http.entity.result.OrderNowCenterListResult
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.presenter.WalletPresenter
import com.game.pwy.mvp.ui.adapter.OrderCenterAdapter
import com.game.pwy.mvp.ui.adapter.OrderNowCenterAdapter
import com.game.pwy.mvp.ui.listener.OnItemClickListener
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_mine_order_list.*

/**
 * One tab of the order center: type 1 lists the orders I placed, type 2 the orders I received. The
 * orders under way head the list with their actions (orderNowBowCenterAdapter); the finished ones
 * follow under the history title and page with load-more (orderCenterAdapter).
 */
class OrderCenterListFragment : BaseSupportFragment<WalletPresenter>(), WalletContract.View {
    @Inject
    lateinit var orderList: ArrayList<OrderCenterListResult>
    @Inject
    lateinit var orderCenterAdapter: OrderCenterAdapter
    @Inject
    lateinit var orderNowList: ArrayList<OrderNowCenterListResult>
    @Inject
    lateinit var orderNowBowCenterAdapter: OrderNowCenterAdapter

    var orderType = 1
    var pageNo = 1
    lateinit var onItemClickListener: OnItemClickListener
    // The order center's top bar, where the received tab adds its "一键完成" button.
    lateinit var mQMUITopBar: QMUITopBar
    private lateinit var historyHeaderView: View
    private lateinit var loadDialog: QMUITipDialog

    companion object {
        fun newInstance(type: Int, listener: OnItemClickListener, topBar: QMUITopBar): OrderCenterListFragment {
            val fragment = OrderCenterListFragment()
            fragment.orderType = type
            fragment.onItemClickListener = listener
            fragment.mQMUITopBar = topBar
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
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

    override fun initData(savedInstanceState: Bundle?) {
        // A recreated page takes its type from the arguments, and the listener and top bar from
        // the order center that holds it.
        arguments?.let { orderType = it.getInt("type", orderType) }
        (parentFragment as? OrderCenterFragment)?.takeIf { !::onItemClickListener.isInitialized }?.let {
            onItemClickListener = it
            mQMUITopBar = it.requireView().findViewById(R.id.qtb_order_center)
        }
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
        initRecycleView()
    }

    private fun initRecycleView() {
        rv_mine_order_list.layoutManager = LinearLayoutManager(context)
        orderCenterAdapter.bindToRecyclerView(rv_mine_order_list)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_message_list, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_content).text = "暂无数据"
        orderCenterAdapter.setEmptyView(emptyView)

        val nowListView = LayoutInflater.from(context).inflate(R.layout.layout_order_center_now_header, rv_mine_order_list, false) as RecyclerView
        nowListView.layoutManager = LinearLayoutManager(context)
        orderNowBowCenterAdapter.bindToRecyclerView(nowListView)
        orderCenterAdapter.addHeaderView(nowListView)
        historyHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_order_center_history_header, rv_mine_order_list, false)
        orderCenterAdapter.addHeaderView(historyHeaderView)

        orderNowBowCenterAdapter.setOnItemClickListener { _, _, position ->
            onItemClickListener.onItemClick(orderNowList[position].let {
                OrderCenterListResult(it.type, it.avatar, it.createDate, it.gameName, it.gameTime, it.moneyDbl,
                    it.gameId, it.nickName, it.orderNo, it.status, it.userName)
            })
        }
        orderNowBowCenterAdapter.setOnItemChildClickListener { _, view, position ->
            val order = orderNowList[position]
            // The left button shows only as 拒绝 (received, waiting); the right one is 接单, 确认完成
            // or 评价 by the order's side and status, as OrderNowCenterAdapter labels it.
            if (view.id == R.id.qbtn_item_order_finish_evaluation) {
                mPresenter?.requestRefuseOrder(order.orderNo)
            } else {
                onOrderAction(order.type, order.status, order.orderNo)
            }
        }
        orderCenterAdapter.setOnItemClickListener { _, _, position ->
            onItemClickListener.onItemClick(orderList[position])
        }
        orderCenterAdapter.setOnItemChildClickListener { _, _, position ->
            onOrderAction(orderList[position].type, orderList[position].status, orderList[position].orderNo)
        }

        srl_mine_order_list.setOnRefreshListener {
            srl_mine_order_list.setEnableLoadMore(false)
            pageNo = 1
            requestData()
        }
        srl_mine_order_list.setOnLoadMoreListener {
            srl_mine_order_list.setEnableRefresh(false)
            pageNo += 1
            requestData()
        }
    }

    private fun onOrderAction(type: Int, status: Int, orderNo: String) {
        when {
            type == 2 && status == 0 -> mPresenter?.requestReceiveOrder(orderNo)
            type == 2 && status == 1 -> mPresenter?.requestFinishOrder(orderNo)
            type == 1 && status == 2 -> OrderDetailFragment.displayEvaluateDialog(requireContext()) { sorce, remark ->
                mPresenter?.requestEvaluateOrder(orderNo, sorce, remark)
            }
        }
    }

    /**
     * Page 1 also reloads the orders under way, with the history title and the empty view back in
     * place; later pages extend the history only.
     */
    private fun requestData() {
        if (pageNo == 1) {
            if (historyHeaderView.parent == null) orderCenterAdapter.addHeaderView(historyHeaderView)
            orderCenterAdapter.isUseEmpty(true)
            if (orderType == 1) {
                mPresenter?.requestMineBowMakeOrder(orderType)
            } else {
                mPresenter?.requestMineNowReceiverOrder(orderType, mQMUITopBar)
            }
        }
        if (orderType == 1) {
            mPresenter?.requestMineMakeOrder(pageNo, orderType, historyHeaderView)
        } else {
            mPresenter?.requestMineReceiverOrder(pageNo, orderType, historyHeaderView)
        }
    }

    /**
     * The list reloads from page 1 each time the tab becomes visible, e.g. back from an order's detail.
     */
    override fun onSupportVisible() {
        pageNo = 1
        requestData()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        srl_mine_order_list.finishRefresh()
        srl_mine_order_list.finishLoadMore()
        srl_mine_order_list.setEnableRefresh(true)
        srl_mine_order_list.setEnableLoadMore(true)
        loadDialog.hide()
    }

    override fun showMessage(message: String) {
        val tip = QMUITipDialog.Builder(context).setTipWord(message).create()
        tip.show()
        Handler().postDelayed({ tip.dismiss() }, 1500)
    }

    /**
     * An order action (accept, refuse, finish, evaluate) or the one-key finish succeeded: the lists
     * reload from page 1.
     */
    override fun launchActivity(intent: Intent) {
        pageNo = 1
        requestData()
    }

    /**
     * No more history pages: load-more ends with no more data; the fragment stays open.
     */
    override fun killMyself() {
        srl_mine_order_list.finishLoadMoreWithNoMoreData()
    }
}
