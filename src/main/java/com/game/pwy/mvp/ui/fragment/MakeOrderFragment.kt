/*
 * Shows an order confirmation screen for one GodUserSkillDetail given through newInstance, with a
 * quantity picker that keeps the subtotal and total price text in step with the chosen count. The
 * bottom button asks HomePresenter to place a direct order when orderType is 1, or to save a
 * reservation otherwise. After the presenter reports "302" through showMessage, the button
 * switches to a recharge mode that opens the wallet route instead. onSupportVisible puts the
 * button back into order mode whenever the fragment becomes visible. The presenter's loading and
 * launch callbacks drive the loading dialog and the move to OrderPaySuccessFragment.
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
import android.widget.ImageView
import android.widget.TextView
import cn.com.cesgroup.numpickerview.NumberPickerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerHomeComponent
import com.game.pwy.di.module.HomeModule
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.presenter.HomePresenter
import com.game.pwy.utils.transformAppGameUnit
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class MakeOrderFragment : BaseSwipeBackFragment<HomePresenter>() ,HomeContract.View{
    /**
     * Mode flag for the bottom button: 1 submits the order and 0 opens recharge. Only showMessage
     * sets it to 0, on "302", and onSupportVisible sets it back to 1.
     */
    var isPayOrRecharge = 1
    /**
     * Built once in iniQmuiLoadDialog during initData. Because it is lateinit, showLoading or
     * hideLoading called before initData would throw.
     */
    private lateinit var loadDialog: QMUITipDialog
    /**
     * Must be set, normally by newInstance, before initData or onSupportVisible read it, or the
     * lateinit access throws.
     */
    lateinit var skillDetail: GodUserSkillDetail
    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injection supplies mPresenter, and HomeModule receives this fragment as its
        // HomeContract.View, so presenter results come back through the overrides below.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(HomeModule(this)).build().inject(this)
    }

    override fun initView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return attachToSwipeBack(
            layoutInflater.inflate(R.layout.fragment_make_order, viewGroup, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        OverScrollDecoratorHelper.setUpStaticOverScroll(requireView().findViewById(R.id.rl_make_order_container), OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_make_order).run {
            setTitle("确认订单").setTypeface(Typeface.DEFAULT_BOLD)
            addLeftBackImageButton().setOnClickListener {
                this@MakeOrderFragment.activity?.onBackPressed()
            }
        }
        val radius =  QMUIDisplayHelper.dp2px(mContext, 6)
        requireView().findViewById<QMUIRelativeLayout>(R.id.qrl_make_order_top).run {
            setRadius(radius)
        }
        requireView().findViewById<QMUILinearLayout>(R.id.qll_make_order_center).run {
            setRadius(radius)
        }
        requireView().findViewById<QMUILinearLayout>(R.id.qrl_make_order_bottom).run {
            setRadius(radius)
        }
        iniQmuiLoadDialog()
        // The picker starts at 1 and will not go below 1, so the static price texts set below hold
        // a single unit's price.
        requireView().findViewById<NumberPickerView>(R.id.purchase_num).run {
            setCurrentNum(1)
            setMinDefaultNum(1)
        }
        Glide.with(this).load(skillDetail.avatar).centerCrop()
            .into(requireView().findViewById<ImageView>(R.id.qriv_make_order_avatar))
        requireView().findViewById<TextView>(R.id.tv_make_order_nick_name).run {
            this.text = skillDetail.nickName
        }
        requireView().findViewById<TextView>(R.id.tv_make_order_game_name).run {
            this.text = skillDetail.gameName
        }
        val timeUnit = transformAppGameUnit(skillDetail.timeUnit)
        requireView().findViewById<TextView>(R.id.tv_make_order_price).run {
            // Unit price per time unit, using the label that transformAppGameUnit returns for
            // skillDetail.timeUnit.
            this.text = "${skillDetail.priceDbl}币/$timeUnit"
        }
        requireView().findViewById<TextView>(R.id.tv_make_order_price2).run {
            this.text = "${skillDetail.priceDbl}币"
        }
        requireView().findViewById<TextView>(R.id.tv_make_order_total_price).run {
            this.text = "${skillDetail.priceDbl}币"
        }
        requireView().findViewById<NumberPickerView>(R.id.purchase_num).run {
            setOnInputNumberListener(object : NumberPickerView.OnInputNumberListener{
                // Reads the picker text again on every edit and multiplies it by priceDbl. A count
                // of 3 therefore shows three times the unit price in both the subtotal and the
                // total, while the quantity line shows "数量：3".
                override fun afterTextChanged(edit: Editable?) {
                    requireView().findViewById<TextView>(R.id.tv_make_order_number).run {
                        this.text = "数量：${requireView().findViewById<NumberPickerView>(R.id.purchase_num).numText}"
                    }
                    requireView().findViewById<TextView>(R.id.tv_make_order_price2).run {
                        this.text = "${requireView().findViewById<NumberPickerView>(R.id.purchase_num).numText.toString()
                            .toInt()*skillDetail.priceDbl}币"
                    }
                    requireView().findViewById<TextView>(R.id.tv_make_order_total_price).run {
                        this.text = "${requireView().findViewById<NumberPickerView>(R.id.purchase_num).numText.toString()
                            .toInt()*skillDetail.priceDbl}币"
                    }
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    after: Int,
                    count: Int
                ) {

                }
            })
        }
    requireView().findViewById<QMUIRoundButton>(R.id.qbtn_make_order_bottom).run {
        this.setOnClickListener {
            // In order mode the picker's text is sent as the quantity. In recharge mode, after a
            // "302", the click opens the wallet instead of placing the order.
            if(isPayOrRecharge == 1)
                when(skillDetail.orderType) {
                1 ->
                // 直接支付
                mPresenter?.requestMakeOrder(skillDetail.id, requireView().findViewById<NumberPickerView>(R.id.purchase_num).numText)
                else ->
                // 预约订单
                mPresenter?.requestSaveOrder(skillDetail.id,requireView().findViewById<NumberPickerView>(R.id.purchase_num).numText)
            }else{
                // Opens the wallet route on its recharge fragment with an empty income amount.
                // Nothing here restores order mode; that happens in onSupportVisible when this
                // screen becomes visible again.
                ARouter.getInstance().build("/mine/wallet").withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_RECHARGE").withString("EXTRA_FRAGMENT_INCOME_AMOUNT", "").navigation()
            }

        }
    }

    }

    override fun onSupportVisible() {
        // Resetting here means a return from the wallet, after a recharge, lets the button submit
        // the order again.
        isPayOrRecharge = 1
        // The label follows the same orderType split as the click handler: 1 shows pay now, any
        // other value shows the reservation text.
        when(skillDetail.orderType) {
            1 ->
                //直接支付
            requireView().findViewById<QMUIRoundButton>(R.id.qbtn_make_order_bottom).run {
                this.text = getString(R.string.pay_now)
            }
            else ->
                // 预约订单
                requireView().findViewById<QMUIRoundButton>(R.id.qbtn_make_order_bottom).run {
                    this.text = getString(R.string.save_order_now)
                }
        }
    }

    override fun showMessage(message: String) {
        // The presenter reports "302" as a message string, and this screen treats it as
        // insufficient balance. It shows an info tip for 1500 ms, sets recharge mode and relabels
        // the button.
        if(message == "302") {
            val dialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord("余额不足！")
                .create()
            dialog.show()
            val runnable = Runnable { dialog.dismiss() }
            Handler().postDelayed(runnable, 1500)
            isPayOrRecharge = 0
            requireView().findViewById<QMUIRoundButton>(R.id.qbtn_make_order_bottom).run {
                this.text = getString(R.string.recharge_now)
            }
        }else{
            // Any other message is shown as plain tip text and dismissed after 1500 ms by a
            // delayed runnable.
            val dialog = QMUITipDialog.Builder(context).setTipWord(message).create()
            dialog.show()
            val runnable = Runnable { dialog.dismiss() }
            Handler().postDelayed(runnable, 1500)
        }

    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {

    }

    override fun onGetAllSearchResult(result: SearchAllResult) {

    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {

    }

    override fun onGetUserInfo(result: LoginResult) {
    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {
    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        TODO("Not yet implemented")
    }

    private fun iniQmuiLoadDialog() {
        // Loading tip with the library's loading icon, shown and cancelled by showLoading and
        // hideLoading.
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    companion object {
        /**
         * Sets skillDetail directly on the new instance rather than through arguments, so the
         * fragment holds it only as a field.
         */
        fun newInstance(skillDetail: GodUserSkillDetail):MakeOrderFragment{
            return MakeOrderFragment().apply {
                this.skillDetail = skillDetail
            }
        }
    }

    override fun launchActivity(intent: Intent) {
        // Ignores the given intent. It replaces this fragment with the success screen, passing
        // orderType along, and startWithPop removes this screen from the stack.
        startWithPop(OrderPaySuccessFragment.newInstance(skillDetail.orderType))
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // Cancelling closes the dialog, so it can be shown again on the next request.
        loadDialog.cancel()
    }

}
