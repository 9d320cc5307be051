/*
 * Merges one page of the point bill list into presenter.rvPointList as month sections and then
 * refreshes wingsPointAdapter. Page 1 clears the sections first, so later pages extend them. A
 * page number above the server's page count adds nothing and calls the view's killMyself instead.
 * A response code other than "0" changes nothing.
 */
package com.game.pwy.mvp.presenter

import android.content.Intent

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsPointBillList
import com.game.pwy.http.entity.result.WingsPointBillResult
import com.game.pwy.http.entity.result.WingsPointListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsPointListSubscriber(private val pageNo: Int,
                         private val presenter: WingsPresenter
        ,errorHandler: RxErrorHandler
):ErrorHandleSubscriber<BaseResponse<WingsPointBillResult>>(errorHandler) {
    override fun onNext(result: BaseResponse<WingsPointBillResult>) {
        if(result.code =="0"){

            val resultPage = result.result.pages
            // Clearing only on page 1 keeps a refresh from duplicating sections while later pages
            // append.
            if(pageNo == 1){
                presenter.rvPointList.clear()
            }
            // Example: with pages = 3, pageNo 3 is merged, while pageNo 4 skips merging and
            // reaches killMyself.
            if(pageNo <= resultPage){
                if(result.result.dataList.size > 0){
                    // An entry joins the last section when its month matches (also a month
                    // continuing from the previous page), else it starts a new section.
                    for(value in result.result.dataList){
                        //解析出时间 年.月
                        val mouth = presenter.parseServerTime(value.createDate)
                        // The size check guards the last-index lookup when the list is empty, as
                        // for the first entry of page 1.
                        if(presenter.rvPointList.size > 0 && presenter.rvPointList[presenter.rvPointList.size - 1].mouthStr == mouth) {
                            //添加到之前的条目当中
                            presenter.rvPointList[presenter.rvPointList.size - 1].dataList.add(value)
                        }else{
                            presenter.rvPointList.add(WingsPointListData(arrayListOf(value), mouth))
                        }
                    }
                }
                // This runs for every in-range page, even one with an empty dataList.
                presenter.mRootView.launchActivity(Intent())
            }else{
                presenter.mRootView.killMyself()
            }
            // Runs in both branches, so a list cleared on page 1 is redrawn even when no data was
            // merged.
            presenter.wingsPointAdapter.notifyDataSetChanged()
        }
    }
}
