/*
 * Wraps wallet and order requests as RxJava Observables for the wallet screen's presenter. Each
 * method gets the PersonService interface from the repository manager, calls one endpoint with its
 * arguments unchanged, and returns that endpoint's Observable through a single-item wrapper. No
 * method keeps state between calls, and none depends on another having been called first. The
 * injected Gson and Application fields are not read by any method shown here.
 */
package com.game.pwy.mvp.model

import android.app.Application

import com.game.pwy.http.api.service.PersonService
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
import com.game.pwy.mvp.contract.WalletContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Dagger reuses one instance of this model for each activity-scoped component that injects it.
 */
@ActivityScope
class WalletModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), WalletContract.Model {

    /**
     * Set by field injection after the constructor runs, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson

    /**
     * Also injected after construction, with the same lateinit rule as mGson.
     */
    @Inject
    lateinit var mApplication: Application

    /**
     * 获取用户信息
     */
    override fun requestUserInfo(): Observable<BaseResponse<LoginResult>> {
        // Observable.just evaluates its argument at once, so the service lookup and endpoint call
        // happen when this method is invoked. flatMap subscribes to the endpoint's Observable only
        // when the caller subscribes, and passes its items and errors straight through. Every
        // method below follows this same pattern.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestUserInfo()
        ).flatMap { it }
    }

    /**
     *我接的单
     */
    override fun requestMineReceiverOrder(pageNo:Int): Observable<BaseResponse<OrderCenterResult>> {
        // pageNo is forwarded without a range check, so any paging rules are left to the endpoint.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestReceiverOrderData(pageNo)
        ).flatMap { it }
    }

    /**
     * 我发布的单
     */
    override fun requestMineMakeOrder(pageNo:Int): Observable<BaseResponse<OrderCenterResult>> {
        // Uses the same paging as the received-order list but calls the published-order endpoint,
        // with the same result type.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestMakeOrderData(pageNo)
        ).flatMap { it }
    }


    /**
     *我接的单 即时
     */
    override fun requestNowMineReceiverOrder(): Observable<BaseResponse<List<OrderNowCenterListResult>>> {
        // Unlike the paged variants, this takes no page number and returns a plain list instead of
        // an OrderCenterResult.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestNowReceiverOrderData()
        ).flatMap { it }
    }

    /**
     * 我发布的单 即时
     */
    override fun requestNowMineMakeOrder(): Observable<BaseResponse<List<OrderNowCenterListResult>>> {
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestNowMakeOrderData()
        ).flatMap { it }
    }

    // 评价订单
    override fun requestEvaluateOrder(orderNo: String, sorce: Int, remark: String): Observable<BaseResponseStr> {
        // The score and remark go to the endpoint as given, with no bounds or empty-string check
        // here.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestEvaluateOrder(orderNo, sorce, remark)
        ).flatMap { it }
    }

    /**
     * 接单
     */
    override fun requestReceiveOrder(orderNo: String): Observable<BaseResponseStr> {
        // Returns BaseResponseStr with no typed payload, as the refuse and finish calls do.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestReceiveOrder(orderNo)
        ).flatMap { it }
    }

    /**
     *拒单
     */
    override fun requestRefuseOrder(orderNo: String): Observable<BaseResponseStr> {
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestRefuseOrder(orderNo)
        ).flatMap { it }
    }

    /**
     *完成订单
     */
    override fun requestFinishOrder(orderNo: String): Observable<BaseResponseStr> {
        // Identifies the order only by orderNo, the same key that the receive and refuse calls
        // use.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestFinishOrder(orderNo)
        ).flatMap { it }
    }

    /**
     * 转存-> 完成订单
     */
    override fun requestOneKeyFinishOrder(): Observable<BaseResponseStr> {
        // Takes no order identifier, so the endpoint decides which orders it applies to.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestOneKeyFinishOrder()
        ).flatMap { it }
    }

    /**
     * 获取我发布的转存订单
     */
    override fun requestMineSaveOrderData(pageNo:Int): Observable<BaseResponse<OrderSaveResult>> {
        // Lists the user's own published save orders, paged by pageNo.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestMineSaveOrderData(pageNo)
        ).flatMap { it }
    }

    /**
     * 获取转存到我的订单列表
     */
    override fun requestSaveToMineOrderList(pageNo:Int): Observable<BaseResponse<OrderSaveResult>> {
        // Shares OrderSaveResult with the previous list but calls a different endpoint.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestSaveToMineOrderList(pageNo)
        ).flatMap { it }
    }

    /**
     * 刷单取消转存订单
     */
    override fun requestSaveOrderRefund(id: Int): Observable<BaseResponseStr> {
        // Cancels by the numeric id, not by the string orderNo used for regular orders.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestSaveOrderRefund(id)
        ).flatMap { it }
    }

    /**
     * 刷单转存订单
     */
    override fun requestSaveOrderUser(id: Int, number: Int): Observable<BaseResponseStr> {
        // Calls the service method requestUserSaveOrder, a different name from this override, and
        // passes id and number in the same order.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestUserSaveOrder(id, number)
        ).flatMap { it }
    }

    /**
     * 充值
     */
    override fun requestRechargeAmount(money: Int, type: Int): Observable<BaseResponse<PayOrderResult>> {
        // money and type are forwarded as Int. Unlike the withdrawal call, the result carries a
        // PayOrderResult payload.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestRechargeAmount(money, type)
        ).flatMap { it }
    }

    /**
     * 提现
     */
    override fun requestWithDraw(money: Int): Observable<BaseResponseStr> {
        // Sends only the amount and returns a plain BaseResponseStr.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestWithDraw(money)
        ).flatMap { it }
    }

    /**
     * 获取账单列表
     */
    override fun requestIncomePayDetail(type: Int, pageNo: Int, useType: Int?): Observable<BaseResponse<WalletBillResult>> {
        // useType is nullable and is forwarded as-is, so a null reaches the service call
        // unchanged.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestIncomePayDetail(type, pageNo,useType)
        ).flatMap { it }
    }

    /**
     * 收入详情——>点击小圆点
     */
    override fun requestIncomeFilterList(type: Int): Observable<BaseResponse<List<WalletBillFilterData>>> {
        // Returns the list of WalletBillFilterData that matches the given type.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestIncomeFilterList(type)
        ).flatMap { it }
    }
    /**
     * 阿里账户
     */
    override fun requestReadAliAccount():Observable<BaseResponse<AirAccountResult>> {
        // Takes no arguments and returns the account data as an AirAccountResult.
        return Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestReadAliAccount()
        ).flatMap { it }
    }

    /**
     * Only delegates to BaseModel.onDestroy, because this class holds no resources of its own to
     * release.
     */
    override fun onDestroy() {
        super.onDestroy()

    }

}
