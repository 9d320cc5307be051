/*
 * Lets the user apply to join a labor union by entering a union ID and sending it through
 * LaborUnionPresenter, which reaches this fragment through the LaborUnionContract.View callbacks.
 * showLoading and hideLoading toggle one shared loading dialog, and showMessage flashes a short
 * tip. killMyself moves on to the union status fragment. The list and detail callbacks do nothing
 * on this screen.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLaborUnionComponent
import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 申请公会
 */
class AddLaborUnionFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {
    companion object {
        fun newInstance(): AddLaborUnionFragment {
            return AddLaborUnionFragment()
        }
    }

    private lateinit var loadDialog: QMUITipDialog

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // LaborUnionModule(this) supplies this fragment as the contract view before the component
        // injects into it.
        DaggerLaborUnionComponent
            .builder()
            .appComponent(appComponent)
            .laborUnionModule(LaborUnionModule(this)).build().inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_add_labor_union, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Builds the lateinit loadDialog before any click listener exists, so a presenter call to
        // showLoading cannot reach an uninitialised dialog.
        iniQmuiLoadDialog()

        requireView().findViewById<ImageView>(R.id.iv_add_labor_union).setOnClickListener {
            // The back icon finishes the whole host activity instead of popping this fragment.
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.tv_add_labor_union).setOnClickListener {
            val applyUnionId =  requireView().findViewById<EditText>(R.id.et_add_labor_union).text.toString()
            // Empty input shows the apply_union_hint tip and sends nothing. Any non-empty text,
            // even spaces, is sent unchanged as the union ID. If mPresenter is null, the request
            // is skipped silently.
            if(applyUnionId.isEmpty()){
                showMessage(getString(R.string.apply_union_hint))
            }else{
                mPresenter?.requestApplyJoinLaborUnion(applyUnionId)
            }
        }
    }
    override fun showMessage(message: String) {
        // Each call builds a new tip dialog and dismisses it 1500 ms later through a Handler on
        // the current thread's looper.
        val tipDialog:QMUITipDialog=QMUITipDialog.Builder(context).setTipWord(message).create()
        tipDialog.show()
        Handler().postDelayed({
            tipDialog.dismiss()
        }, 1500)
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
        loadDialog.cancel()
    }

    override fun killMyself() {
        // Instead of closing, this pushes LaborUnionStatusFragment onto the fragment stack.
        start(LaborUnionStatusFragment.newInstance())
    }

    /**
     * This callback and the ones below it ignore their results.
     */
    override fun launchActivity(intent: Intent) {

    }

    override fun onGetAllAttentionUserId(result: List<String>) {
    }

    override fun onGetLaborUnionResult(result: List<LaborUnionUserDetail>) {
    }

    override fun onGetSuperGroupList(result: List<String>) {
    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {
    }
}
