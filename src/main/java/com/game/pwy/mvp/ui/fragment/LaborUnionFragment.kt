/*
 * Shows the user's labor union as a lettered member list topped by a header card. initData asks
 * the presenter for the list and builds the header view, then the presenter calls back
 * onGetLaborUnionResult with the members and onGetUnionDetailResult with the union's own details.
 * The members result sets the adapter and collects the names whose position is 1, 2, 3 or 99. If
 * the saved user name is among them, it adds a group-chat button, and it wires the side bar to
 * jump the list by letter. The header card is filled through brandHeadView, which stays null until
 * initData runs.
 */
package com.game.pwy.mvp.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerLaborUnionComponent
import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.game.pwy.mvp.ui.adapter.LaborUnionUserListAdapter
import com.game.pwy.mvp.widget.SideBar
import com.blankj.utilcode.util.ClipboardUtils
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_labor_union.*
import javax.inject.Inject

class LaborUnionFragment : BaseSupportFragment<LaborUnionPresenter>(), LaborUnionContract.View {
    private var mBrandAdapter: LaborUnionUserListAdapter? = null

    @Inject lateinit var mSourceDateList: ArrayList<LaborUnionUserDetail>

    /**
     * Names of members whose position is 1, 2, 3 or 99. They are appended on every members result
     * and checked against the saved user name.
     */
    private val canCreateGroupUserList = ArrayList<String>()
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLaborUnionComponent
            .builder()
            .appComponent(appComponent)
            .laborUnionModule(LaborUnionModule(this))
            .build().inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_labor_union, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {


        // The request is made before the header view below is created, and its results reach this
        // fragment only through the View callbacks.
        mPresenter?.requestLaborUnionList()

        qtb_labor_union_brand_sort.setTitle(getString(R.string.mine_union))
            .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_labor_union_brand_sort.addLeftBackImageButton()
            .setOnClickListener { activity?.onBackPressed() }

        // The side bar shows the touched letter in the dialog text view. Its letter listener is
        // set only once the member list arrives, because it reads mBrandAdapter.
        val sideBar = requireView().findViewById<SideBar>(R.id.side_bar_labor_union_brand)
        sideBar.setTextView(requireView().findViewById(R.id.tv_labor_union_brand_sort_dialog))
        // The header is kept in brandHeadView so onGetUnionDetailResult can fill it. It is added
        // here, before any adapter is set in onGetLaborUnionResult.
        brandHeadView = LayoutInflater.from(context).inflate(R.layout.header_view_labor_union, null)

        lv_labor_union_brand.addHeaderView(brandHeadView)
    }

    override fun onGetLaborUnionResult(result: List<LaborUnionUserDetail>) {
        // A new adapter is built over this result on each call, replacing any earlier one.
        mBrandAdapter = LaborUnionUserListAdapter(context, result, false)
        lv_labor_union_brand.adapter = mBrandAdapter

        for (item in result) {
            if (
                item.position == 1 ||
                item.position == 2 ||
                item.position == 3 ||
                item.position == 99
            ) {
                canCreateGroupUserList.add(item.userName)
            }
        }

        // The button appears only if the name saved under SP_USER_NAME matches a collected name.
        // Tapping it opens CreateTeamChatFragment with a null argument.
        if (canCreateGroupUserList.contains(SPUtils.getInstance().getString("SP_USER_NAME"))) {
            qtb_labor_union_brand_sort.addRightImageButton(
                R.mipmap.icon_union_chat_group,
                R.id.qmui_top_right_btn
            )
                .setOnClickListener(View.OnClickListener {
                    start(CreateTeamChatFragment.newInstance(null))
                })
        }

        side_bar_labor_union_brand.setOnTouchingLetterChangedListener { s ->
            //该字母首次出现的位置
            val position = mBrandAdapter!!.getPositionForSection(s[0].code)
            // -1 means no entry starts with that letter, so the list is left where it is. The
            // list's header row comes before the adapter's rows.
            if (position != -1) {
                // For example, with one header row and the letter first found at adapter position
                // 4, the list selects row 5.
                lv_labor_union_brand.setSelection(position + lv_labor_union_brand.headerViewsCount)
            }
        }
    }

    override fun onSupportVisible() {
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    /**
     * Each view lookup is null-safe, so nothing is filled if brandHeadView has not been created
     * yet.
     */
    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {

        val brandHeadName = brandHeadView?.findViewById<TextView>(R.id.tv_union_header_name)
        val brandHeadId = brandHeadView?.findViewById<TextView>(R.id.tv_union_header_id)
        val brandHeadHint = brandHeadView?.findViewById<TextView>(R.id.tv_union_header_hint)
        val brandHeadAvatar = brandHeadView?.findViewById<ImageView>(R.id.iv_union_header_avatar)

        brandHeadAvatar?.let { Glide.with(this).load(result.avatar).centerCrop().into(it) }
        brandHeadName?.text = result.name
        brandHeadId?.text = String.format(getString(R.string.union_head_name_format), result.unionId)

        // Null or empty announcements show the fixed placeholder after the same prefix used for
        // real text.
        if (TextUtils.isEmpty(result.announcements)) {
            brandHeadHint?.text = "简介：暂无"
        } else {
            brandHeadHint?.text = "简介：" + result.announcements
        }

        brandHeadId?.setOnClickListener {
            // Drops the first three characters of the shown text and copies the rest, so a shown
            // text of ABC123 copies 123.
            val brandId = brandHeadId.text.toString().removeRange(0, 3)
            ClipboardUtils.copyText(brandId.toString())
            showMessage("复制成功")
        }
    }

    /**
     * The tip dialog is closed 1500 ms later through a Handler on the calling thread's looper.
     */
    override fun showMessage(message: String) {
        val loadDialog = QMUITipDialog.Builder(context)
            .setTipWord(message).create()
        loadDialog.show()
        Handler().postDelayed({ loadDialog.dismiss() }, 1500)
    }

    override fun onGetAllAttentionUserId(result: List<String>) {
    }

    override fun onGetSuperGroupList(result: List<String>) {
    }

    /**
     * Header card view, null until initData inflates it.
     */
    var brandHeadView: View? = null

    companion object {
        fun newInstance(): LaborUnionFragment {
            return LaborUnionFragment()
        }
    }
}
