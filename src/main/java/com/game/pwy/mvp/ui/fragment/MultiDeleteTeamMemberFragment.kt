/*
 * Shows a team's members as a pinyin-sorted, checkable list and asks the presenter to remove the
 * checked ones. newInstance puts the team id and member list into fields, and initData then builds
 * the loading dialog, the top bar with a count button, and the adapter, which is handed that
 * button. A side letter bar jumps the list to the first entry for a touched letter. Tapping the
 * count button gathers the user names of checked rows and sends one presenter request per name.
 * Most other LaborUnionContract view callbacks are left empty here.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLaborUnionComponent
import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.http.entity.result.GroupMember
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.game.pwy.mvp.ui.adapter.MultiRemoveMemberListAdapter
import com.game.pwy.utils.CharacterParser
import com.game.pwy.utils.JavaUtils
import com.game.pwy.utils.PinyinComparator
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlinx.android.synthetic.main.fragment_multi_delete_team_number.*
import java.util.Collections
import javax.inject.Inject

class MultiDeleteTeamMemberFragment : BaseSupportFragment<LaborUnionPresenter>(),LaborUnionContract.View{

    @Inject
    lateinit var mCharacterParser: CharacterParser // 用于将汉字转换成拼音

    private var mBrandAdapter: MultiRemoveMemberListAdapter? = null

    private  lateinit var brandHeadView: View

    private lateinit var loadDialog : QMUITipDialog

    /**
     * Builds the labor union Dagger component with this fragment as the module's view and injects
     * it, which fills mCharacterParser before initData uses it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent
                .builder()
                .appComponent(appComponent)
                .laborUnionModule(LaborUnionModule(this))
                .build()
                .inject(this)
    }

    /**
     * Uses loadDialog, which is lateinit and only assigned in initData, so calling this or
     * hideLoading before initData throws.
     */
    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun onGetLaborUnionResult(list: List<LaborUnionUserDetail>) {

    }

    override fun onGetAllAttentionUserId(result: List<String>) {

    }

    override fun onGetSuperGroupList(result: List<String>) {

    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {

    }

    /**
     * Shows a text-only tip and posts its dismissal to a Handler on the current thread's looper
     * 1500 ms later; each call creates its own dialog, so messages that overlap are each shown.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        tipDialog.show()

        Handler().postDelayed({
            tipDialog.dismiss()
        }, 1500)
    }

    override fun killMyself() {
        activity?.onBackPressed()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_multi_delete_team_number, container, false)
    }

    companion object {
        /**
         * Assigns the team id and member list straight to fields; nothing goes into the fragment
         * arguments, so initData sees only what was set here.
         */
        fun newInstance(teamID: String , mGroupMembersIdList: ArrayList<GroupMember>): MultiDeleteTeamMemberFragment {
            val fragment = MultiDeleteTeamMemberFragment()
            fragment.mTeamId = teamID
            fragment.accountList = mGroupMembersIdList
            return fragment
        }
    }

    private var accountList: List<GroupMember> = ArrayList()

    /**
     * Rebuilt on every tap of the right button from the rows whose isCheck flag is set.
     */
    private val waitDeleteNumberIdList : ArrayList<String> = ArrayList() //想要移除的成员列表

    private lateinit var mTeamId: String

    private  lateinit var chooseRightView: View //标题栏右侧确定

    private lateinit var  chooseRightBtn: QMUIRoundButton //标题栏右侧按钮

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(this.getString(R.string.qmui_load_tip_word))
                .create()
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        qtb_labor_multi_delete_member.setTitle(getString(R.string.multi_delete_member)).setTypeface(Typeface.DEFAULT_BOLD)
        chooseRightView = LayoutInflater.from(context).inflate(R.layout.layout_top_bar_right_theme_btn, null)
        chooseRightBtn = chooseRightView.findViewById(R.id.qbtn_create_team_choose_finish)
        qtb_labor_multi_delete_member.addRightView(chooseRightView, R.id.qmui_top_right_btn)
        qtb_labor_multi_delete_member.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
        val memberNum = String.format(getString(R.string.team_chat_choose_number),0)
        chooseRightBtn.text = memberNum
        // The parser-converted list sorted by PinyinComparator backs the adapter and is scanned
        // again on each button tap, so check state is read from these same objects.
        val data = JavaUtils.filledData2(accountList, mCharacterParser)
        Collections.sort(data, PinyinComparator())
        mBrandAdapter = MultiRemoveMemberListAdapter(context, data, true ,chooseRightBtn)

        lv_multi_delete_member.adapter = mBrandAdapter

        side_bar_multi_delete_member.setOnTouchingLetterChangedListener { s ->
            val position = mBrandAdapter!!.getPositionForSection(s[0].code)
            if (position != -1) {
                lv_multi_delete_member.setSelection(position)
            }
        }

        side_bar_multi_delete_member.setTextView(tv_labor_multi_delete_member_dialog)

        brandHeadView = LayoutInflater.from(context).inflate(R.layout.header_view_create_team_chat, null)


        chooseRightBtn.setOnClickListener {
            // Cleared first so a second tap does not resend names collected by an earlier tap.
            waitDeleteNumberIdList.clear()
            data.forEach {
                //拿到需要移除的数据 , 然后调用接口
                if (it.isCheck){
                    waitDeleteNumberIdList.add(it.userName)
                }
            }


         // One presenter call per checked name, each also given the whole list; with three members
         // checked this makes three calls, each carrying the same three names. If mPresenter is
         // null nothing is sent.
         waitDeleteNumberIdList.forEach {
             //userName
             mPresenter?.requestTiUserGroupEach(mTeamId, it ,waitDeleteNumberIdList )
         }
        }
    }

    override fun onSupportVisible() {
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

}
