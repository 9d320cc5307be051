/*
 * Edits a group announcement. newInstance passes the team id and the current text, which initData
 * restores and puts into the editor. A watcher shows the typed length against 30 as the user
 * types. Save rejects empty text, otherwise it sends only the announcement through
 * requestUpdateGroupInfo. A later launchActivity call acts as the success path: it hides the
 * keyboard, sets RESULT_OK with the editor text under TEAM_ANNOUNCEMENTS and goes back.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 群聊界面公告展示的Fragment
 *===============
 */
class ChatAnnouncementsFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {

    companion object {
        // 标识群公告的result
        const val TEAM_ANNOUNCEMENTS = "TEAM_ANNOUNCEMENTS"
        /**
         * These are the argument keys under which newInstance stores the values that initData
         * restores.
         */
        private const val ARG_TEAM_ID = "ARG_TEAM_ID"
        private const val ARG_CURRENT_ANNOUNCEMENT = "ARG_CURRENT_ANNOUNCEMENT"

        fun newInstance(uid: String, currentAnnouncement: String?): ChatAnnouncementsFragment {
            return ChatAnnouncementsFragment().apply {
                this.teamId = uid
                this.currentAnnouncement = currentAnnouncement
                arguments = Bundle().apply {
                    putString(ARG_TEAM_ID, uid)
                    // A null announcement is stored as null, so initData leaves the field null and
                    // the editor starts empty.
                    putString(ARG_CURRENT_ANNOUNCEMENT, currentAnnouncement)
                }
            }
        }
    }

    /**
     * Set through newInstance and restored from the arguments after recreation. The save button reads it, so a fragment created any other way
     * throws when saving.
     */
    lateinit var teamId: String

    /**
     * When this is null, the editor starts blank and the counter reads nothing until the user
     * types.
     */
    var currentAnnouncement: String? = null


    /**
     * LaborUnionModule gets this fragment as the contract view, so the presenter's results arrive
     * through the overrides below.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent
            .builder()
            .appComponent(appComponent)
            .laborUnionModule(LaborUnionModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_team_announcements, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.getString(ARG_TEAM_ID)?.let { teamId = it }
        // The team id always comes from the arguments when present, but the announcement is read
        // from them only if the field is still null.
        if (currentAnnouncement == null) currentAnnouncement = arguments?.getString(ARG_CURRENT_ANNOUNCEMENT)

        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_team_announcements).setTitle("群公告")
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_team_announcements).addLeftBackImageButton()
            .setOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_team_announcements)
            .addRightImageButton(R.mipmap.icon_top_right_save_btn, R.id.qmui_top_right_btn)
            .setOnClickListener {
                val s: String = requireView().findViewById<EditText>(R.id.et_team_announcements).text.toString()
                // Only an empty string is blocked here; text made of spaces still goes to the
                // presenter.
                if (s.isEmpty()) {
                    showMessage("请输入内容")
                } else {
                    // Only the announcement is set, so the other group fields are passed as null.
                    mPresenter?.requestUpdateGroupInfo(tid = teamId, tName = null, announcement = s, extServer = null, intro = null)
                }
            }
        requireView().findViewById<EditText>(R.id.et_team_announcements).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: typing "hello" shows "5/30"; the 30 is only displayed and nothing here
                // caps the length.
                val size: String = requireView().findViewById<EditText>(R.id.et_team_announcements).text.toString().length.toString()
                requireView().findViewById<TextView>(R.id.tv_team_announcements_size).text = "$size/30"
            }

        })
        // The text is set after the watcher is attached, so the counter shows the prefilled length
        // at once.
        currentAnnouncement?.let {
            requireView().findViewById<EditText>(R.id.et_team_announcements).setText(it)
        }
    }

    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(message)
            .create()
        tipDialog.show()
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }

    override fun launchActivity(intent: Intent) {
        // The result carries the editor's text at this moment, which is the saved text unless the
        // user edited after pressing save.
        val s: String = requireView().findViewById<EditText>(R.id.et_team_announcements).text.toString()
        KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.et_team_announcements))
        val bundle = Bundle()
        bundle.putString(TEAM_ANNOUNCEMENTS, s)
        // The result is set before going back so that the caller gets it when this fragment is
        // popped.
        this.setFragmentResult(Activity.RESULT_OK, bundle)
        requireActivity().onBackPressed()
    }

    /**
     * This screen shows no loading indicator, so both loading callbacks are empty.
     */
    override fun hideLoading() {

    }

    override fun showLoading() {

    }


    /**
     * These union-list callbacks come from the shared contract and are not used on this screen.
     */
    override fun onGetSuperGroupList(result: List<String>) {}

    override fun onGetLaborUnionResult(result: List<LaborUnionUserDetail>) {}

    override fun onGetAllAttentionUserId(result: List<String>) {}

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {}

}
