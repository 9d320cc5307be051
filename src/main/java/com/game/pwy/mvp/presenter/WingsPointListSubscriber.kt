package com.game.pwy.mvp.presenter

import android.content.Intent

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsPointBillList
import com.game.pwy.http.entity.result.WingsPointBillResult
import com.game.pwy.http.entity.result.WingsPointListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Groups one page of bill entries into month sections in presenter.rvPointList. Only code "0" is
 * handled; other codes leave the list and adapter untouched.
 */
class WingsPointListSubscriber(private val pageNo: Int,
                         private val presenter: WingsPresenter
        ,errorHandler: RxErrorHandler
):ErrorHandleSubscriber<BaseResponse<WingsPointBillResult>>(errorHandler) {
    override fun onNext(result: BaseResponse<WingsPointBillResult>) {
        if(result.code =="0"){

            val resultPage = result.result.pages
            // Page 1 is a refresh, so earlier sections are dropped before regrouping.
            if(pageNo == 1){
                presenter.rvPointList.clear()
            }
            // A page beyond the server's page count adds nothing and closes the view instead.
            if(pageNo <= resultPage){
                if(result.result.dataList.size > 0){
                    //month计数用
                    presenter.mouthStrTag = presenter.parseServerTime((result.result.dataList[0] as WingsPointBillList).createDate)

                    //列表 数据源
                    var secondList = arrayListOf<WingsPointBillList>()
                    for(value in result.result.dataList){
                        //解析出时间 年.月
                        val mouth = presenter.parseServerTime(value.createDate)
                        // With sections already shown, an entry whose month matches the last
                        // section joins it, so a month split across pages stays one section.
                        if(presenter.rvPointList.size > 0){
                            //条目数量已经超过0
                            if((presenter.rvPointList[presenter.rvPointList.size - 1] as WingsPointListData ).mouthStr == mouth) {
                                //添加到之前的条目当中
                                (presenter.rvPointList[presenter.rvPointList.size - 1] as WingsPointListData).dataList.add(value)
                            }else{
                                //example----年，月数据已经改变，设置最后一个条目，并重置数据源
                                presenter.rvPointList.add(WingsPointListData(secondList,presenter.mouthStrTag))
                                secondList = arrayListOf()
                                presenter.mouthStrTag = presenter.parseServerTime( value.createDate)
                                secondList.add(value)
                            }
                        }else{
                            // On an empty list, entries build up in secondList until the month
                            // changes. For months A, A, B: the two A entries form one section at
                            // B, and B starts a new secondList.
                            if(mouth == presenter.mouthStrTag){
                                //添加到之前条目当中
                                secondList.add(value)
                            }else{
                                //first---条目数量为0，第一次添加
                                presenter.rvPointList.add(WingsPointListData(secondList,presenter.mouthStrTag))
                                secondList = arrayListOf()
                                presenter.mouthStrTag = presenter.parseServerTime( value.createDate)
                                secondList.add(value)
                            }
                        }
                    }
                    //last---最后一个条目设定
                    if(secondList.size > 0){
                        // The last month's entries are only committed here, after the loop.
                        presenter.rvPointList.add(WingsPointListData(secondList,presenter.mouthStrTag))
                    }
                }
                presenter.mRootView.launchActivity(Intent())
            }else{
                presenter.mRootView.killMyself()
            }
            // Runs on both the in-range and out-of-range paths.
            presenter.wingsPointAdapter.notifyDataSetChanged()
        }
    }
}
