/*
 * Screen where a user ID is typed in and submitted to join the super group of a given team. The
 * team id comes in through newInstance and is stored both in a field and in the arguments Bundle.
 * initData reads it back from the arguments, so it is there again after the fragment is recreated.
 * On submit, the team id, the typed ID and true go to LaborUnionPresenter.requestReceiveJoinGroup,
 * and the presenter drives the loading dialog and messages through the view methods. The list,
 * detail and attention callbacks of LaborUnionContract.View have empty bodies here.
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class SuperGroupApplyUserFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {
    /**
     * Holds the team id sent with the join request.
     */
    private var mTeamId: String? = null
    /**
     * Created in initData, so the presenter's showLoading and hideLoading depend on initData
     * having run first.
     */
    private lateinit var loadDialog: QMUITipDialog

    companion object {
        /**
         * Writing the id to the arguments as well as the field lets initData recover it after the
         * system recreates the fragment, since only the Bundle is restored.
         */
        fun newInstance(teamID: String): SuperGroupApplyUserFragment {
            val fragment = SuperGroupApplyUserFragment()
            fragment.mTeamId = teamID
            val args = Bundle()
            args.putString("teamID", teamID)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent.builder()
            .appComponent(appComponent)
            .laborUnionModule(LaborUnionModule(this))
            .build()
            .inject(this)
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.qmui_load_tip_word)).create()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_super_group_apply_user, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Replaces the field only when the argument is present, so a missing key leaves any value
        // set by newInstance.
        arguments?.getString("teamID")?.let { mTeamId = it }
        iniQmuiLoadDialog()
        // This image closes the whole host activity rather than popping the fragment.
        requireView().findViewById<ImageView>(R.id.iv_add_labor_union).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.tv_super_group_apply_btn).setOnClickListener {
            // Only emptiness is checked; any non-empty text is sent as the user ID, and an empty
            // field shows a prompt instead.
            if (requireView().findViewById<EditText>(R.id.et_super_group_apply_user_id).text.isEmpty()) {
                showMessage("请输入用户ID")
            } else {
                mPresenter?.requestReceiveJoinGroup(mTeamId!!, requireView().findViewById<EditText>(R.id.et_super_group_apply_user_id).text.toString(), true)
            }
        }
    }

    override fun onSupportVisible() {
        // Switches the status bar to light mode each time this screen becomes visible.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val dialog: QMUITipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        Handler().postDelayed({ dialog.dismiss() }, 1500)
    }

    override fun launchActivity(intent: Intent) {
    }

    /**
     * Finishes the host activity, closing this screen with it.
     */
    override fun killMyself() {
        activity?.finish()
    }

    /**
     * Empty: this screen sends a join request only and shows no list or detail data.
     */
    override fun onGetLaborUnionResult(list: List<LaborUnionUserDetail>) {
    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {
    }

    override fun onGetAllAttentionUserId(result: List<String>) {
    }

    override fun onGetSuperGroupList(result: List<String>) {
    }
}
