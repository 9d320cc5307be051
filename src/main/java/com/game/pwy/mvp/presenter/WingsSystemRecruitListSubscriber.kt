/*
 * Pages recruit entries into presenter.noticeList, the same list and data type the system-notice
 * subscriber uses, but refreshes mWingsSystemRecruitAdapter. Page 1 clears the list first.
 * In-range pages append, and an out-of-range page calls killMyself.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsSystemNoticeListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsSystemRecruitListSubscriber(private val pageNo:Int,private val presenter: WingsPresenter,errorHandler: RxErrorHandler):ErrorHandleSubscriber<BaseResponse<WingsSystemNoticeListData>>(errorHandler) {
    override fun onNext(result: BaseResponse<WingsSystemNoticeListData>) {
        if(result.code == "0"){
            val resultPage = result.result.pages
            if(pageNo == 1){
                presenter.noticeList.clear()
            }
            // Example: with pages = 4, pageNo 4 still appends, and only pageNo 5 or higher ends in
            // killMyself.
            if(pageNo <= resultPage){
                presenter.noticeList.addAll(result.result.dataList)
            }else{
                presenter.mRootView.killMyself()
            }
            presenter.mWingsSystemRecruitAdapter.notifyDataSetChanged()
        }else{
            // A non-"0" code shows desc and keeps the existing entries.
            presenter.mRootView.showMessage(result.desc)
        }
    }
}
