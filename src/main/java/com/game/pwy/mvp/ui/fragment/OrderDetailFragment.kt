/*
 * Shows one order handed in through newInstance and lets the user act on it. initData builds the
 * shared loading tip, wires the top bar and buttons, then calls showOrder to fill the views.
 * Button taps go to WalletPresenter request methods. On success the presenter calls launchActivity
 * with an orderStatus extra, which is mapped onto mOrderModel.status before showOrder redraws the
 * page. A full round trip is: tap, presenter, launchActivity, status change, showOrder.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWalletComponent
import com.game.pwy.di.module.WalletModule
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.presenter.WalletPresenter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import kotlinx.android.synthetic.main.fragment_order_detail.*

/**
 * Shows one order and offers the action its side and status allow, as the order lists do: a
 * received order waiting is accepted or refused, a received order under way is finished, and a
 * placed order finished is evaluated.
 */
class OrderDetailFragment : BaseSwipeBackFragment<WalletPresenter>(), WalletContract.View {

    // Set by newInstance before the fragment is shown. launchActivity rewrites its status so that
    // showOrder can redraw from it.
    lateinit var mOrderModel: OrderCenterListResult
    // Built once in initData. showLoading and hideLoading reuse this one dialog, so both need
    // initData to have run first.
    private lateinit var loadDialog: QMUITipDialog

    companion object {
        fun newInstance(orderModel: OrderCenterListResult): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            fragment.mOrderModel = orderModel
            return fragment
        }

        /**
         * The bottom sheet that evaluates an order: a score of 1 to 5 stars and a remark, handed to
         * onSubmit on 提交评价.
         */
        fun displayEvaluateDialog(context: Context, onSubmit: (sorce: Int, remark: String) -> Unit): MaterialDialog {
            // A bottom sheet that wraps its content height. The custom layout is added without
            // vertical padding.
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
                .customView(R.layout.dialog_bottom_order_evaluate, noVerticalPadding = true)
            dialog.show()
            val view = dialog.getCustomView()
            view.findViewById<ImageView>(R.id.iv_close_evaluation_dialog).setOnClickListener { dialog.dismiss() }
            // The sheet is dismissed before onSubmit runs, so the callback sees it closed whatever
            // the request does next.
            view.findViewById<QMUIRoundButton>(R.id.qbtn_order_evaluate_submit).setOnClickListener {
                dialog.dismiss()
                // RatingBar.rating is a float and toInt() drops the fraction, so 4.5 stars submits
                // 4.
                onSubmit(view.findViewById<RatingBar>(R.id.rb_order_evaluate_score).rating.toInt(),
                    view.findViewById<EditText>(R.id.et_order_evaluate_remark).text.toString())
            }
            // The dialog is returned for callers that want it; initData ignores it.
            return dialog
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The Dagger component builds WalletPresenter with this fragment as its view and injects
        // it into mPresenter.
        DaggerWalletComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .walletModule(WalletModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated layout is wrapped so the page can be closed by swiping.
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_order_detail, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
        qtb_order_detail.setTitle(getString(R.string.order_detail_title)).setTypeface(Typeface.DEFAULT_BOLD)
        // Back goes through the activity's own back handling, not a direct pop.
        qtb_order_detail.addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
        // This button is only visible for a received order still waiting, as set in showOrder. It
        // sends just the order number.
        qbtn_order_detail_refuse.setOnClickListener { mPresenter?.requestRefuseOrder(mOrderModel.orderNo) }
        qbtn_order_detail_action.setOnClickListener {
            // These branches mirror the labels in showOrder. The else branch is reached only while
            // the button is visible and neither case above holds; in showOrder that means a placed
            // order with status 2, so it evaluates.
            when {
                mOrderModel.type == 2 && mOrderModel.status == 0 -> mPresenter?.requestReceiveOrder(mOrderModel.orderNo)
                mOrderModel.type == 2 && mOrderModel.status == 1 -> mPresenter?.requestFinishOrder(mOrderModel.orderNo)
                else -> displayEvaluateDialog(requireContext()) { sorce, remark ->
                    mPresenter?.requestEvaluateOrder(mOrderModel.orderNo, sorce, remark)
                }
            }
        }
        // Runs after the listeners are set, so the first draw already has working buttons.
        showOrder()
    }

    private fun showOrder() {
        GlideArms.with(mContext).load(mOrderModel.avatar).centerCrop().into(qriv_order_detail_avatar)
        tv_order_detail_nick_name.text = mOrderModel.nickName
        // With a gameTime of 2, this reads "<gameName> 2小时".
        tv_order_detail_game.text = "${mOrderModel.gameName} ${mOrderModel.gameTime}小时"
        tv_order_detail_price.text = "${mOrderModel.moneyDbl}币"
        tv_order_detail_number.text = mOrderModel.orderNo
        tv_order_detail_time.text = mOrderModel.createDate
        // Any status outside 0 to 4 leaves the status text blank.
        tv_order_detail_status.text = when (mOrderModel.status) {
            0 -> "待接单"
            1 -> "进行中"
            2 -> "已完成"
            3 -> "已评价"
            4 -> "已拒绝"
            else -> ""
        }
        // Type 2 marks an order this user received. Every other type is handled as one they
        // placed.
        val received = mOrderModel.type == 2
        qbtn_order_detail_refuse.visibility = if (received && mOrderModel.status == 0) View.VISIBLE else View.GONE
        // The button is made visible first because showOrder runs again after each action. The
        // when below hides it if no action fits. For example, finishing a received order sets
        // status 2, which falls to the else branch and hides the button.
        qbtn_order_detail_action.visibility = View.VISIBLE
        when {
            received && mOrderModel.status == 0 -> qbtn_order_detail_action.text = "接单"
            received && mOrderModel.status == 1 -> qbtn_order_detail_action.text = "确认完成"
            !received && mOrderModel.status == 2 -> qbtn_order_detail_action.text = "评价"
            else -> qbtn_order_detail_action.visibility = View.GONE
        }
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // hide() keeps the dialog alive so showLoading can show the same instance again.
        loadDialog.hide()
    }

    override fun showMessage(message: String) {
        // Each message gets its own tip. The Handler posts the dismiss 1500 ms later on the
        // calling thread's looper.
        val tip = QMUITipDialog.Builder(context).setTipWord(message).create()
        tip.show()
        Handler().postDelayed({ tip.dismiss() }, 1500)
    }

    /**
     * An action succeeded. The presenter's orderStatus is 0 after accepting or evaluating, 1 after
     * refusing and 2 after finishing; the order then reads 进行中, 已评价, 已拒绝 or 已完成.
     */
    override fun launchActivity(intent: Intent) {
        // A missing extra reads as -1 and leaves the status unchanged. Code 0 means either accept
        // or evaluate, and the current status tells them apart: 0 (waiting) becomes 1, and
        // anything else becomes 3.
        mOrderModel.status = when (intent.getIntExtra("orderStatus", -1)) {
            0 -> if (mOrderModel.status == 0) 1 else 3
            1 -> 4
            2 -> 2
            else -> mOrderModel.status
        }
        // Redraws the labels and buttons for the new status.
        showOrder()
    }

    // Left empty, so the page stays open after an action.
    override fun killMyself() {
    }
}
