/*
 * Collects a name for a new team chat and asks the presenter to create an IM group from it and a
 * list of member accounts. newInstance stores the account list both in the field and in the
 * arguments, and initData reads it back from the arguments before wiring the toolbar, the clear
 * button and the create button. Pressing create serializes the list to JSON with Gson and passes
 * the name, that JSON and the context to requestCreateImGroup. Of the presenter callbacks, only
 * showMessage and killMyself do anything here.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLaborUnionComponent
import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.google.gson.Gson
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_team_chat_name_create.*
import java.util.ArrayList

class TeamChatNameFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {

    companion object {
        /**
         * Puts the list under "accountUserList" so that initData can restore it from the arguments
         * even if the field was not set on this instance; a null list is stored as null.
         */
        fun newInstance(accountUserList: ArrayList<String>?): TeamChatNameFragment {
            val fragment = TeamChatNameFragment()
            fragment.mUserList = accountUserList
            val args = Bundle()
            args.putStringArrayList("accountUserList", accountUserList)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set through newInstance, and restored from the arguments in initData; may stay null.
     */
    var mUserList: ArrayList<String>? = null

    /**
     * Builds the LaborUnion component with a module bound to this view, and inject then fills
     * mPresenter; while mPresenter is null, the ?. call in the create handler sends nothing.
     */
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
        return inflater.inflate(R.layout.fragment_team_chat_name_create, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Replaces mUserList only when the arguments hold a non-null list; otherwise the value set
        // by newInstance is kept.
        arguments?.getStringArrayList("accountUserList")?.let { mUserList = it }
        qtb_team_chat_nick_name.setTitle(getString(R.string.team_nick_name))
            .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_team_chat_nick_name.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
        tv_clear_team_nick.setOnClickListener { et_team_name_nick_name.setText("") }
        qbtn_team_nick_name.setOnClickListener {
            var name = et_team_name_nick_name.text.toString()
            var accounts: ArrayList<String>? = mUserList
            // Gson turns a list of "u1" and "u2" into the text ["u1","u2"], and a null list into
            // the text null; the name is sent as typed, even when it is empty.
            var userList = Gson().toJson(accounts)
            mPresenter?.requestCreateImGroup(name, userList, context!!)
        }
    }

    /**
     * Enables the create button only while the field holds at least one character, so "" disables
     * it and "a" enables it; the parameter is ignored and the field is read directly.
     */
    fun nameTextChanged(s: Editable?) {
        qbtn_team_nick_name.isEnabled = et_team_name_nick_name.text.toString().isNotEmpty()
    }

    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(message)
            .create()
        tipDialog.show()
        // The tip closes itself 1500 ms after it is shown, so no caller has to dismiss it.
        Handler().postDelayed({
            tipDialog.dismiss()
        }, 1500)
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun killMyself() {
        activity?.finish()
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun launchActivity(intent: Intent) {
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
