/*
 * Declares the wallet and order contract. Its View adds nothing to IView, so results are not
 * pushed through contract callbacks. The Model covers order lists, order actions, user info, bill
 * filters and details, recharge, reading the Ali account, finishing orders and withdrawal. Paged
 * list requests take a pageNo Int. The "Now" variants take no page and return a bare List. Actions
 * return BaseResponseStr. Every method yields an RxJava Observable of its envelope.
 */
package com.game.pwy.mvp.contract

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.PayOrderResult
import com.game.pwy.http.entity.result.AirAccountResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.OrderCenterResult
import com.game.pwy.http.entity.result.OrderNowCenterListResult
import com.game.pwy.http.entity.result.OrderSaveResult
import com.game.pwy.http.entity.result.WalletBillFilterData
import com.game.pwy.http.entity.result.WalletBillResult
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

interface WalletContract {

    /**
     * Declared without a body, so it carries only what IView provides.
     */
    interface View : IView

    /**
     * Order actions are keyed in two ways: receive, refuse, evaluate and finish take an orderNo
     * String, while save and refund take an Int id. Callers must pass the matching identifier.
     */
    interface Model : IModel {

//16.订单中心
//16.1接口
        fun requestMineSaveOrderData(
            pageNo: Int,
        ): Observable<BaseResponse<OrderSaveResult>>

        //16.2接口
        fun requestMineMakeOrder(
            pageNo: Int,
        ): Observable<BaseResponse<OrderCenterResult>>

        //16.3接口
        fun requestNowMineMakeOrder(): Observable<BaseResponse<List<OrderNowCenterListResult>>>

        //16.2接口
        fun requestMineReceiverOrder(
            pageNo: Int,
        ): Observable<BaseResponse<OrderCenterResult>>

        //16.3接口
        fun requestNowMineReceiverOrder(): Observable<BaseResponse<List<OrderNowCenterListResult>>>

        //17.我关注的发布的人/我收藏的订单 (收藏的订单/关注的主播)
//17.1收藏的订单 (收藏的订单/关注的主播)
        fun requestSaveToMineOrderList(
            pageNo: Int,
        ): Observable<BaseResponse<OrderSaveResult>>

        //17.2添加/取消收藏订单
        fun requestSaveOrderUser(
            id: Int,
            number: Int,
        ): Observable<BaseResponseStr>

        /**
         * Takes only the Int id, unlike requestSaveOrderUser, which also needs a number.
         */
        fun requestSaveOrderRefund(
            id: Int,
        ): Observable<BaseResponseStr>

        //18.接单，完成，拒绝，发钱
        //18.1接口
        fun requestReceiveOrder(orderNo: String): Observable<BaseResponseStr>

        //18.2接口
        fun requestRefuseOrder(orderNo: String): Observable<BaseResponseStr>

        //18.3接口
        fun requestEvaluateOrder(
            orderNo: String,
            sorce: Int,
            remark: String,
        ): Observable<BaseResponseStr>

        /**
         * 查询用户信息
         */
        fun requestUserInfo(): Observable<BaseResponse<LoginResult>>

        /**
         * The Int type selects which filter list is returned, and the result is a bare List with
         * no paging.
         */
        fun requestIncomeFilterList(type: Int): Observable<BaseResponse<List<WalletBillFilterData>>>

        /**
         * useType is the only nullable argument, so a caller may leave it null while still
         * supplying type and pageNo. A call such as (type, 1, null) sends no useType value.
         */
        fun requestIncomePayDetail(
            type: Int,
            pageNo: Int,
            useType: Int?,
        ): Observable<BaseResponse<WalletBillResult>>

        /**
         * 充值
         */
        fun requestRechargeAmount(
            money: Int,
            type: Int,
        ): Observable<BaseResponse<PayOrderResult>>

        /**
         * Same signature as PersonalDataContract.Model.requestReadAliAccount, so one
         * implementation type can satisfy both contracts for this call.
         */
        fun requestReadAliAccount(): Observable<BaseResponse<AirAccountResult>>

        /**
         * 收入/订单 完成
         */
        fun requestFinishOrder(orderNo: String): Observable<BaseResponseStr>

        /**
         * 接单、发布一键完成
         */
        fun requestOneKeyFinishOrder(): Observable<BaseResponseStr>

        /**
         *  提现
         */
        fun requestWithDraw(money: Int): Observable<BaseResponseStr>

    }
}
