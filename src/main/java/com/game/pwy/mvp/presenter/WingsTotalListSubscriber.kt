/*
 * Pages the total list into presenter.mWingsTotalList and refreshes mWingsTotalListAdapter. Page 1
 * empties the list before appending, so a refresh restarts cleanly. A requested page above
 * result.pages appends nothing and calls the view's killMyself. A failed code shows the server's
 * desc.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingTotalListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsTotalListSubscriber(private val pageNo:Int,
                                      private val presenter: WingsPresenter
        ,errorHandler: RxErrorHandler
):ErrorHandleSubscriber<BaseResponse<WingTotalListData>>(errorHandler) {
    override fun onNext(result: BaseResponse<WingTotalListData>) {
        if(result.code == "0"){
            val total = result.result.total
            val resultPage = result.result.pages
            if(pageNo ==1){
                presenter.mWingsTotalList.clear()
            }
            // Example: with pages = 5, pageNo 5 appends its data, while pageNo 6 goes to
            // killMyself.
            if(pageNo<=resultPage){
                presenter.mWingsTotalList.addAll(result.result.dataList)
            }else{
                presenter.mRootView.killMyself()
            }
            // The notify happens whether or not data was appended, so a page-1 clear is always
            // reflected.
            presenter.mWingsTotalListAdapter.notifyDataSetChanged()
        }else{
            presenter.mRootView.showMessage(result.desc)
        }
    }
}
