/*
 * Shows the wings group list page by page and lets managers create a new group through a dialog.
 * Data comes from the injected WingsPresenter, which calls back into the WingsContract.View
 * methods below. pageNo resets to 1 whenever the fragment becomes visible or launchActivity is
 * called, and each load-more step raises it by one. The race-type lists filled by
 * onGetServerEntity feed the type picker. The create dialog checks its input against groupList and
 * the picked type id before asking the presenter to create the group.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsGroupManageData
import com.game.pwy.http.entity.result.WingsRaceAllTypeData
import com.game.pwy.http.entity.result.WingsRaceLevel
import com.game.pwy.http.entity.result.WingsRaceType
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsGroupManageListAdapter
import com.game.pwy.mvp.ui.listener.OnWingsGroupDetailClickListener
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_member_manage_list.*
import javax.inject.Inject

class WingsGroupManageListFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Read here for the duplicate-name check and for item clicks; this file never adds to it.
     */
    @Inject
    lateinit var groupList:ArrayList<WingsGroupManageData>

    @Inject
    lateinit var mWingsGroupManageListAdapter: WingsGroupManageListAdapter

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * One-based page number sent with every group-list request.
     */
    private var pageNo:Int = 1

    private lateinit var loadDialog: QMUITipDialog

    /**
     * Only newInstance sets this, so a fragment built any other way throws on its first item
     * click.
     */
    private lateinit var itemClickItem:OnWingsGroupDetailClickListener

    /**
     * Click throttle: with a last click at 5000 ms, a click at 5800 is ignored (800 is not over
     * 1000), while one at 6001 passes.
     */
    private var mLastClickTime:Long =0

    private val TIME_INTERVAL:Long = 1000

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
        return inflater.inflate(R.layout.fragment_wings_member_manage_list, container, false)
    }

    /**
     * Only WingsRaceAllTypeData is handled and any other result is ignored; a new result replaces
     * both race lists outright.
     */
    override fun onGetServerEntity(data: Any) {
        if(data is WingsRaceAllTypeData){
            wingRaceLevelList = data.listLevel
            wingRaceTypeList = data.listType
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        iniQmuiLoadDialog()

        // Asked for early so the type picker has entries; until the reply arrives, the picker
        // opens empty.
        mPresenter?.requestWingsAllRaceType()

        rv_wings_member_manage_list.layoutManager = layoutManager
        rv_wings_member_manage_list.addItemDecoration(RecycleViewDivide(
            size = ConvertUtils.dp2px(1f),
            color = ContextCompat.getColor(context!!, R.color.window_background_color)))
        // Binding comes after the layout manager and divider are set on the same RecyclerView.
        mWingsGroupManageListAdapter.bindToRecyclerView(rv_wings_member_manage_list)

        mWingsGroupManageListAdapter.setEmptyView(R.layout.empty_view_message_list)

        val headerView = LayoutInflater.from(mContext).inflate(R.layout.header_wings_group_manage_item,null)
        mWingsGroupManageListAdapter.setHeaderView(headerView)

        // Sends the clicked row's team name and id to the listener given to newInstance.
        mWingsGroupManageListAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener{ _, _, position ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime

                itemClickItem.onItemClick(groupList[position].teamName,groupList[position].teamId)

            }
        }

        // Load-more stays off while the rows do not fill the screen.
        srl_wings_member_manage_list.setEnableLoadMoreWhenContentNotFull(false)
        // Each pull asks for the next page, and hideLoading or killMyself ends the footer.
        srl_wings_member_manage_list.setOnLoadMoreListener {
            pageNo++
            mPresenter?.requestWingsGroupList(pageNo, null)
        }

        // Opens the create dialog; the button is only made visible for managers.
        qtb_dismiss_wings_group.setOnClickListener {
            showCreateGroupDialog()
        }

    }

    /**
     * Shows the create button when isWingsManager accepts the stored WINGS_PROFESSION value, then
     * builds the loading dialog that showLoading needs.
     */
    private fun iniQmuiLoadDialog(){
        if(isWingsManager(SPUtils.getInstance().getInt("WINGS_PROFESSION"))){
            qtb_dismiss_wings_group.visibility = View.VISIBLE
        }
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    /**
     * Reloads from the first page every time the fragment becomes visible again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        pageNo = 1
        mPresenter?.requestWingsGroupList(pageNo, null)
    }

    /**
     * Rebuilt each time the picker opens.
     */
    private lateinit var mTradeOptionsPickerBuilder: OptionsPickerView<String>

    /**
     * A value of 0 means no type is picked; the position is kept so the next picker opens on the
     * last choice.
     */
    private var chooseRaceGameID = 0
    private var chooseRaceGamePos = 0

    private var wingRaceLevelList:ArrayList<WingsRaceLevel> = arrayListOf()
    private var wingRaceTypeList:ArrayList<WingsRaceType> = arrayListOf()

    /**
     * Builds a fresh dialog each time it is called; its views are found on the holder view after
     * show().
     */
    private fun showCreateGroupDialog(){

        val createGroupDialog = DialogPlus.newDialog(context)
            .setExpanded(false)
            .setGravity(Gravity.CENTER)
            .setContentBackgroundResource(ContextCompat.getColor(context!!,R.color.transparent))
            .setMargin(ConvertUtils.dp2px(30f),0, ConvertUtils.dp2px(30f),0)
            .setContentHolder(ViewHolder(R.layout.dialog_wings_group_manage_create_group))
            .create()
        createGroupDialog.show()

        val dialogHolderView = createGroupDialog.holderView

        val closeDialogIv = dialogHolderView.findViewById<ImageView>(R.id.iv_close_wings_dialog)
        val createGroupNameEt = dialogHolderView.findViewById<EditText>(R.id.et_create_group_name)
        val dismissDialog = dialogHolderView.findViewById<TextView>(R.id.tv_wings_dismiss_dialog)
        val sureDialog  = dialogHolderView.findViewById<TextView>(R.id.tv_wings_sure_dialog)

        // Kept as a field so the picker callback writes into the dialog that is currently open.
        typeTv = dialogHolderView.findViewById(R.id.tv_create_group_type)
        typeTv.setOnClickListener {
            KeyboardUtils.hideSoftInput(createGroupNameEt)
            showAllRaceGameDialog()
        }

        closeDialogIv.setOnClickListener { createGroupDialog.dismiss() }
        dismissDialog.setOnClickListener { createGroupDialog.dismiss() }
        // Checks run in order: the name must be non-empty, must not equal any loaded teamName
        // exactly, and a type id must be picked.
        sureDialog.setOnClickListener {
            val createGroupName = createGroupNameEt.text.toString()
            if(createGroupName.length > 0){
                groupList.forEach {
                    if(it.teamName == createGroupName){
                        showMessage("战队名称不能重复")
                        return@setOnClickListener
                    }
                }

                if(chooseRaceGameID != 0){
                    mPresenter?.requestWingsCreateGroup(createGroupName,chooseRaceGameID)
                    // Clearing the id forces the next dialog to pick a type again, while
                    // chooseRaceGamePos still preselects the old one.
                    chooseRaceGameID = 0
                    createGroupDialog.dismiss()
                }else{
                    showMessage("请输入战队类别")
                }

            }else{
                showMessage("请输入战队名称")
            }
        }
    }

    private lateinit var typeTv:TextView

    /**
     * Takes the picker labels from wingRaceTypeList in the same order, so the picked index maps
     * straight back to an entry.
     */
    private fun showAllRaceGameDialog(){
        val shouXuList = arrayListOf<String>()
        wingRaceTypeList.forEach{
            shouXuList.add(it.name)
        }

        mTradeOptionsPickerBuilder = OptionsPickerBuilder(context,
            OnOptionsSelectListener { options1, option2, options3, v ->
                if (options1 !in wingRaceTypeList.indices) return@OnOptionsSelectListener
                val typeName = wingRaceTypeList[options1].name
                typeTv.text = typeName
                typeTv.setTextColor(ContextCompat.getColor(context!!,R.color.common_text_dark_color))

                chooseRaceGameID = wingRaceTypeList[options1].id
                chooseRaceGamePos = options1
            }).setSubmitText("确定")
            .setSubmitColor(Color.parseColor("#333333"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTitleSize(16)
            .setTitleColor(Color.parseColor("#333333"))
            .setContentTextSize(15)
            .setLineSpacingMultiplier(2.0f)
            .build()

        // Preselects the last chosen index, or 0 on the first open.
        mTradeOptionsPickerBuilder.setSelectOptions(chooseRaceGamePos)

        mTradeOptionsPickerBuilder.setPicker(shouXuList)
        mTradeOptionsPickerBuilder.show()
    }

    /**
     * Marks the list as having no more pages, which ends further load-more.
     */
    override fun killMyself() {
        srl_wings_member_manage_list.finishLoadMoreWithNoMoreData()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    /**
     * Also ends any running load-more, so the footer stops even when the loading dialog was never
     * shown.
     */
    override fun hideLoading() {
        srl_wings_member_manage_list.finishLoadMore()
        loadDialog.dismiss()
    }

    /**
     * Ignores the intent and only reloads the first page, which refreshes the list after a group
     * is created.
     */
    override fun launchActivity(intent: Intent) {
        pageNo = 1
        mPresenter?.requestWingsGroupList(pageNo, null)
    }

    /**
     * Auto-closing tip: the Handler posts on the calling thread's looper and dismisses the dialog
     * after 1500 ms.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()

        Handler().postDelayed({
            tipDialog.dismiss()
        },1500)
    }

    /**
     * Throws if the fragment is not attached.
     */
    override fun getContextImp(): Context {
        return context!!
    }

    companion object {
        /**
         * Factory that sets the click listener before the fragment is used.
         */
        fun newInstance(listener:OnWingsGroupDetailClickListener) : WingsGroupManageListFragment {
            val fragment = WingsGroupManageListFragment()
            fragment.itemClickItem = listener
            return fragment
        }

    }
}
