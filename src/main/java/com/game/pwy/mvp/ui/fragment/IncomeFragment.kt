/*
 * Shows the user's income amount, with a top-bar button to the bill details and a button to the
 * withdraw screen. The amount arrives through newInstance and is read again from the arguments in
 * initData, which also builds the top bar and the loading dialog. When the withdraw screen
 * finishes with RESULT_OK for request code 100, the presenter is asked to refresh user info and is
 * handed tv_income. The presenter drives the loading dialog through showLoading and hideLoading.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWalletComponent
import com.game.pwy.di.module.WalletModule
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.presenter.WalletPresenter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_mine_income.*

class IncomeFragment : BaseSwipeBackFragment<WalletPresenter>(), WalletContract.View {

    // Never changed here; it is passed unchanged to WalletBillFragment.newInstance.
    private var detailType = 1
    // Set by newInstance, which also keeps it in the arguments for a recreated fragment. It is
    // shown as-is and passed to the withdraw screen.
    lateinit var mIncomeAmount: String
    // Created in iniQmuiLoadDialog during initData, so calling showLoading or hideLoading before
    // initData would throw UninitializedPropertyAccessException.
    lateinit var loadDialog: QMUITipDialog

    companion object {
        fun newInstance(incomeAmount: String): IncomeFragment {
            val fragment = IncomeFragment()
            fragment.mIncomeAmount = incomeAmount
            fragment.arguments = Bundle().apply { putString("incomeAmount", incomeAmount) }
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

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_mine_income, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Restores the amount when the fragment is recreated without newInstance; if the key is
        // absent, the field keeps whatever newInstance set.
        arguments?.getString("incomeAmount")?.let { mIncomeAmount = it }
        initTopBar()
        iniQmuiLoadDialog()
        tv_income.text = mIncomeAmount
    }

    private fun initTopBar() {
        qtb_mine_income.setTitle(getString(R.string.mine_income))
            .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_mine_income.addRightTextButton(
            getString(R.string.income_detail_title),
            R.id.qmui_top_right_btn
        ).setOnClickListener {
            start(
                WalletBillFragment.newInstance(detailType)
            )
        }
        qtb_mine_income.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

        qbtn_withdraw.setOnClickListener {
            // Request code 100 must match the check in onFragmentResult, or a successful
            // withdrawal will not trigger a refresh.
            startForResult(WithDrawFragment.newInstance(mIncomeAmount), 100)
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Only a RESULT_OK from the withdraw screen leads to a reload; a cancelled withdrawal
            // leaves the shown amount as it was.
            mPresenter?.requestUserInfo(tv_income)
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
        // Hides the single dialog built in initData, so later showLoading calls reuse that same
        // instance.
        loadDialog.hide()
    }

    override fun showMessage(message: String) {
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {
    }
}
