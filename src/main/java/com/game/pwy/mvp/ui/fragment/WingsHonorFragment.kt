/*
 * Shows a club's honour counts as three styled cards, each labelled "X" followed by a number.
 * initData builds the loading dialog, rounds and shades the cards, requests the honour data once
 * and wires the back button to the activity. The presenter's result arrives in onGetServerEntity,
 * which fills the three counts. onSupportVisible is empty, so the data is not refreshed when the
 * screen becomes visible again.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsHonorData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class WingsHonorFragment : BaseSwipeBackFragment<WingsPresenter>(), WingsContract.View {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_honor, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        // Converts 6 dp to pixels for the card corner radius; at a density of 2 this gives 12 px.
        val dp2px = QMUIDisplayHelper.dp2px(mContext, 6)
        requireView().let {
            // Each card gets the same radius, a shadow elevation of 4 and a shadow alpha of 0.55.
            it.findViewById<QMUIRelativeLayout>(R.id.qrl_one).setRadiusAndShadow(dp2px, 4, 0.55f)
            it.findViewById<QMUIRelativeLayout>(R.id.qrl_two).setRadiusAndShadow(dp2px, 4, 0.55f)
            it.findViewById<QMUIRelativeLayout>(R.id.qrl_three).setRadiusAndShadow(dp2px, 4, 0.55f)
        }
        // The only request for honour data; nothing here triggers another one.
        mPresenter?.requestWingsHonorData()
        requireView().findViewById<ImageView>(R.id.iv_wings_honor_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private lateinit var loadDialog: QMUITipDialog
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    /**
     * Left empty, so reappearing does not reload the counts.
     */
    override fun onSupportVisible() {
    }

    override fun onGetServerEntity(data: Any) {
        when (data) {
            is WingsHonorData -> {
                // Each count is prefixed with "X "; for example, no1 = 3 shows "X 3".
                requireView().findViewById<TextView>(R.id.tv_honor_one).text = "X ${data.no1}"
                requireView().findViewById<TextView>(R.id.tv_honor_two).text = "X ${data.no2}"
                requireView().findViewById<TextView>(R.id.tv_honor_three).text = "X ${data.no3}"
            }
        }
    }

    companion object {
        fun newInstance(): WingsHonorFragment {
            val fragment = WingsHonorFragment()
            return fragment
        }
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /**
     * Shows a transient tip and dismisses it after 1500 ms through a Handler on the calling
     * thread's Looper.
     */
    override fun showMessage(message: String) {
        val dismissDlg = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dismissDlg.show()
        Handler().postDelayed({
            dismissDlg.dismiss()
        }, 1500)
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getContextImp(): Context {
        return context!!
    }
}
