/*
 * Shows the user's club page, with its details, declaration and notice, plus entry points to
 * subsidize the club and to open related screens. initData loads the subsidize types and wires the
 * clicks. onSupportVisible requests the club details and the home data each time the page shows,
 * and both replies arrive in onGetServerEntity, which branches on the result type. WingsHomeData
 * sets isManager, which decides whether declaration taps open an editor or a read-only dialog;
 * MineWingsInfoData fills the views and caches the declaration and notice for those dialogs. An
 * edit stores its text and editType before sending the update, and launchActivity later copies
 * that text into the view that editType selects.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.MineWingsInfoData
import com.game.pwy.http.entity.result.WingsHomeData
import com.game.pwy.http.entity.result.WingsSubsidizeType
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.widget.showWingsCommonInputDialog
import com.game.pwy.mvp.widget.showWingsCommonReadDialog
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_mine_wings.*

import javax.inject.Inject

// Positions 2 and 99 count as a wings manager
fun isWingsManager(wingsPos: Int) = wingsPos == 2 || wingsPos == 99

class MineWingsFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Picker for subsidize types. It is rebuilt every time showWingsSubsidizeTypeDialog runs.
     */
    private lateinit var mTradeOptionsPickerBuilder: OptionsPickerView<String>
    /**
     * Index of the last picked type. It preselects that row when the picker opens again and starts
     * at the first row.
     */
    private var chooseSubsidizeTypePos : Int = 0
    /**
     * Type code of the chosen subsidize type. The value 0 means none has been chosen, and the
     * submit button refuses to send a request while it is 0.
     */
    var subsidizeType : Int = 0
    /**
     * Text of the last submitted edit. launchActivity reads it, so it must be set before that
     * method runs or the lateinit access throws.
     */
    private lateinit var inputContent: String
    private lateinit var loadDialog : QMUITipDialog
    lateinit var commonInputDialog : MaterialDialog
    /**
     * Time of the last accepted navigation tap. All four navigation buttons share it, so an
     * accepted tap on one button also blocks taps on the others for TIME_INTERVAL.
     */
    private var mLastClickTime: Long = 0
    /**
     * Debounce window in milliseconds.
     */
    private val TIME_INTERVAL: Long = 1000
    /**
     * Sent to the personal info page. It stays null until club details arrive, after which a
     * missing nickname becomes an empty string.
     */
    private var mineNickName : String? = null
    /**
     * Sent as text to the personal info page. It is 0.0 until club details arrive.
     */
    private var mineIncomeAmount : Double = 0.0
    private var wingsDeclarationStr : String? = null
    private var wingsNoticeStr : String? = null
    private var isManager : Boolean = false
    /**
     * Selects the view that launchActivity updates: 1 for the declaration, 2 for the notice. Any
     * other value leaves both views unchanged.
     */
    var editType = 0
    /**
     * Picker positions index this list directly, so its order must match the names shown in the
     * picker.
     */
    @Inject
    lateinit var wingsSubsidizeTypeList : ArrayList<WingsSubsidizeType>

    /**
     *    dialog 回调
     */
    interface OnInputFinishListener{
        // The implementations here treat content as the text entered in the common input dialog.
        fun getInputContent(content: String)
    }

    companion object {

        fun newInstance(): MineWingsFragment {

            return MineWingsFragment()
        }
    }

    override fun setupFragmentComponent(appComponent : AppComponent) {
        DaggerWingsComponent
                .builder()
                .appComponent(appComponent)
                .wingsModule(WingsModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater : LayoutInflater,container : ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mine_wings, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        // The types requested here feed wingsSubsidizeTypeList, which the type picker reads when
        // it is opened later.
        mPresenter?.requestWingsSubsidizeTypeList()

        // isManager stays false until WingsHomeData arrives, so a tap before then opens the
        // read-only view.
        iv_mine_wings_declaration_edit.setOnClickListener {
            if(isManager){
                // The returned dialog is kept so the callback can dismiss it after a valid entry.
                // An empty entry only shows a message and leaves the dialog open.
                commonInputDialog = showWingsCommonInputDialog(context!!,"俱乐部宣言",wingsDeclarationStr ,object :OnInputFinishListener{
                    override fun getInputContent(content: String) {
                        inputContent = content
                        // editType is set before the empty check, so it changes even when no
                        // request is sent.
                        editType = 1
                        if (content.isEmpty()) {
                            showMessage("请输入俱乐部宣言")
                            return
                        }
                        // The declaration is sent in the first slot, with null in the other two.
                        mPresenter?.requestUpDateMineWingsData(content, null, null)
                        commonInputDialog.dismiss()
                    }
                })
            }else{
                showWingsCommonReadDialog(context!!,"俱乐部宣言",wingsDeclarationStr)
            }
        }

        // Tapping the declaration text behaves the same as tapping the edit icon.
        tv_mine_wings_declaration.setOnClickListener {

            if(isManager){
                commonInputDialog = showWingsCommonInputDialog(context!!,"俱乐部宣言",wingsDeclarationStr ,object :OnInputFinishListener{
                    override fun getInputContent(content: String) {
                        inputContent = content
                        editType = 1
                        if (content.isEmpty()) {
                            showMessage("请输入俱乐部宣言")
                            return
                        }
                        mPresenter?.requestUpDateMineWingsData(content, null, null)
                        commonInputDialog.dismiss()
                    }
                })
            }else{
                showWingsCommonReadDialog(context!!,"俱乐部宣言",wingsDeclarationStr)
            }

        }

        // This handler does no manager check itself. Only managers can reach it, because
        // onGetServerEntity shows this button only for them.
        tv_mine_wings_publish.setOnClickListener {
            commonInputDialog = showWingsCommonInputDialog(context!!,"俱乐部公告",wingsNoticeStr ,object :OnInputFinishListener{
                override fun getInputContent(content: String) {
                    inputContent = content
                    editType = 2
                    if (content.isEmpty()) {
                        showMessage("请输入俱乐部公告")
                        return
                    }
                    // The notice is sent in the second slot, with the declaration and third
                    // argument left null.
                    mPresenter?.requestUpDateMineWingsData(null, content, null)
                    commonInputDialog.dismiss()
                }
            })
        }

        tv_mine_wings_helper.setOnClickListener {
            showWingsSubsidizeDialog(context!!)
        }

        tv_mine_wings_function_manger.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // For example, after an accepted tap at 5000 ms, a tap at 5800 ms is dropped (a gap of
            // 800, not above 1000), and a tap at 6100 ms goes through.
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime
                ARouter.getInstance()
                        .build("/activity/wings")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_FUNCTION")
                        .navigation()
            }
        }

        tv_mine_wings_race_manage.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime
                ARouter.getInstance()
                        .build("/activity/wings")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_MINE_JOIN_RACE")
                        .navigation()
            }
        }

        tv_mine_wings_mine_pager.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime
                ARouter.getInstance()
                        .build("/activity/wings")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_PERSON_PAGE_INFO")
                        .withString("EXTRA_KEY_WINGS_NICK_NAME",mineNickName)
                        .withString("EXTRA_KEY_WINGS_MINE_INCOME",mineIncomeAmount.toString())
                        .navigation()
            }
        }

        tv_mine_wings_honor.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime
                ARouter.getInstance()
                        .build("/activity/wings")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_HONOR")
                        .navigation()
            }
        }
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    override fun onSupportVisible(){
        // Both requests run again on every return to this page, so the club details and the
        // manager state are refreshed each time.
        mPresenter?.requestMineWingsDetailData()
        mPresenter?.requestWingsHomePageData()
    }

    /**
     * Both presenter requests report here. The branch depends on the runtime type of data, and any
     * other type is ignored.
     */
    override fun onGetServerEntity(data: Any) {
        if(data is MineWingsInfoData){
            val mineWingsData = data
            mineNickName = mineWingsData.nickName ?:""
            mineIncomeAmount = mineWingsData.myRewardDbl
            GlideArms.with(context!!)
                    .load(mineWingsData.logo)
                    .centerCrop()
                    .into(iv_mine_wings_logo)

            // Each row passes a label and a value through the mine_wings_format string and renders
            // the result as HTML.
            tv_mine_wings_name.text = Html.fromHtml(String.format(getString(R.string.mine_wings_format,"名称",mineWingsData.name)))
            tv_mine_wings_id.text =  Html.fromHtml(String.format(getString(R.string.mine_wings_format,"ID",mineWingsData.clubNo)))
            tv_mine_wings_captain.text =  Html.fromHtml(String.format(getString(R.string.mine_wings_format,"老板",mineWingsData.leaderName)))
            // Dashes become slashes and only the first 11 characters are kept, so createDate needs
            // at least 11 characters.
            tv_mine_wings_create_time.text =  Html.fromHtml(String.format(getString(R.string.mine_wings_format,"创建日期",mineWingsData.createDate.replace("-","/").subSequence(0,11))))
            tv_mine_wings_people.text =  Html.fromHtml(String.format(getString(R.string.mine_wings_format,"俱乐部人数",mineWingsData.peopleNum.toString())))
            // Cached so the declaration dialogs open with the current text.
            wingsDeclarationStr = mineWingsData.declaration
            tv_mine_wings_declaration.text =  Html.fromHtml(String.format(getString(R.string.mine_wings_format,"宣言",mineWingsData.declaration)))
            // toInt truncates the balance toward zero; for example, 99.9 shows as 99.
            tv_mine_wings_money.text =  Html.fromHtml(String.format(getString(R.string.mine_wings_format,"俱乐部资金",mineWingsData.balanceDbl.toInt().toString())))
            tv_mine_wings_point.text =  Html.fromHtml(String.format(getString(R.string.mine_wings_format,"俱乐部积分",mineWingsData.points.toString())))
            // A null notice and an empty notice both show the same placeholder text.
            if(mineWingsData.notice != null){
                if(mineWingsData.notice.isEmpty()){
                    tv_wings_system_notice_content.text = "暂无"
                }else{
                    tv_wings_system_notice_content.text = mineWingsData.notice
                }
            }else{
                tv_wings_system_notice_content.text = "暂无"
            }
            // The raw notice, possibly null, is cached so the notice editor starts from it rather
            // than from the placeholder.
            wingsNoticeStr = mineWingsData.notice
        }else if(data is WingsHomeData){
            // The same manager check controls the publish button's visibility, the edit icon's
            // image and the isManager flag.
            tv_mine_wings_publish.visibility = if(isWingsManager(data.position)) View.VISIBLE else View.GONE
            if( isWingsManager(data.position)){
                iv_mine_wings_declaration_edit.setImageResource(R.mipmap.icon_wings_edite)
                isManager = true
            }else{
                iv_mine_wings_declaration_edit.setImageResource(R.mipmap.icon_wings_watch)
                isManager = false
            }
        }
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun launchActivity(intent: Intent) {
        // The intent is not used. Only inputContent is copied into the declaration view (1) or the
        // notice view (2).
        when(editType){
            1 ->
                tv_mine_wings_declaration.text = inputContent

            2 ->
                tv_wings_system_notice_content.text = inputContent
        }
    }

    /**
     * Shows a plain tip and dismisses it after 1500 ms.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        tipDialog.show()
        Handler().postDelayed({ tipDialog.dismiss() },1500)
    }

    override fun getContextImp(): Context {
        return context!!
    }

    override fun killMyself() {

        // SPUtils returns false for a missing key, so without a stored flag the no-club layout is
        // shown.
        val isAddWings = SPUtils.getInstance().getBoolean("IS_ADD_WINGS")

        if(isAddWings){
            ll_no_wings.visibility = View.GONE
            ll_mine_wings_info.visibility = View.VISIBLE
        }else{
            ll_mine_wings_info.visibility = View.GONE
            ll_no_wings.visibility = View.VISIBLE
        }
    }

    /**
     *    展示资助类别dialog
     */
    private fun showWingsSubsidizeTypeDialog(chooseTypeTv : TextView) {
        // Names are added in the same order as wingsSubsidizeTypeList, so options1 maps both to
        // the shown name and to the type code.
        val mTypeList = mutableListOf<String>()
        wingsSubsidizeTypeList.forEach {
            mTypeList.add(it.typeName)
        }
        mTradeOptionsPickerBuilder = OptionsPickerBuilder(context,
                OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置

                    chooseSubsidizeTypePos = options1

                    chooseTypeTv.text = mTypeList[options1]
                    // For example, picking row 2 shows mTypeList[2] and stores
                    // wingsSubsidizeTypeList[2].type, which allows the submit check to pass once
                    // that type is non-zero.
                    subsidizeType = wingsSubsidizeTypeList[options1].type
                    chooseTypeTv.setTextColor(ContextCompat.getColor(context!!,R.color.common_text_dark_color))
                })
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setTitleSize(16).setTitleColor(Color.parseColor("#333333"))//标题文字颜
                .setContentTextSize(15)//滚轮文字大小
                .setLineSpacingMultiplier(2.0f)
                .build()

        // The row picked last time is preselected before the items are set.
        mTradeOptionsPickerBuilder.setSelectOptions(chooseSubsidizeTypePos)

        mTradeOptionsPickerBuilder.setPicker(mTypeList)

        mTradeOptionsPickerBuilder.show()
    }

    /**
     *    展示资助dialog
     */
    private lateinit var dialogType : DialogPlus
    private fun showWingsSubsidizeDialog(context: Context){
        // Each open builds a new dialog and replaces dialogType, so the close and confirm handlers
        // dismiss the dialog currently shown.
        dialogType = DialogPlus.newDialog(context)
                .setExpanded(false)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(ContextCompat.getColor(context, R.color.transparent))
                .setMargin(ConvertUtils.dp2px(30f),0,ConvertUtils.dp2px(30f),0)
                .setContentHolder(ViewHolder(R.layout.dialog_wings_subsidize))
                .create()

        dialogType.show()

        var holderView = dialogType.holderView
        // Each view lookup is nullable, so a view that is missing only skips its listener instead
        // of failing.
        val deleteIvDialog = holderView?.findViewById<ImageView>(R.id.iv_close_wings_dialog)
        val subsidizeAmountEt = holderView?.findViewById<EditText>(R.id.et_wings_subsidize_amount)
        val subsidizeDialogType = holderView?.findViewById<TextView>(R.id.tv_wings_subsidize_dialog_type)
        val subsidizeDialogTypeRemark = holderView?.findViewById<TextView>(R.id.et_wings_subsidize_dialog_remark)
        val subsidizeDialogDismiss = holderView?.findViewById<TextView>(R.id.tv_wings_dismiss_dialog)
        val subsidizeDialogSure = holderView?.findViewById<TextView>(R.id.tv_wings_sure_dialog)

        // The watcher is attached to the amount field.
        subsidizeAmountEt?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val string = s.toString()
                // Drops one leading zero when more text follows; for example, "05" becomes "5". A
                // single "0" is kept.
                if (string.length > 1 && string.startsWith("0") && s != null) {
                    // The replace triggers this watcher again, so "005" becomes "05" and then "5".
                    s.replace(0, 1, "")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        deleteIvDialog?.setOnClickListener {
            dialogType.dismiss()
        }

        subsidizeDialogDismiss?.setOnClickListener {
            dialogType.dismiss()
        }

        subsidizeDialogSure?.setOnClickListener {
            val subsidizeAmount = subsidizeAmountEt?.text.toString()
            val remark = subsidizeDialogTypeRemark?.text.toString()

            // Checks run in order: amount, remark, chosen type, then numeric parse. The first
            // failure shows its message and keeps the dialog open.
            if(subsidizeAmount.isEmpty()){
                showMessage("请输入资助金额")
                return@setOnClickListener
            }

            if(remark.isEmpty()){
                showMessage("请输入备注")
                return@setOnClickListener
            }
            if(subsidizeType == 0){
                showMessage("请选择赞助类别")
                return@setOnClickListener
            }
            // The amount must parse as a Double. Non-numeric text such as "." shows a message
            // and sends no request.
            val amount = subsidizeAmount.toDoubleOrNull()
            if(amount == null){
                showMessage("请输入资助金额")
                return@setOnClickListener
            }
            // The dialog closes and the keyboard hides only after the request has been made.
            mPresenter?.requestWingsSubsidizeType(amount, subsidizeType,remark)
            dialogType.dismiss()
            KeyboardUtils.hideSoftInput(activity)
        }

        subsidizeDialogType?.setOnClickListener {
            // The keyboard is hidden before the picker opens, and the picker writes the chosen
            // name into this same TextView.
            KeyboardUtils.hideSoftInput(activity)
            showWingsSubsidizeTypeDialog(subsidizeDialogType)
        }
    }
}
