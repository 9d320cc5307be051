/*
 * Lets the user filter a given list of group chats by name and open a group conversation from the
 * results. newInstance hands the full list in, and initData wires the search box, the cancel and
 * clear buttons, and an adapter built on groupContractAdapterList. A search action clears and
 * refills that same list in place from groupContractList, then notifies the adapter. A tap on a
 * row starts a RongIM group conversation for the item at that position. The
 * LaborUnionContract.View callbacks do nothing here.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.http.entity.result.GroupContractData
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.game.pwy.mvp.ui.adapter.GroupContractChildAdapter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qiniu.android.utils.StringUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.fragment_group_contarct_search_fragment.*

class GroupContractSearchFragment : BaseSwipeBackFragment<LaborUnionPresenter>(),
    LaborUnionContract.View,TextView.OnEditorActionListener {
    // The adapter holds this exact instance, so results must be changed in place and never
    // reassigned. The row click handler reads it by position, so it must stay in step with the
    // adapter's rows.
    var groupContractAdapterList: ArrayList<GroupContractData> = arrayListOf()
    lateinit var groupContractAdapter: GroupContractChildAdapter
    // Built by iniQmuiLoadDialog inside initData, so showLoading or hideLoading called before
    // initData would hit an uninitialized lateinit.
    lateinit var loadDialog: QMUITipDialog
    // This is the full group list that searches filter from. newInstance sets it and keeps it in
    // the arguments, from which initData restores it when the system re-creates the fragment.
    lateinit var groupContractList: ArrayList<GroupContractData>
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    companion object {
        fun newInstance(groupContractList: ArrayList<GroupContractData>): GroupContractSearchFragment {
            val fragment = GroupContractSearchFragment()
            fragment.groupContractList = groupContractList
            val args = Bundle()
            // The list goes into the Bundle as a Serializable, so GroupContractData items must be
            // serializable when the arguments are saved.
            args.putSerializable("groupContractList", groupContractList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        val view =
            layoutInflater.inflate(R.layout.fragment_group_contarct_search_fragment, viewGroup, false)
        // The swipe-back wrapper is returned instead of the raw inflated view.
        return attachToSwipeBack(view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        (arguments?.getSerializable("groupContractList") as? ArrayList<GroupContractData>)?.let { groupContractList = it }
        iniQmuiLoadDialog()
        et_group_contract_search.setOnEditorActionListener(this)
        tv_group_contract_search_cancel.setOnClickListener {
            this.activity?.onBackPressed()
        }
        // The keyboard opens as soon as the screen is ready, and onSupportInvisible hides it
        // again.
        KeyboardUtils.showSoftInput(et_group_contract_search)

        iv_group_contract_clear.setOnClickListener {
            // This only empties the text, and the shown results stay until the next search.
            et_group_contract_search.setText("")
        }
       with(rv_group_contract_search) {
           layoutManager= LinearLayoutManager(this@GroupContractSearchFragment.context)
       }
        // The list starts empty, so the empty view shows until a search finds a match.
        groupContractAdapter = GroupContractChildAdapter(groupContractAdapterList)
       groupContractAdapter.bindToRecyclerView(rv_group_contract_search)
       groupContractAdapter.setEmptyView(R.layout.empty_view_message_list)
       groupContractAdapter.setOnItemClickListener { adapter,view,position->
           RongIM.getInstance().startConversation(mContext,Conversation.ConversationType.GROUP,groupContractAdapterList[position].uid,groupContractAdapterList[position].name,null)
       }


    }

    override fun onSupportInvisible() {
        KeyboardUtils.hideSoftInput(et_group_contract_search)
    }

    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        // A Handler with no explicit Looper uses the current thread's looper, and the toast-like
        // dialog is closed after 1500 ms.
        Handler().postDelayed({
            dialog.dismiss()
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

    override fun onGetAllAttentionUserId(result: List<String>) {

    }

    // Only IME_ACTION_SEARCH triggers filtering, and every other action is consumed by returning
    // true without doing anything. The match is a case-sensitive substring test. For example, with
    // names "Alpha Team", "Beta" and "alpha" and the key "Alpha", only "Alpha Team" is kept.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils.isNullOrEmpty(et_group_contract_search.text.toString())) {
                val message = getString(R.string.input_comment_hint)
                showMessage(message)
                // Returning false lets the editor apply its own handling of the action after the
                // hint message.
                return false
            }
            KeyboardUtils.hideSoftInput(et_group_contract_search)
            //按名称过滤群列表
            val searchKey=et_group_contract_search.text.toString()
            // Clearing first stops earlier results from piling up. A search with no match leaves
            // the list empty, and the empty view appears.
            groupContractAdapterList.clear()
            groupContractList.forEach {
                if(it.name.contains(searchKey)){
                    groupContractAdapterList.add(it)
                }
            }
            groupContractAdapter.notifyDataSetChanged()
        }
        return true
    }

    override fun onGetLaborUnionResult(result: List<LaborUnionUserDetail>) {

    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {

    }

    override fun onGetSuperGroupList(result: List<String>) {

    }
}
