package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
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
                        // Group the bill entries by the month of their creation date: an entry
                        // joins the last section when its month matches (also a month continuing
                        // from the previous page), else it starts a new section.
                        t.result.dataList.forEach {
                            val currentStr: String = parseServerTime(it.createDate)
                            if (rvBilList.size > 0 && rvBilList[rvBilList.size - 1].mouthStr == currentStr) {
                                rvBilList[rvBilList.size - 1].dataList.add(it)
                            } else {
                                rvBilList.add(WalletBillListData(arrayListOf(it), currentStr))
                            }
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
