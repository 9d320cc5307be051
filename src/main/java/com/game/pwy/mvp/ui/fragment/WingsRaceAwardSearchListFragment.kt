/*
 * Lets the user pick one member by typing part of a nickname and tapping a result. Dagger
 * injection supplies the layout manager and the shared memberList. initData wires the list, asks
 * the presenter for page 1, and adds a text watcher that rebuilds memberCurrentList from
 * memberList on every edit. The adapter is built on memberCurrentList itself, so the watcher
 * changes that list in place and then notifies the adapter. A tap sends the chosen userId back as
 * a fragment result and leaves the screen.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsMemberManageData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsGroupRaceAwardAdapter
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import javax.inject.Inject

class WingsRaceAwardSearchListFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Its data list is the same object as memberCurrentList, so click positions index that list.
     */
    lateinit var mWingsGroupManageListAdapter: WingsGroupRaceAwardAdapter

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * This fragment only reads this injected list and never adds to it, so a search finds only
     * members that other code has placed here.
     */
    @Inject
    lateinit var memberList: ArrayList<WingsMemberManageData>

    private var pageNo = 1  //翼赛奖励搜索翼党列表
    private lateinit var loadDialog: QMUITipDialog

    /**
     * Backing list of the adapter: clear and refill it, never reassign it, or the adapter keeps
     * showing the old list.
     */
    var memberCurrentList: ArrayList<WingsMemberManageData> = arrayListOf()

    /**
     * Must run before initData, which uses the injected layoutManager and memberList.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent.builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this@WingsRaceAwardSearchListFragment))
            .build().inject(this@WingsRaceAwardSearchListFragment)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wings_race_award_search, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Created before the presenter request below, because showLoading would throw on the
        // lateinit loadDialog if it ran first.
        iniQmuiLoadDialog()
        //初始化成员列表
        requireView().findViewById<RecyclerView>(R.id.rv_wings_race_award).let {
            it.layoutManager = layoutManager
            it.addItemDecoration(
                RecycleViewDivide(
                    dividerHeight = ConvertUtils.dp2px(1F),
                    dividerColor = ContextCompat.getColor(requireContext(), R.color.window_background_color)
                )
            )
            // The list starts empty, so the empty view shows until the user types a key that
            // matches.
            mWingsGroupManageListAdapter = WingsGroupRaceAwardAdapter(memberCurrentList)
                .also { it ->
                    it.bindToRecyclerView(requireView().findViewById(R.id.rv_wings_race_award))
                }
                .apply {
                    this.setEmptyView(R.layout.empty_view_message_list)
                }
        }
        mPresenter?.requestWingsAwardMemberListSearch(pageNo)

        //翼党成员搜索
        requireView().findViewById<EditText>(R.id.et_award_search)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    val searchKey = requireView().findViewById<EditText>(R.id.et_award_search).text.toString()
                    // When the box is empty the list stays cleared, so deleting the key shows the
                    // empty view rather than every member.
                    memberCurrentList.clear()
                    if (searchKey.isNotEmpty()) {
                        // Walks memberList from last to first, so matches come out reversed: with
                        // [A, B, C] where A and C contain the key, the result is [C, A]. The
                        // contains check is case-sensitive.
                        memberList.indices.reversed().forEach {
                            if (memberList[it].nickname.contains(searchKey))
                                memberCurrentList.add(memberList[it])
                        }
                    }
                    mWingsGroupManageListAdapter.notifyDataSetChanged()
                }
            })
        mWingsGroupManageListAdapter.setOnItemClickListener { adapter, view, position ->
            val userId = memberCurrentList[position].userId
            val bundle = Bundle()
            bundle.putInt("EXTRA_CHOOSER_ID", userId)
            // Hands the userId back under EXTRA_CHOOSER_ID with result code -1 before popping this
            // fragment.
            setFragmentResult(-1, bundle)
            requireActivity().onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.tv_award_search_cancel)
            .setOnClickListener {
                activity?.onBackPressed()
            }

    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(resources.getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // view may already be null here, hence the safe call. The keyboard closes whenever this
        // page stops being visible.
        view?.findViewById<EditText>(R.id.et_award_search)?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override fun showMessage(message: String) {
        // A separate local dialog, so a message never dismisses a loading dialog that is still
        // showing. It closes after 1500 ms on the calling thread's looper.
        val loadDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        loadDialog.show()
        Handler().postDelayed({
            loadDialog.dismiss()
        }, 1500)
    }

    override fun killMyself() {

    }


    override fun getContextImp(): Context {
        return requireContext()
    }

    companion object {
        fun newInstance(): WingsRaceAwardSearchListFragment {
            return WingsRaceAwardSearchListFragment()
        }
    }

}
