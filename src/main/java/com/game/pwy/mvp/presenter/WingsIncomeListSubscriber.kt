package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WalletBillDetailResult
import com.game.pwy.http.entity.result.WalletBillListData
import com.game.pwy.http.entity.result.WalletBillResult

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsIncomeListSubscriber(private val pageNo: Int,
                                private val presenter: WingsPresenter,
                                rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<BaseResponse<WalletBillResult>>(rxErrorHandler) {
    override fun onNext(t: BaseResponse<WalletBillResult>) {
        if(t.code=="0"){
            presenter.apply {
                val pages = t.result.pages
                if (pageNo == 1) {
                    // Page 1 rebuilds the month sections from scratch; later pages extend
                    // rvBilList.
                    rvBilList.clear()
                }
                if (pageNo <= pages) {
                    if (t.result.dataList.size > 0) {
                        // Group the bill entries by the month of their creation date
                        presenter.mouthStrTag = parseServerTime(t.result.dataList[0].createDate)
                        // Collects entries of the month in mouthStrTag until the month changes; it
                        // then becomes one section.
                        var tempList: ArrayList<WalletBillDetailResult> = ArrayList()
                        t.result.dataList.forEach {
                            val currentStr: String = parseServerTime(it.createDate)
                            if (rvBilList.size > 0) {
                                // An entry in the same month as the last stored section, such as a
                                // month continuing from the previous page, joins that section.
                                if (rvBilList[rvBilList.size - 1].mouthStr == currentStr) {
                                    rvBilList[rvBilList.size - 1].dataList.add(it)
                                } else {
                                    val dataList = WalletBillListData(tempList, presenter.mouthStrTag)
                                    rvBilList.add(dataList)
                                    tempList = ArrayList()
                                    presenter.mouthStrTag = parseServerTime(it.createDate)
                                    tempList.add(it)
                                }
                            } else {
                                // With months A, A, B on page 1, both A entries collect here. B
                                // closes section A and starts a new tempList.
                                if (currentStr == presenter.mouthStrTag) {
                                    tempList.add(it)
                                } else {
                                    val dataList = WalletBillListData(tempList, presenter.mouthStrTag)
                                    rvBilList.add(dataList)
                                    tempList = ArrayList()
                                    presenter.mouthStrTag = parseServerTime(it.createDate)
                                    tempList.add(it)
                                }
                            }
                        }
                        // Flushes the last month. Only adjacent entries are compared, so a month
                        // forms one section only when its entries arrive together.
                        if (tempList.size > 0) {
                            val dataList = WalletBillListData(tempList, presenter.mouthStrTag)
                            rvBilList.add(dataList)
                        }
                    }
                } else {
                    presenter.mRootView.killMyself()
                }
                presenter.wingsBillAdapter.notifyDataSetChanged()
            }
        }
    }
}
