/*
 * Withdrawal screen that shows a balance given as a string and lets the user type an amount or
 * fill in the whole balance. It sends the amount to the injected WalletPresenter in cents.
 * newInstance puts the balance both on the field and in the arguments, and initData reads the
 * arguments back before filling any view. The presenter answers through the WalletContract.View
 * methods: the loading dialog, short tips, and killMyself to close with a result. mPresenter may
 * be null, so each call on it is null-safe.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWalletComponent
import com.game.pwy.di.module.WalletModule
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.presenter.WalletPresenter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.math.BigDecimal

class WithDrawFragment : BaseSwipeBackFragment<WalletPresenter>(), WalletContract.View {
    /**
     * Set through newInstance, which also keeps it in the arguments for a re-created fragment.
     */
    lateinit var mIncomeAmount: String
    /**
     * Built once in iniQmuiLoadDialog during initData. Because the property is lateinit, calling
     * showLoading or hideLoading before then throws.
     */
    lateinit var loadDialog: QMUITipDialog

    companion object {
        fun newInstance(incomeAmount: String): WithDrawFragment {
            val fragment = WithDrawFragment()
            fragment.mIncomeAmount = incomeAmount
            val args = Bundle()
            args.putString("incomeAmount", incomeAmount)
            fragment.arguments = args
            return fragment
        }
    }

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
    ): View? {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_with_draw, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Restores the balance when the fragment is re-created without newInstance. With no
        // argument, the field keeps the value newInstance set. If neither exists, the read below
        // throws.
        arguments?.getString("incomeAmount")?.let { mIncomeAmount = it }
        initTopBar()
        iniQmuiLoadDialog()
        requireView().findViewById<TextView>(R.id.tv_wallet_amount).text =
            "当前账户剩余${mIncomeAmount}元,"
        // 当用户点击全部提现的时候
        requireView().findViewById<TextView>(R.id.tv_request_withdraw).setOnClickListener {
            // 自动将输入框的设置为最大的额度
            requireView().findViewById<EditText>(R.id.et_with_draw_amount).setText(mIncomeAmount)
        }
        // 当用户点击绑定支付宝的时候
        requireView().findViewById<TextView>(R.id.tv_bind_air_pay).setOnClickListener {
            start(BindAirPayFragment.newInstance())
        }
        // 当用户开始输入数据的时候，判断是否可以提现
        requireView().findViewById<EditText>(R.id.et_with_draw_amount).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val result =
                    requireView().findViewById<EditText>(R.id.et_with_draw_amount).text.toString()
                // Only emptiness is checked here. Any non-empty text, even ".", enables the
                // button, so the click handler must parse the text again.
                requireView().findViewById<QMUIRoundButton>(R.id.qbtn_with_draw).isEnabled =
                    !StringUtils.isEmpty(result)
            }

        })


        // 当用户点击提现的时候
        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_with_draw).setOnClickListener {
            // 并且提现
            if (BigDecimal(mIncomeAmount).compareTo(BigDecimal.ZERO) == 0) {
                showMessage("您暂时还没有可提现余额哦～")
            } else {
                val withI =
                    requireView().findViewById<EditText>(R.id.et_with_draw_amount).text.toString()
                val wi = withI.toBigDecimalOrNull()
                // A text that is no number, such as ".", only shows the hint. The amount is sent
                // in cents, so "12.5" × 100 = 1250.
                if (wi == null) showMessage(getString(R.string.label_et_with_draw_amount_hint))
                else mPresenter?.requestWithDraw(wi.multiply(BigDecimal(100)).toInt())
            }
        }
    }

    private fun initTopBar() {
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_withdraw)
            .setTitle("提现")
            .setTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_withdraw)
            .addLeftBackImageButton().setOnClickListener { activity?.onBackPressed() }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs each time this fragment becomes visible again, for example on coming back from
        // BindAirPayFragment started above. The presenter gets the account and bind views anew
        // every time.
        mPresenter?.let {
            it.requestReadAliAccount(
                requireView().findViewById(R.id.tv_air_pay_account),
                requireView().findViewById(R.id.tv_bind_air_pay)
            )
        }
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // hide keeps the same dialog object, so the next showLoading shows it again.
        loadDialog.hide()
    }

    override fun showMessage(message: String) {
        QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create().apply {
                this.show()
                // Each tip is a separate dialog, dismissed 1500 ms later on the calling thread's
                // looper. Quick successive messages stack on screen instead of replacing one
                // another.
                Handler().postDelayed({
                    this.dismiss()
                }, 1500)
            }
    }

    override fun killMyself() {
        // Waits the same 1500 ms as a showMessage tip, then sets RESULT_OK as this fragment's
        // result and goes back.
        Handler().postDelayed({
            setFragmentResult(RESULT_OK, null)
            activity?.onBackPressed()
        }, 1500)
    }


}
