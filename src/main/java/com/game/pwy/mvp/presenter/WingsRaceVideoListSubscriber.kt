/*
 * Pages race videos into presenter.mVideoList and refreshes mWingsRaceVideoListAdapter. Page 1
 * clears the list, and later in-range pages append. A page beyond the server's page count calls
 * killMyself.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsRaceVideoData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsRaceVideoListSubscriber(private val pageNo:Int,private val presenter: WingsPresenter,errorHandler: RxErrorHandler):ErrorHandleSubscriber<BaseResponse<WingsRaceVideoData>>(errorHandler) {
    override fun onNext(result: BaseResponse<WingsRaceVideoData>) {
        if(result.code == "0"){
            val resultPage = result.result.pages
            if(pageNo == 1){
                presenter.mVideoList.clear()
            }
            // Example: with pages = 2, pageNo 3 appends nothing and calls killMyself.
            if(pageNo <= resultPage){
                presenter.mVideoList.addAll(result.result.dataList)
            }else{
                presenter.mRootView.killMyself()
            }
            presenter.mWingsRaceVideoListAdapter.notifyDataSetChanged()
        }else{
            // Any non-"0" code shows the server's desc text and leaves the list untouched.
            presenter.mRootView.showMessage(result.desc)
        }
    }
}
