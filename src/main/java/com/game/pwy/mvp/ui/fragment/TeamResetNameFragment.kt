/*
 * Lets the user rename an existing team. newInstance keeps the team id and current name in both
 * the fields and the arguments. initData restores them, hides the top label, pre-fills the edit
 * field with the current name and adds a save button to the toolbar. Save sends a non-empty name
 * to requestUpdateGroupInfo. launchActivity ignores its intent: it returns the edited name as a
 * RESULT_OK fragment result and goes back. killMyself and the loading hooks do nothing here.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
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
import kotlinx.android.synthetic.main.fragment_team_chat_name.*

class TeamResetNameFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {

    // Assigned in newInstance and again from the "teamId" argument in initData, then read when
    // save is pressed.
    lateinit var teamId: String

    lateinit var teamName: String


    companion object {
        /**
         * Writes both values under "teamId" and "teamName" so that initData can restore them from
         * the arguments.
         */
        fun newInstance(teamId: String, teamName: String): TeamResetNameFragment {
            val fragment = TeamResetNameFragment()
            fragment.teamId = teamId
            fragment.teamName = teamName
            val args = Bundle()
            args.putString("teamId", teamId)
            args.putString("teamName", teamName)
            fragment.arguments = args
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
        return inflater.inflate(R.layout.fragment_team_chat_name, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing key returns null, which leaves the values already set by newInstance in place.
        arguments?.getString("teamId")?.let { teamId = it }
        arguments?.getString("teamName")?.let { teamName = it }
        tv_top_chat_name.visibility = View.GONE
        qtb_team_chat_nick_name.setTitle(getString(R.string.team_nick_name))
            .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_team_chat_nick_name.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
        tv_clear_team_nick.setOnClickListener { et_team_name_nick_name.setText("") }

        // Pre-fills the field with the current name, so pressing save without edits sends the same
        // name back.
        et_team_name_nick_name.setText(teamName)
        // The save button gets the id qmui_top_right_btn and the save icon.
        qtb_team_chat_nick_name.addRightImageButton(
            R.mipmap.icon_top_right_save_btn,
            R.id.qmui_top_right_btn
        )
            .setOnClickListener {
                // An empty field shows a prompt through showMessage instead of sending a request;
                // any non-empty text, even a single space, is sent.
                if (et_team_name_nick_name.text.toString().isNotEmpty()) {
                    et_team_name_nick_name.clearFocus()
                    KeyboardUtils.hideSoftInput(et_team_name_nick_name)
                    // Focus and the soft keyboard are dropped first, and only the name is updated:
                    // the three trailing arguments are passed as null.
                    mPresenter?.requestUpdateGroupInfo(teamId, et_team_name_nick_name.text.toString(), null, null, null)
                } else showMessage("请输入昵称")

            }
    }


    // Shows an info tip that dismisses itself after 1500 ms.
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

    // Reads the field again at this point, so the caller receives the text as it is now, under
    // "TEAM_NAME", with RESULT_OK, before the back press pops this fragment.
    override fun launchActivity(intent: Intent) {
        val bundle = Bundle()
        bundle.putString("TEAM_NAME",et_team_name_nick_name.text.toString())
        setFragmentResult(Activity.RESULT_OK, bundle)
        activity?.onBackPressed()
    }

    override fun hideLoading() {
    }

    // Does nothing here, so this screen is closed only through launchActivity or the back button.
    override fun killMyself() {
    }

    override fun showLoading() {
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
