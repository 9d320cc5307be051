/*
 * Shows a recommended team's details and lets the user apply to join it. newInstance stores the
 * team summary, and initData fills the name and logo from it. initData then asks the presenter for
 * full details by clubNo, which come back through onGetServerEntity. Applying opens an input
 * dialog whose text is sent to the presenter along with the team id. The presenter's success
 * callback, launchActivity, shows a tip and then leaves the screen.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsDetailInfoData
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.widget.showWingsCommonInputDialog
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JoinWingsFragment : BaseSwipeBackFragment<WingsPresenter>(), WingsContract.View {

    companion object {
        /**
         * mWingsInfoData is lateinit and set only here, so a fragment created any other way throws
         * when initData first reads it.
         */
        fun newInstance(wingsInfoData: WingsHomeRecommendTeam): JoinWingsFragment {
            return JoinWingsFragment().apply {
                mWingsInfoData = wingsInfoData
            }
        }
    }

    /**
     * Built by iniQmuiLoadDialog in initData; showLoading and hideLoading assume that has already
     * run.
     */
    private lateinit var loadDialog: QMUITipDialog
    lateinit var mWingsInfoData: WingsHomeRecommendTeam
    private var isJoinWings = false
    /**
     * Reassigned on every apply click; the input callback dismisses whichever dialog was assigned
     * last.
     */
    lateinit var dialog: MaterialDialog

    /**
     * inject(this) fills this fragment's injected fields, and WingsModule receives the fragment
     * itself as the contract view.
     */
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
        //需要绑定到swipeBackLayout后返回
        return attachToSwipeBack(
            inflater.inflate(
                R.layout.fragment_join_wings,
                container,
                false
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The loading dialog must exist before the presenter request below can call showLoading.
        iniQmuiLoadDialog()
        view!!.findViewById<QMUITopBar>(R.id.qtb_join_wings)
            .setTitle(getString(R.string.join_wings_title))
            .setTypeface(Typeface.DEFAULT_BOLD)

        view!!.findViewById<QMUITopBar>(R.id.qtb_join_wings).addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

        // Details arrive asynchronously through onGetServerEntity; if mPresenter is null, no
        // request is made and the detail texts stay unfilled.
        mPresenter?.requestWingsDetailByWingsId(mWingsInfoData.clubNo)

        // getBoolean returns false when the key is absent, so the apply button stays visible until
        // the flag is stored as true.
        isJoinWings = SPUtils.getInstance().getBoolean(
            "IS_ADD_WINGS"
        )

        view!!.findViewById<QMUIRoundButton>(R.id.qbtn_apply_join_wings)
            .visibility = if (isJoinWings) View.GONE else View.VISIBLE

        // Html.fromHtml renders any markup the format string carries around the team name.
        view!!.findViewById<TextView>(R.id.tv_join_wings_name).text = Html.fromHtml(
            getString(R.string.wings_name_hint_format, mWingsInfoData.name)
        )

        // The placeholder shows until the logo loads; DiskCacheStrategy.ALL caches both the source
        // and the resized image.
        Glide.with(mContext).load(mWingsInfoData.logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.icon_wings_portrait_placeholder)
            .centerCrop()
            .into(view!!.findViewById<ImageView>(R.id.iv_join_wings))

        // Each click builds a fresh input dialog titled for verification text; context!! throws if
        // the fragment is detached.
        view!!.findViewById<QMUIRoundButton>(R.id.qbtn_apply_join_wings).setOnClickListener {
            //申请加入翼队，弹出输入框输入申请入队信息，然后进行请求
             dialog = showWingsCommonInputDialog(context!!,
                "验证信息",null,
                object : MineWingsFragment.OnInputFinishListener {
                    // Sends the team's id, not its clubNo, together with the entered text, then
                    // closes the dialog at once without waiting for the request's result.
                    override fun getInputContent(content: String) {
                        mPresenter?.requestApplyJoinWings(
                            mWingsInfoData.id.toString(),
                            content
                        )
                        dialog.dismiss()
                    }
                })
        }
    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun onGetServerEntity(data: Any) {

        // Any other result type is ignored, so only a WingsDetailInfoData fills the captain,
        // member count and introduction texts.
        if (data is WingsDetailInfoData) {
            view!!.findViewById<TextView>(R.id.tv_join_wings_captain).text =
                Html.fromHtml(getString(R.string.create_wings_captain_format, data.leaderName))

            view!!.findViewById<TextView>(R.id.tv_join_wings_people_num).text =
                Html.fromHtml(
                    String.format(
                        getString(R.string.wings_people_hint_format, data.peopleNum)
                    )
                )

            view!!.findViewById<TextView>(R.id.tv_join_wings_introduce).text =
                Html.fromHtml(
                    getString(R.string.wings_introduce_hint_format, data.declaration)
                )
        }
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun getContextImp(): Context {
        return context!!
    }

    /**
     * Builds a new tip dialog per message and dismisses it 1500 ms later via a Handler bound to
     * the calling thread's looper.
     */
    override fun showMessage(message: String) {
        val QmuiTipDialog: QMUITipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        QmuiTipDialog.show()
        Handler().postDelayed({
            QmuiTipDialog.dismiss()
        }, 1500)
    }

    /**
     * The intent is ignored; this shows a fixed "submitted, awaiting review" tip, then goes back
     * once it is dismissed after 1500 ms.
     */
    override fun launchActivity(intent: Intent) {
        val QmuiTipDialog: QMUITipDialog = QMUITipDialog.Builder(context)
            .setTipWord("申请成功,等待审核")
            .create()
        QmuiTipDialog.show()
        Handler().postDelayed({
            QmuiTipDialog.dismiss()
            activity?.onBackPressed()
        }, 1500)
    }
}
