/*
 * Pages system notices into presenter.noticeList and refreshes mWingsSystemNoticeListAdapter. The
 * recruit subscriber fills the same list, so whichever response arrives last decides its contents.
 * Page 1 clears the list, and a page above the page count calls killMyself.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsSystemNoticeListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsSystemNoticeListSubscriber(private val pageNo:Int,private val presenter: WingsPresenter,errorHandler: RxErrorHandler):ErrorHandleSubscriber<BaseResponse<WingsSystemNoticeListData>>(errorHandler) {
    override fun onNext(result: BaseResponse<WingsSystemNoticeListData>) {
        if(result.code == "0"){
            val resultPage = result.result.pages
            if(pageNo == 1){
                presenter.noticeList.clear()
            }
            // Example: with pages = 1, pageNo 2 adds nothing and reaches killMyself.
            if(pageNo <= resultPage){
                presenter.noticeList.addAll(result.result.dataList)
            }else{
                presenter.mRootView.killMyself()
            }
            presenter.mWingsSystemNoticeListAdapter.notifyDataSetChanged()
        }else{
            // A failed code shows desc from the response without altering noticeList.
            presenter.mRootView.showMessage(result.desc)
        }
    }
}
