/*
 * Shows the wallet recharge screen. The user either picks one of six fixed amounts from a
 * two-column grid or types an amount and confirms it with the keyboard's Done action, then picks a
 * pay type and taps recharge. The flag rechargeAmountInput records which of the two sources is
 * active: picking a grid item clears it and typing-then-Done sets it, and the recharge button
 * reads it to choose between inputAmountMoney and the checked list entry. Dagger fills amountList
 * and the adapter in setupFragmentComponent, so they must exist before initData touches them.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWalletComponent
import com.game.pwy.di.module.WalletModule
import com.game.pwy.http.entity.result.RechargeAmountResult
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.presenter.WalletPresenter
import com.game.pwy.mvp.ui.adapter.RechargeAmountAdapter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_recharge.*

class RechargeFragment : BaseSwipeBackFragment<WalletPresenter>(), WalletContract.View,
    TextView.OnEditorActionListener {


    companion object {
        const val BILL_TYPE_DETAIL = 0


        /**
         * The amount is stored both in the field and in the arguments Bundle. A fragment recreated
         * by the system comes back through the no-argument constructor without the field, and
         * initData then restores the amount from the arguments.
         */
        fun newInstance(incomeAmount: String): RechargeFragment {
            val rechargeFragment = RechargeFragment()
            rechargeFragment.walletAmount = incomeAmount
            rechargeFragment.arguments = Bundle().apply { putString("incomeAmount", incomeAmount) }
            return rechargeFragment
        }
    }

    lateinit var walletAmount: String

    @Inject
    lateinit var amountList: ArrayList<RechargeAmountResult>

    @Inject
    lateinit var rechargeAmountAdapter: RechargeAmountAdapter

    private lateinit var inputAmountMoney: String

    private var rechargePayType = 1    //0 是微信，1是支付宝

    private var rechargeAmountInput = false   //是否是自己输入的金额充值

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWalletComponent
            .builder()
            .appComponent(appComponent)
            .walletModule(WalletModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return attachToSwipeBack(
            inflater.inflate(
                R.layout.fragment_recharge, container
                , false
            )
        )
    }

    // The loading dialog is built here before any presenter call can reach showLoading.
    // initRecycleView reads walletAmount, so the arguments are copied into it first.
    override fun initData(savedInstanceState: Bundle?) {
        arguments?.getString("incomeAmount")?.let { walletAmount = it }
        initTopBar()
        iniQmuiLoadDialog()
        initRecycleView()
    }

    lateinit var loadDialog: QMUITipDialog
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    private fun initRecycleView() {
        // Only the first preset starts checked, so the recharge button has an amount to send even
        // if the user never touches the grid.
        amountList.add(RechargeAmountResult("30", true))
        amountList.add(RechargeAmountResult("88", false))
        amountList.add(RechargeAmountResult("128", false))
        amountList.add(RechargeAmountResult("328", false))
        amountList.add(RechargeAmountResult("528", false))
        amountList.add(RechargeAmountResult("648", false))


        tv_recharge_wallet.text = walletAmount
        rv_recharge_amount.layoutManager = GridLayoutManager(context,2)
        rechargeAmountAdapter.bindToRecyclerView(rv_recharge_amount)

        et_recharge_input_money.setOnEditorActionListener(this)

        // Leaves exactly one entry checked, the tapped one. For example, tapping position 2 checks
        // only "128". It also leaves typed mode, hides the amount hint and puts the input box back
        // to its unchecked style.
        rechargeAmountAdapter.setOnItemClickListener { _, _, position ->
            amountList.forEachIndexed { index, rechargeAmountResult ->
                rechargeAmountResult.isChecked = index == position
            }
            rechargeAmountInput = false
            tv_recharge_input_money_hint.visibility = View.GONE
            et_recharge_input_money.setBackgroundResource(R.drawable.shape_recharge_amount_uncheck)
            et_recharge_input_money.clearFocus()
            KeyboardUtils.hideSoftInput(et_recharge_input_money)
            rechargeAmountAdapter.notifyDataSetChanged()
        }
        //支付方式
        tv_recharge_pay_type_air.setOnClickListener {
            rechargePayType = 1
            tv_recharge_pay_type_air.isChecked = true
            tv_recharge_pay_type_wx.isChecked = false
        }
        tv_recharge_pay_type_wx.setOnClickListener {
            rechargePayType = 0
            tv_recharge_pay_type_air.isChecked = false
            tv_recharge_pay_type_wx.isChecked = true
        }

        //点击充值
        qbt_recharge.setOnClickListener {
            if (rechargeAmountInput) {  //输入金额
                // This branch runs only after onEditorAction has assigned a non-empty
                // inputAmountMoney, because that is the only place that sets rechargeAmountInput
                // to true.
                mPresenter?.requestRechargeAmount(inputAmountMoney.toInt(), rechargePayType,activity!!,this)
            } else { //选中金额
                // A request is sent for every checked entry. The grid click handler and the Done
                // handler keep at most one entry checked, so this normally sends one request.
                amountList.forEach {
                    if (it.isChecked) {
                        mPresenter?.requestRechargeAmount(it.value.toInt(), rechargePayType,activity!!,this)
                    }
                }
            }

        }

        et_recharge_input_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                val inputStr = et_recharge_input_money.text.toString()
                val defaultStr = s.toString()
                // Strips one leading zero at a time. Changing the Editable re-enters
                // afterTextChanged, so "007" becomes "07" and then "7", and only the last pass
                // updates the hint. A lone "0" is kept.
                if (defaultStr.length > 1 && defaultStr.startsWith("0")) {
                    s?.replace(0, 1, "")
                } else {
                    // The hint follows the text while typing, but it only becomes visible after
                    // Done is pressed.
                    tv_recharge_input_money_hint.text = "￥ $inputStr"

                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun initTopBar() {
        val radius = QMUIDisplayHelper.dp2px(context, 6)
        qrl_mine_recharge.setRadius(radius)
        qll_recharge_amount.setRadius(radius)
        qll_recharge_pay_way.setRadius(radius)

        qtb_mine_recharge.setTitle(getString(R.string.mine_recharge)).setTypeface(Typeface.DEFAULT_BOLD)
        qtb_mine_recharge.addRightTextButton(
            getString(R.string.recharge_recode),
            R.id.qmui_top_right_btn
        ).setOnClickListener {
            // Opens the bill list in its detail mode from the top bar's right text button.
            start(WalletBillFragment.newInstance(BILL_TYPE_DETAIL))
        }
        qtb_mine_recharge.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    // Shows a text-only tip, and a main-thread Handler dismisses it after 1500 ms.
    override fun showMessage(message: String) {
        val qmuiTipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message).create()
        qmuiTipDialog.show()
        Handler().postDelayed(object : Runnable {
            override fun run() {
                qmuiTipDialog.dismiss()
            }
        }, 1500)
    }

    override fun launchActivity(intent: Intent) {
    }

    override fun killMyself() {
    }

    // On Done, a non-empty typed amount becomes the selection: all presets are unchecked, the box
    // is highlighted and the hint shows the amount. Empty input leaves the preset selection as it
    // was, but the keyboard is still hidden.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            inputAmountMoney = et_recharge_input_money.text.toString()
            if (inputAmountMoney.isNotEmpty()) {
                amountList.forEach {
                    it.isChecked = false
                }
                rechargeAmountAdapter.notifyDataSetChanged()
                rechargeAmountInput = true
                et_recharge_input_money.setBackgroundResource(R.drawable.shape_recharge_amount_check)
                tv_recharge_input_money_hint.visibility = View.VISIBLE
                tv_recharge_input_money_hint.text = "￥ $inputAmountMoney"
            }
            //隐藏软键盘
            KeyboardUtils.hideSoftInput(et_recharge_input_money)
        }

        // Returns true for every action ID, not only Done, so the editor's default handling never
        // runs.
        return true
    }

}
