/*
 * Shows a paged list of wings members in a load-more RecyclerView and turns a tap on a member into
 * a management dialog whose choices go to WingsPresenter. isShowTopBar, set through newInstance,
 * picks one of two modes: group mode shows the top bar, the dismiss and invite buttons, and
 * requests group detail for wingsGroupId; plain mode requests the member list. pageNo is the
 * shared paging state: load-more raises it, while becoming visible, a RESULT_OK from the invite
 * screen and a true server entity reset it to 1 and request again. The injected lateinit fields
 * are read in initData, so injection in setupFragmentComponent must already have run.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsMemberManageData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsMemberManageListAdapter
import com.game.pwy.mvp.widget.RecyclerViewAtViewPager2
import com.game.pwy.mvp.widget.displaySetGroupManager
import com.game.pwy.mvp.widget.displaySetWingsManager
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import javax.inject.Inject

/**
 * Acts as WingsContract.View, so the presenter reports loading, results and messages back through
 * the overrides near the bottom.
 */
class WingsMemberManageListFragment :
    BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Must be set before initData runs, because it is read there to build the top bar and to pick
     * the request and the click rules.
     */
    var isShowTopBar = false

    /**
     * Used only as the top bar title, and only in group mode.
     */
    private var mTitle: String? = null

    /**
     * 战队成员列表的Adapter
     */
    @Inject
    lateinit var mWingsMemberManageListAdapter: WingsMemberManageListAdapter
    
    /**
     * Injected and attached to the RecyclerView in initData before the adapter is bound.
     */
    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager
    

    /**
     * Assigned at the end of iniQmuiLoadDialog, so showLoading or hideLoading before initData
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var loadDialog: QMUITipDialog

    /**
     * 战队Id
     */
    private var wingsGroupId: String? = null

    /**
     * 页码
     */
    private var pageNo = 1


    /**
     * 弹窗
     */
    lateinit var dialog: MaterialDialog

    /**
     * 成员的列表数据
     */
    @Inject
    lateinit var memberList: ArrayList<WingsMemberManageData>

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned view is handed back to the fragment base
        // class.
        return inflater.inflate(
            R.layout.fragment_wings_member_manage_list,
            container,
            false
        )
    }


    override fun initData(savedInstanceState: Bundle?) {

        // Runs first because it builds the top bar and creates loadDialog, and the request further
        // down may call showLoading.
        iniQmuiLoadDialog()

        //配置RecyclerView
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rv_wings_member_manage_list)
            .addItemDecoration(
                RecycleViewDivide(
                    divideColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.window_background_color
                    ),
                    divideHeight = ConvertUtils.dp2px(1f)
                )
            )
        // The layout manager is set before the adapter is bound to the same RecyclerView.
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.rv_wings_member_manage_list)
            .layoutManager = layoutManager

        mWingsMemberManageListAdapter.bindToRecyclerView(
            requireView().findViewById<RecyclerView>(R.id.rv_wings_member_manage_list)
        )

        mWingsMemberManageListAdapter.setEmptyView(R.layout.empty_view_message_list)

        // Inflated with a null root, so layout params on the header's root element are not
        // applied.
        val header = LayoutInflater.from(mContext)
            .inflate(R.layout.header_wings_member_manage, null)

        mWingsMemberManageListAdapter.setHeaderView(header)


        // Loads the first page, or the next page if pageNo was already raised, using the mode
        // chosen by isShowTopBar.
        requestHttpData()

        // With this off, load-more does not trigger while the list is shorter than the screen, so
        // a short first page does not at once request page 2.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_wings_member_manage_list)
            .setEnableLoadMoreWhenContentNotFull(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_wings_member_manage_list).setOnLoadMoreListener {
            // Raised before the request, so after page 1 the next request asks for page 2.
            pageNo++
            requestHttpData()
        }

        requireView().findViewById<QMUIRoundButton>(R.id.qtb_dismiss_wings_group)
            .setOnClickListener {
                // Requires wingsGroupId to be a numeric string: null throws NullPointerException
                // and non-numeric text throws NumberFormatException.
                mPresenter?.requestDeleteWingsGroup(
                    wingsGroupId!!.toInt(),
                    requireActivity()
                )
            }

        // The tapped position indexes memberList directly, and each dialog callback reads
        // memberList[position] again when a button is pressed.
        mWingsMemberManageListAdapter.setOnItemClickListener { _, _, position ->
            if (this.isShowTopBar) {
                // Group mode: the stored role of the current user is read from SPUtils on each
                // tap.
                val wingsProfession = SPUtils.getInstance().getInt("WINGS_PROFESSION")
                // A dialog opens only when the tapped member's position differs from the user's
                // own stored value and isWingsManager accepts that value.
                if (memberList[position].position != wingsProfession && isWingsManager(
                        wingsProfession
                    )
                ) {
                    // Branches on how many members have position 1. For positions [99, 1, 0] the
                    // count is 1, so tapping the 1 offers cancel or remove and tapping the 0
                    // offers only removal; with a count of 2 or more no dialog opens.
                    if (getGroupCaptainNumber() == 1) {
                        if (memberList[position].position == 1) {
                            // The callback reads the dialog field, which holds this new dialog by
                            // the time a button can be pressed.
                            dialog =
                                displaySetGroupManager(requireContext(), false, { view ->
                                    when (view?.id) {
                                        R.id.tv_wings_manager -> {
                                            mPresenter?.requestWingsGroupCancelViceCaptain(
                                                memberList[position].userId
                                            )
                                            // Each handled button dismisses the dialog itself;
                                            // other view ids leave it open.
                                            dialog.dismiss()
                                        }

                                        R.id.tv_wings_remove_member -> {
                                            mPresenter?.requestWingsGroupDeleteMember(
                                                memberList[position].userId
                                            )
                                            dialog.dismiss()
                                        }
                                    }
                                }, true)

                        } else if (memberList[position].position == 0) {
                            // Only removal is wired here, so a press on tv_wings_manager does
                            // nothing and leaves the dialog open.
                            dialog = displaySetGroupManager(
                                context = requireContext(),
                                isSettingGroupManager = true,
                                onClickListener = { view ->
                                    when (view?.id) {
                                        R.id.tv_wings_remove_member -> {
                                            mPresenter?.requestWingsGroupDeleteMember(
                                                memberList[position].userId
                                            )
                                            dialog.dismiss()
                                        }
                                    }
                                }, isSettingViceCaptainVisible = false
                            )
                        }
                    } else if (getGroupCaptainNumber() == 0) {
                        // No member has position 1 yet, so tv_wings_manager here sets the tapped
                        // member as vice captain instead of cancelling.
                        dialog = displaySetGroupManager(requireContext(), true, { view ->
                            when (view?.id) {
                                R.id.tv_wings_manager -> {
                                    mPresenter?.requestWingsGroupSetViceCaptain(
                                        memberList[position].userId
                                    )
                                    dialog.dismiss()
                                }

                                R.id.tv_wings_remove_member -> {
                                    mPresenter?.requestWingsGroupDeleteMember(
                                        memberList[position].userId
                                    )
                                    dialog.dismiss()
                                }
                            }
                        }, true)
                    }
                }
            } else {
                // Plain mode: the actions offered depend on the user's stored value, and only 2
                // and 99 are handled; any other value opens no dialog.
                val wingsProfession = SPUtils.getInstance().getInt("WINGS_PROFESSION")
                when (wingsProfession) {
                    2 -> {
                        // With a stored value of 2, only members at position 0 or 1 can be acted
                        // on, and only removal is wired.
                        if (memberList[position].position == 0 || memberList[position].position == 1) {
                            dialog =
                                displaySetWingsManager(requireContext(), true, { view ->
                                    when (view?.id) {
                                        R.id.tv_wings_remove_member -> {
                                            mPresenter?.requestWingsDeleteMember(
                                                memberList[position].userId
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                    // Unlike group mode, dismiss runs after any click inside the
                                    // dialog, whether or not its id is handled.
                                    dialog.dismiss()
                                }, false)
                        }

                    }

                    99 -> {
                        // With a stored value of 99, members who also have position 99 open no
                        // dialog.
                        if (memberList[position].position != 99) {
                            // Counts position-2 members in memberList. Below 2, the tapped
                            // member's own position picks the dialog; at 2 or more, only
                            // position-2 members can still be cancelled, since any other member
                            // gets only removal.
                            if (getViceCaptainNumber() < 2) {
                                when (memberList[position].position) {
                                    // Position 0: tv_wings_manager promotes through
                                    // requestWingsSetViceCaptain, and tv_wings_remove_member
                                    // removes the member.
                                    0 -> {
                                        dialog = displaySetWingsManager(
                                            requireContext(), true, okListener = { view ->
                                                when (view?.id) {
                                                    R.id.tv_wings_manager -> {
                                                        mPresenter?.requestWingsSetViceCaptain(
                                                            memberList[position].userId
                                                        )
                                                    }

                                                    R.id.tv_wings_remove_member -> {
                                                        mPresenter?.requestWingsDeleteMember(
                                                            memberList[position].userId
                                                        )
                                                    }

                                                    else -> {

                                                    }
                                                }
                                                dialog.dismiss()
                                            }
                                        )

                                    }
                                    // Position 1: tv_wings_manager calls
                                    // requestWingsCancelViceCaptain, and this call passes
                                    // isShowDemotionButton = false.
                                    1 -> {
                                        dialog = displaySetWingsManager(
                                            requireContext(), true, okListener = { view ->
                                                when (view?.id) {
                                                    R.id.tv_wings_manager -> {
                                                        mPresenter?.requestWingsCancelViceCaptain(
                                                            memberList[position].userId
                                                        )
                                                    }
                                                    R.id.tv_wings_remove_member -> {
                                                        mPresenter?.requestWingsDeleteMember(
                                                            memberList[position].userId
                                                        )
                                                    }
                                                    else -> {
                                                    }
                                                }
                                                dialog.dismiss()
                                            }, isShowDemotionButton = false
                                        )
                                    }
                                    // Position 2: tv_wings_manager cancels the vice captain, and
                                    // displaySetWingsManager gets false as its second argument.
                                    2 -> {
                                        dialog = displaySetWingsManager(
                                            requireContext(), false, okListener = { view ->
                                                when (view?.id) {
                                                    R.id.tv_wings_manager -> {
                                                        mPresenter?.requestWingsCancelViceCaptain(
                                                            memberList[position].userId
                                                        )
                                                    }

                                                    R.id.tv_wings_remove_member -> {
                                                        mPresenter?.requestWingsDeleteMember(
                                                            memberList[position].userId
                                                        )
                                                    }

                                                    else -> {

                                                    }
                                                }
                                                dialog.dismiss()
                                            }
                                        )
                                    }
                                }
                            } else {
                                // The limit is reached, so a position-2 member can still be
                                // cancelled or removed.
                                if (memberList[position].position == 2) {
                                    dialog = displaySetWingsManager(
                                        requireContext(), false, okListener = { view ->
                                            when (view?.id) {
                                                R.id.tv_wings_manager -> {
                                                    mPresenter?.requestWingsCancelViceCaptain(
                                                        memberList[position].userId
                                                    )
                                                }
                                                R.id.tv_wings_remove_member -> {
                                                    mPresenter?.requestWingsDeleteMember(
                                                        memberList[position].userId
                                                    )
                                                }
                                                else -> {
                                                }
                                            }
                                            dialog.dismiss()
                                        }
                                    )
                                } else {
                                    // Any other member can only be removed while the position-2
                                    // count is 2 or more.
                                    dialog =
                                        displaySetWingsManager(requireContext(), true, okListener = {
                                            when (it?.id) {
                                                R.id.tv_wings_remove_member -> {
                                                    mPresenter?.requestWingsDeleteMember(
                                                        memberList[position].userId
                                                    )
                                                }
                                                else -> {

                                                }
                                            }
                                            dialog.dismiss()
                                        }, false)
                                }
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Linear scan over whatever memberList holds now, counting entries whose position is 2. For
     * positions [99, 2, 2, 0] it returns 2.
     */
    private fun getViceCaptainNumber(): Int {
        var viceCaptainNumber = 0
        memberList.forEach {
            if (it.position == 2) {
                viceCaptainNumber++
            }
        }
        return viceCaptainNumber
    }

    /**
     * Counts entries whose position is 1, despite the local variable's name. For [99, 1, 0] it
     * returns 1, which the group-mode branch above tests against 1 and 0.
     */
    private fun getGroupCaptainNumber(): Int {
        var viceCaptainNumber = 0
        memberList.forEach {
            if (it.position == 1) {
                viceCaptainNumber++
            }
        }
        return viceCaptainNumber
    }


    /**
     * Each time the base class reports the fragment visible, paging restarts from page 1 and data
     * is requested again.
     */
    override fun onSupportVisible() {
        pageNo = 1
        requestHttpData()
    }


    /**
     * 请求网络数据
     */
    private fun requestHttpData() {
        // On page 1 the no-more-data flag set by killMyself is cleared, so load-more can work
        // again after a reset. view?. avoids a throw if no view exists yet.
        if (pageNo == 1) {
            view?.findViewById<SmartRefreshLayout>(R.id.srl_wings_member_manage_list)
                ?.setNoMoreData(false)
        }
        // Group mode needs the numeric wingsGroupId, with the same null and format rules as the
        // dismiss button; plain mode sends only the page.
        if (isShowTopBar) {
            mPresenter?.requestWingsGroupDetail(pageNo, wingsGroupId!!.toInt())
        } else {
            mPresenter?.requestWingsMemberList(pageNo)
        }
    }


    /**
     * 初始化QmuiLoadDialog
     */
    private fun iniQmuiLoadDialog() {

        // The top bar, dismiss button and invite button are set up only in group mode; the loading
        // dialog below is created in both modes.
        if (isShowTopBar) {
            requireView().findViewById<QMUITopBar>(R.id.qtb_wings_member_manage_list).visibility =
                View.VISIBLE
            requireView().findViewById<QMUITopBar>(R.id.qtb_wings_member_manage_list)
                .setTitle(
                    mTitle
                )
                .setTypeface(Typeface.DEFAULT_BOLD)

            // isWingsManager is called once with the stored value, and the result drives both the
            // dismiss button's visibility and whether the invite button is added.
            val isWingsManager =
                isWingsManager(SPUtils.getInstance().getInt("WINGS_PROFESSION"))
            requireView().findViewById<QMUIRoundButton>(R.id.qtb_dismiss_wings_group).visibility =
                if (isWingsManager) View.VISIBLE else View.GONE

            if (isWingsManager) {
                requireView().findViewById<QMUIRoundButton>(R.id.qtb_dismiss_wings_group).text =
                    getString(R.string.dismiss_wings_team)

                //战队邀请
                requireView().findViewById<QMUITopBar>(R.id.qtb_wings_member_manage_list)
                    .addRightImageButton(
                        R.mipmap.icon_wings_member_manage_invite,
                        R.id.qmui_top_right_btn
                    ).setOnClickListener {
                        // Opened for a result with REQUEST_CODE, which onFragmentResult matches to
                        // reload the list when the invite screen returns RESULT_OK.
                        startForResult(
                            WingsGroupInviteUserFragment.newInstance(
                                wingsGroupId!!.toInt()
                            ), REQUEST_CODE
                        )
                    }
            }

            //战队返回
            requireView().findViewById<QMUITopBar>(R.id.qtb_wings_member_manage_list)
                .addLeftBackImageButton().setOnClickListener {
                    // Back finishes the whole host activity instead of popping this fragment.
                    activity?.finish()
                }
        }

        // Created once and reused by showLoading and hideLoading.
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()

    }

    /**
     * Only REQUEST_CODE with RESULT_OK restarts paging from page 1; any other code or result is
     * ignored.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        pageNo = 1
                        requestHttpData()
                    }
                }
            }
        }

    }

    /**
     * Here killMyself closes nothing; it ends load-more with no more data, and requestHttpData
     * clears that flag again on the next page-1 request.
     */
    override fun killMyself() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_wings_member_manage_list)
            .finishLoadMoreWithNoMoreData()
    }

    override fun showLoading() {
        // Relies on loadDialog from iniQmuiLoadDialog.
        loadDialog.show()
    }

    override fun hideLoading() {
        // Stops the load-more indicator as well as the dialog, so one call ends both kinds of
        // loading.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_wings_member_manage_list)
            .finishLoadMore()
        loadDialog.dismiss()
    }

    override fun onGetServerEntity(data: Any) {
        // Only a Boolean true triggers a reload from page 1; false and values of any other type
        // are ignored.
        if (data is Boolean && data) {
            pageNo = 1
            requestHttpData()
        }
    }

    override fun showMessage(message: String) {
        // Builds a new tip dialog on each call, so several messages in a row each get their own
        // dialog.
        val qmuiTipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        qmuiTipDialog.show()
        // The no-argument Handler posts to the calling thread's looper, and the dialog closes 1500
        // ms after it is shown.
        Handler().postDelayed({
            qmuiTipDialog.dismiss()
        }, 1500)
    }

    override fun getContextImp(): Context {
        // Throws IllegalStateException if the fragment is not attached when the presenter asks for
        // a context.
        return requireContext()
    }

    companion object {
        /**
         * Equal to 10; used both when starting the invite fragment and when matching its result.
         */
        const val REQUEST_CODE = 0x0a

        /**
         * With the defaults the fragment runs in plain mode; group mode needs wingsGroupId as a
         * numeric string, because it is converted with toInt().
         */
        fun newInstance(
            isShowTopBar: Boolean = false,
            topTitle: String? = null,
            wingsGroupId: String? = null
        ): WingsMemberManageListFragment {

            // The values are written to fields right away, before the fragment is attached, so
            // initData finds them already set.
            val fragment = WingsMemberManageListFragment()
            fragment.isShowTopBar = isShowTopBar
            fragment.mTitle = topTitle
            fragment.wingsGroupId = wingsGroupId
            return fragment
        }

    }

}
