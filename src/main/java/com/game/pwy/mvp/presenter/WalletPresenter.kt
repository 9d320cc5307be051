/*
 * Presents the wallet, order-center, saved-order, recharge and bill screens. Each public request
 * method calls one WalletContract.Model endpoint, runs the request on the io scheduler and handles
 * the reply on the main thread, and treats response code "0" as success; any other code shows the
 * server's desc text. List screens refill injected ArrayLists in place, page by page, then call
 * notifyDataSetChanged on the matching adapter. Status-changing calls report back through
 * mRootView.launchActivity or killMyself. Recharges hand off to the WeChat or Alipay SDK. Alipay
 * results come back through mHandler, which opens a pay-status page on the stored
 * rechargeFragment.
 */
package com.game.pwy.mvp.presenter

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.alipay.sdk.app.PayTask
import com.game.pwy.R
import com.game.pwy.http.entity.base.AuthResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.PayOrderResult
import com.game.pwy.http.entity.base.PayResult
import com.game.pwy.http.entity.result.AirAccountResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.game.pwy.http.entity.result.OrderCenterResult
import com.game.pwy.http.entity.result.OrderNowCenterListResult
import com.game.pwy.http.entity.result.OrderSaveListResult
import com.game.pwy.http.entity.result.OrderSaveResult
import com.game.pwy.http.entity.result.WalletBillDetailResult
import com.game.pwy.http.entity.result.WalletBillFilterData
import com.game.pwy.http.entity.result.WalletBillListData
import com.game.pwy.http.entity.result.WalletBillResult
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.ui.adapter.OrderCenterAdapter
import com.game.pwy.mvp.ui.adapter.OrderNowCenterAdapter
import com.game.pwy.mvp.ui.adapter.OrderSaveAdapter
import com.game.pwy.mvp.ui.adapter.WalletBillAdapter
import com.game.pwy.mvp.ui.fragment.RechargeFragment
import com.game.pwy.mvp.ui.fragment.RechargePayStatusFragment
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils
import com.qmuiteam.qmui.widget.QMUITopBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import timber.log.Timber

@ActivityScope
class WalletPresenter @Inject
constructor(model: WalletContract.Model, rootView: WalletContract.View) : BasePresenter<WalletContract.Model, WalletContract.View>(model, rootView) {
    // Receives errors from each ErrorHandleSubscriber below, so network and parse failures never
    // reach the onNext bodies and are reported centrally instead.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader//用于加载图片的管理类
    @Inject
    lateinit var mAppManager: AppManager
    // Bill entries grouped by month: each element holds one month label and the entries for that
    // month, in server order, built up across pages by requestIncomePayDetail.
    @Inject
    lateinit var rvBilList: ArrayList<WalletBillListData>
    // Filter choices for the bill screen; requestIncomeFilterList puts the "全部" choice first and
    // the server's choices after it.
    @Inject
    lateinit var walletBillFilterList: ArrayList<WalletBillFilterData>

    // Shared by both paged order-history requests, so whichever of them ran last decides the
    // contents; orderCenterAdapter is refreshed after each change.
    @Inject
    lateinit var orderList: ArrayList<OrderCenterListResult>

    // Current (not history) orders, replaced wholesale on each successful load and shown through
    // orderNowCenterAdapter.
    @Inject
    lateinit var orderNowList: ArrayList<OrderNowCenterListResult>

    // Saved orders, filled page by page by the two saved-order requests and refreshed through
    // orderSaveAdapter.
    @Inject
    lateinit var orderSaveList: ArrayList<OrderSaveListResult>

    @Inject
    lateinit var orderCenterAdapter: OrderCenterAdapter

    @Inject
    lateinit var orderNowCenterAdapter: OrderNowCenterAdapter

    @Inject
    lateinit var orderSaveAdapter: OrderSaveAdapter

    @Inject
    lateinit var walletBillAdapter: WalletBillAdapter

    // Set on each recharge request and read later by mHandler to open the pay-status page; while
    // it is null the handler shows no status page.
    var rechargeFragment: RechargeFragment? = null
    //区分月份标志
    lateinit var mouthStrTag: String

    // Loads one page of the user's received-order history into orderList; historyOrderTv is the
    // adapter header that is removed when the list ends up empty.
    fun requestMineReceiverOrder(pageNo: Int, orderStatus: Int, historyOrderTv: View) {
        // The first subscribeOn puts the request on the io scheduler; the later subscribeOn makes
        // doOnSubscribe, and with it showLoading, run on the main thread. bindToLifecycle ends the
        // stream with the view, and doFinally hides the loader on success, error or disposal
        // alike.
        mModel.requestMineReceiverOrder(pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderCenterResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<OrderCenterResult>) {
                        if (result.code == "0") {
                            val pageCount = result.result.pages
                            // Page 1 starts a fresh list; later pages append. With 3 pages, pageNo
                            // 1 clears and adds, pageNo 3 adds, and pageNo 4 adds nothing and goes
                            // to the else branch.
                            if (pageNo == 1) orderList.clear()
                            if (pageNo <= pageCount) {
                                orderList.addAll(result.result.dataList)
                                // This loop stamps orderStatus on every entry in the list,
                                // including entries kept from earlier pages, not only on the page
                                // just added.
                                orderList.forEach {
                                    it.type = orderStatus
                                }
                            } else {
                                // Reached once pageNo passes the server's page count; with pages
                                // 0, a first-page call clears the list, ends up here, and the
                                // empty check below then removes the header.
                                mRootView.killMyself()
                            }
                            // The header only makes sense above at least one order, so it is taken
                            // off once the merged list is empty.
                            if (orderList.size == 0) {
                                orderCenterAdapter.removeHeaderView(historyOrderTv)
                            }
                            orderCenterAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Same paging, header and status stamping as requestMineReceiverOrder, but for orders the user
    // placed; both write to the same orderList.
    fun requestMineMakeOrder(pageNo: Int, orderStatus: Int, historyOrderTv: View) {
        mModel.requestMineMakeOrder(pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderCenterResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<OrderCenterResult>) {
                        if (result.code == "0") {
                            val pageCount = result.result.pages
                            if (pageNo == 1) orderList.clear()
                            if (pageNo <= pageCount) {
                                orderList.addAll(result.result.dataList)
                                orderList.forEach {
                                    it.type = orderStatus
                                }
                            } else {
                                mRootView.killMyself()
                            }
                            if (orderList.size == 0) {
                                orderCenterAdapter.removeHeaderView(historyOrderTv)
                            }
                            orderCenterAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Reloads the user's current received orders and rebuilds the top-bar action: the
    // one-key-finish button appears only for orderStatus 2 when at least one loaded order has
    // status 1.
    fun requestMineNowReceiverOrder(orderStatus: Int, mQMUITopBar: QMUITopBar) {
        mModel.requestNowMineReceiverOrder()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<OrderNowCenterListResult>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<OrderNowCenterListResult>>) {
                        if (result.code == "0") {
                            // Clearing the right-hand views first keeps repeated reloads from
                            // stacking a second one-key button next to the first.
                            mQMUITopBar.removeAllRightViews()
                            orderNowList.clear()
                            orderNowList.addAll(result.result)
                            var isFinish = false
                            // isFinish turns true if any order has status 1; orders with other
                            // status values leave it unchanged.
                            orderNowList.forEach {
                                it.type = orderStatus
                                if (it.status == 1) {
                                    isFinish = true
                                }
                            }
                            if (orderNowList.size > 0) orderCenterAdapter.isUseEmpty(false)
                            if (orderStatus == 2 && orderNowList.size > 0 && isFinish) {
                                // Tapping the button calls requestOneKKeyFinishOrder, whose
                                // success makes the view relaunch and so refresh this list.
                                mQMUITopBar.addRightTextButton("一键完成", R.id.qmui_top_right_btn).setOnClickListener(View.OnClickListener {
                                    requestOneKKeyFinishOrder()
                                })
                            }
                            orderNowCenterAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Current orders the user placed: replaces orderNowList and stamps orderStatus on each entry,
    // but does not touch the top bar.
    fun requestMineBowMakeOrder(orderStatus: Int) {
        mModel.requestNowMineMakeOrder()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<OrderNowCenterListResult>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<OrderNowCenterListResult>>) {
                        if (result.code == "0") {
                            orderNowList.clear()
                            orderNowList.addAll(result.result)
                            orderNowList.forEach {
                                it.type = orderStatus
                            }
                            if (orderNowList.size > 0) orderCenterAdapter.isUseEmpty(false)
                            orderNowCenterAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Sends a score and remark for one order; on success it shows a toast and passes orderStatus 0
    // back to the view in the Intent.
    fun requestEvaluateOrder(orderNo: String, sorce: Int, remark: String) {
        mModel.requestEvaluateOrder(orderNo, sorce, remark)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("评价成功")
                            val intent = Intent()
                            intent.putExtra("orderStatus", 0)
                            mRootView.launchActivity(intent)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Accepts an order; on success it also forgets the order number in the locally stored set,
    // which refuse and finish clear in the same way.
    fun requestReceiveOrder(orderNo: String) {
        mModel.requestReceiveOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            //接单成功之后，删除本地标记
                            val orderSet = SPUtils.getInstance().getStringSet("ORDER_NUMBER_FLOAT")
                            // The stored set is changed and written back under the same key, so
                            // the order number stays out after a restart; removing a number that
                            // is not present changes nothing.
                            orderSet.remove(orderNo)
                            SPUtils.getInstance().put("ORDER_NUMBER_FLOAT", orderSet)
                            mRootView.showMessage("接单成功")
                            val intent = Intent()
                            intent.putExtra("orderStatus", 0)
                            mRootView.launchActivity(intent)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Refuses an order; same local cleanup as accepting, but the Intent carries orderStatus 1.
    fun requestRefuseOrder(orderNo: String) {
        mModel.requestRefuseOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            //拒绝成功之后，删除本地标记
                            val orderSet = SPUtils.getInstance().getStringSet("ORDER_NUMBER_FLOAT")
                            orderSet.remove(orderNo)
                            SPUtils.getInstance().put("ORDER_NUMBER_FLOAT", orderSet)
                            mRootView.showMessage("拒绝成功")
                            val intent = Intent()
                            intent.putExtra("orderStatus", 1)
                            mRootView.launchActivity(intent)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Marks an order finished; same local cleanup, with orderStatus 2 in the Intent.
    fun requestFinishOrder(orderNo: String) {
        mModel.requestFinishOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            //订单完成之后，删除本地标记
                            val orderSet = SPUtils.getInstance().getStringSet("ORDER_NUMBER_FLOAT")
                            orderSet.remove(orderNo)
                            SPUtils.getInstance().put("ORDER_NUMBER_FLOAT", orderSet)
                            mRootView.showMessage("订单完成")
                            val intent = Intent()
                            intent.putExtra("orderStatus", 2)
                            mRootView.launchActivity(intent)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Finishes all eligible orders in one call; success sends an empty Intent, which the view
    // takes as its cue to refresh.
    fun requestOneKKeyFinishOrder() {
        mModel.requestOneKeyFinishOrder()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.launchActivity(Intent())
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // One page of saved orders into orderSaveList, with the same paging rules as the order
    // history: page 1 clears, a page past the count calls killMyself.
    fun requestMineSaveOrderData(pageNo: Int, orderStatus: Int) {
        mModel.requestMineSaveOrderData(pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderSaveResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<OrderSaveResult>) {
                        if (result.code == "0") {
                            val pageCount = result.result.pages
                            if (pageNo == 1) orderSaveList.clear()
                            if (pageNo <= pageCount) {
                                orderSaveList.addAll(result.result.dataList)
                                orderSaveList.forEach {
                                    it.type = orderStatus
                                }
                            } else {
                                mRootView.killMyself()
                            }
                            orderSaveAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Same paging and stamping as requestMineSaveOrderData but from a different model endpoint;
    // both fill the same orderSaveList.
    fun requestSaveToMineOrderList(pageNo: Int, orderStatus: Int) {
        mModel.requestSaveToMineOrderList(pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderSaveResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<OrderSaveResult>) {
                        if (result.code == "0") {
                            val pageCount = result.result.pages
                            if (pageNo == 1) orderSaveList.clear()
                            if (pageNo <= pageCount) {
                                orderSaveList.addAll(result.result.dataList)
                                orderSaveList.forEach {
                                    it.type = orderStatus
                                }
                            } else {
                                mRootView.killMyself()
                            }
                            orderSaveAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Uses num units of saved order orderId; success shows a toast and sends an empty Intent to
    // the view.
    fun requestSaveOrderUser(orderId: Int, num: Int) {
        mModel.requestSaveOrderUser(orderId, num)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("使用成功")
                            mRootView.launchActivity(Intent())
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Asks for a refund of a saved order; reports the result the same way as requestSaveOrderUser.
    fun requestSaveOrderRefund(orderId: Int) {
        mModel.requestSaveOrderRefund(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("退款成功")
                            mRootView.launchActivity(Intent())
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Creates a recharge order, then starts payment: type 0 goes to WeChat, type 1 to Alipay, and
    // any other type ends after the request with no payment started.
    fun requestRechargeAmount(amount: Int, type: Int, activity: Activity, fragment: RechargeFragment) {
        // Stored before the request so that the Alipay result, which arrives later through
        // mHandler, knows which fragment to move forward.
        rechargeFragment = fragment
        // The entered whole amount is multiplied by 100 before sending, so an amount of 50 reaches
        // the model as 5000.
        mModel.requestRechargeAmount(amount * 100, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<PayOrderResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<PayOrderResult>) {
                        if (result.code == "0") {
                            when (type) {
                                0 -> {
                                    // api is rebuilt and registered on every WeChat recharge,
                                    // replacing any earlier instance.
                                    api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER")
                                    api?.registerApp("WX_APP_ID_PLACEHOLDER")
                                    val request = PayReq()
                                    // Every signed field comes from the server's order reply; only
                                    // packageValue is fixed on the client.
                                    request.appId = result.result.appid
                                    request.partnerId = result.result.partnerid
                                    request.prepayId = result.result.prepayid
                                    request.nonceStr = result.result.noncestr
                                    request.timeStamp = result.result.timestamp
                                    request.packageValue = "Sign=WXPay"
                                    request.sign = result.result.paySign
                                    api?.sendReq(request)
                                }
                                1 -> {
                                    // payV2 blocks until the Alipay flow ends, so it runs on its
                                    // own thread, and the outcome goes back to the main thread
                                    // through mHandler.
                                    Thread(Runnable {
                                        val payTask = PayTask(activity)
                                        // The new val result is not yet in scope inside its own
                                        // initializer, so result.result.orderStr still reads the
                                        // server reply; from here on, result means the Alipay map.
                                        val result = payTask.payV2(result.result.orderStr, true)
                                        val msg = Message()
                                        msg.what = SDK_PAY_FLAG
                                        msg.obj = result
                                        // SDK_PAY_FLAG tells mHandler to read msg.obj as a payment
                                        // result map.
                                        mHandler.sendMessage(msg)
                                    }).start()
                                }
                            }
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Holds the last WeChat API created by requestRechargeAmount; it stays null until a type 0
    // recharge succeeds.
    var api: IWXAPI? = null
    // Loads the bill filter choices into walletBillFilterList without clearing it first, so each
    // successful call adds to what is already there.
    fun requestIncomeFilterList(type: Int) {
        mModel.requestIncomeFilterList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WalletBillFilterData>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<WalletBillFilterData>>) {
                        if (result.code == "0") {
                            // The "全部" choice is inserted at index 0 with id 0 and marked
                            // selected, ahead of the server's choices.
                            walletBillFilterList.add(0, WalletBillFilterData("全部", 0, true))
                            walletBillFilterList.addAll(result.result)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Loads one page of income and payment records for the bill screen; userType defaults to null
    // and is passed to the model unchanged.
    fun requestIncomePayDetail(type: Int, pageNo: Int, userType: Int? = null) {
        mModel.requestIncomePayDetail(type, pageNo, userType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<WalletBillResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<WalletBillResult>) {
                        if (result.code == "0") {
                            // Same paging rule as the order lists: page 1 clears rvBilList, and a
                            // page past pages calls killMyself instead of adding.
                            val pages = result.result.pages
                            if (pageNo == 1) {
                                rvBilList.clear()
                            }
                            if (pageNo <= pages) {
                                // An entry of the last group's month joins that group (also across
                                // pages); any other month opens a new group.
                                result.result.dataList.forEach {
                                    // Each entry's month label, such as "…年5月", is kept in
                                    // mouthStrTag and compared with the last group's label.
                                    mouthStrTag = parseServerTime(it.createDateStr)
                                    // With months A, A, B on page 1, two groups form (A with two
                                    // entries, B with one); if page 2 starts with B, that entry
                                    // joins the existing B group instead of opening a new one.
                                    if (rvBilList.size > 0 && rvBilList[rvBilList.size - 1].mouthStr == mouthStrTag) {
                                        rvBilList[rvBilList.size - 1].dataList.add(it)
                                    } else {
                                        rvBilList.add(WalletBillListData(arrayListOf(it), mouthStrTag))
                                    }
                                }
                                // An empty Intent tells the view a page loaded, so it can end its
                                // refresh or load-more state.
                                mRootView.launchActivity(Intent())
                            } else {
                                mRootView.killMyself()
                            }
                            walletBillAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    // Turns a server time of the form "yyyy-MM-dd HH:mm" into a year-month label such as "…年5月",
    // read in the UTC+8 zone.
    fun parseServerTime(serverTime: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
        // Parsing and reading back in the same fixed zone keeps the month label the same whatever
        // the device's own time zone is.
        sdf.timeZone = TimeZone.getTimeZone("GMT+8:00") //时区，这里是东八区
        return try {
            val date = sdf.parse(serverTime)
            val calendar: Calendar = Calendar.getInstance()
            // Calendar.MONTH counts from 0, so the + 1 in the label turns index 4 into "5月".
            calendar.setTime(date)
            "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月"
        } catch (e: Exception) {
            // A time that does not fit the pattern is logged and gives an empty label instead of
            // an exception, so the bill list still loads.
            Timber.e(e, "")
            ""
        }
    }

    // Shows the bound Alipay account or the bind hint; unlike the other requests it shows no
    // loading indicator.
    fun requestReadAliAccount(airPayAccountTv: TextView, bindHintTv: TextView) {
        mModel.requestReadAliAccount()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<AirAccountResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<AirAccountResult>) {
                        if (result.code == "0") {
                            airPayAccountTv.text = result.result.aliAccount
                            airPayAccountTv.visibility = View.VISIBLE
                            bindHintTv.visibility = View.GONE
                        } else if (result.code == "2") {
                            bindHintTv.visibility = View.VISIBLE
                            airPayAccountTv.visibility = View.GONE
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Writes the user's income from the user-info reply into incomeTv as text.
    fun requestUserInfo(incomeTv: TextView) {
        mModel.requestUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<LoginResult>) {
                        if (result.code == "0") {
                            incomeTv.text = "${result.result.income}"
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    // Submits a withdrawal of money; on success it shows a toast and closes the screen through
    // killMyself.
    fun requestWithDraw(money: Int) {
        mModel.requestWithDraw(money)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("申请提现成功")
                            mRootView.killMyself()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }


    // Built with the no-argument Handler constructor, so messages are handled on the looper of the
    // thread that constructs the presenter; the Alipay worker thread relies on this to get back to
    // the UI.
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj is the map returned by payV2; PayResult reads resultStatus from it.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = payResult.resultStatus
                    // Status "9000" opens the status page in success mode; "6001" only shows the
                    // cancel toast; any other status opens it in failure mode.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (rechargeFragment != null) rechargeFragment?.start(RechargePayStatusFragment.newInstance(true))
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        mRootView.showMessage("取消支付")
                    } else {
                        if (rechargeFragment != null) rechargeFragment?.start(RechargePayStatusFragment.newInstance(false))
                    }
                }
                // Auth results pass only when resultStatus is "9000" and resultCode is "200";
                // anything else opens the status page in failure mode.
                SDK_AUTH_FLAG -> {
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                        if (rechargeFragment != null) rechargeFragment?.start(RechargePayStatusFragment.newInstance(true))
                    } else {
                        if (rechargeFragment != null) rechargeFragment?.start(RechargePayStatusFragment.newInstance(false))
                    }
                }
            }
        }
    }

    // Subscriptions are already ended through bindToLifecycle, so only the base class cleanup runs
    // here.
    override fun onDestroy() {
        super.onDestroy()
    }

    // Message what codes for mHandler: 1 marks an Alipay payment result, 2 an auth result.
    companion object {
        const val SDK_PAY_FLAG = 1
        const val SDK_AUTH_FLAG = 2
    }
}
