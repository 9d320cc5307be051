/*
 * Lets the user edit their own nickname inside a team. newInstance stores the team id and an
 * optional current nickname in both the fields and the arguments. initData restores them, builds
 * the loading dialog, pre-fills the field when a nickname exists and adds a save button to the
 * toolbar. Save sends a non-empty name to requestUploadMineInTeamNickName. showLoading and
 * hideLoading drive that dialog, killMyself hands the typed nickname back as a fragment result and
 * goes back, and leaving the screen hides the soft keyboard.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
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
import kotlinx.android.synthetic.main.fragment_team_nick_name.*

class TeamResetNickNameFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {

    lateinit var teamId: String

    // Null when the user has no nickname in the team yet, in which case the field starts empty.
    private var nickName: String? = null

    // Created in iniQmuiLoadDialog during initData, so showLoading and hideLoading work only after
    // initData has run.
    private lateinit var loadDialog: QMUITipDialog

    companion object {
        /**
         * The uid argument is stored as teamId and under "TEAM_ID"; a null nickname is written as
         * a null "NICK_NAME".
         */
        fun newInstance(uid: String, mineNickNameInTeam: String?): TeamResetNickNameFragment {
            val fragment = TeamResetNickNameFragment()
            fragment.teamId = uid
            fragment.nickName = mineNickNameInTeam
            fragment.arguments = Bundle().apply {
                putString("TEAM_ID", uid)
                putString("NICK_NAME", mineNickNameInTeam)
            }
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent
            .builder()
            .appComponent(appComponent)
            .laborUnionModule(LaborUnionModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_team_nick_name, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.getString("TEAM_ID")?.let { teamId = it }
        // A null or missing "NICK_NAME" keeps the value set by newInstance.
        arguments?.getString("NICK_NAME")?.let { nickName = it }
        // The dialog is built before the listeners are set, so it exists before any request can
        // start.
        iniQmuiLoadDialog()
        qtb_team_chat_nick_name.setTitle(getString(R.string.mine_team_nick_name))
            .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_team_chat_nick_name.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
        tv_clear_in_team_nick.setOnClickListener { et_in_team_nick_name.setText("") }
        // Sets the text only for a non-null nickname; an empty string still goes through and
        // leaves the field blank.
        nickName?.let { et_in_team_nick_name.setText(it) }
        qtb_team_chat_nick_name.addRightImageButton(
            R.mipmap.icon_top_right_save_btn,
            R.id.qmui_top_right_btn
        )
            .setOnClickListener {
                // The name is read at click time, and an empty field shows a prompt instead of
                // sending a request.
                var name = et_in_team_nick_name.text.toString()
                if (name.isNotEmpty()) {
                    mPresenter?.requestUploadMineInTeamNickName(teamId, name)
                } else showMessage("请输入昵称")

            }
    }

    // Uses a loading-icon tip whose text comes from the qmui_load_tip_word string.
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word)).create()
    }

    // Shows the single shared dialog rather than creating a new one per request.
    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(message)
            .create()
        tipDialog.show()
        Handler().postDelayed({
            tipDialog.dismiss()
        }, 1500)
    }

    override fun launchActivity(intent: Intent) {
    }

    // Hides the keyboard whenever this fragment stops being visible, whether it is popped or
    // covered.
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        KeyboardUtils.hideSoftInput(et_in_team_nick_name)
    }

    // Reads the field at call time, so the returned nickname is whatever is typed now, and the
    // result is set before the back press that closes this screen.
    override fun killMyself() {
        var bundle = Bundle()
        bundle.putString("NICK_NAME_KEY", et_in_team_nick_name.text.toString())
        // Result code 19 carries the typed nickname under "NICK_NAME_KEY".
        setFragmentResult(19, bundle)
        activity!!.onBackPressed()
    }

    override fun onGetLaborUnionResult(result: List<LaborUnionUserDetail>) {
    }

    override fun onGetAllAttentionUserId(result: List<String>) {
    }

    override fun onGetSuperGroupList(result: List<String>) {
    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {
    }

}
