/*
 * Fills one sub-list of the race center list. It keeps only the returned races whose gameLevel
 * equals the id of type[position], and replaces presenter.raceCenterList[position].list with them.
 * position must be a valid index into both type and raceCenterList. A code other than "0" leaves
 * everything unchanged.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.WingsRaceLevel
import com.game.pwy.http.entity.result.WingsRaceListData

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WingsRaceListSubscriber(private val type:ArrayList<WingsRaceLevel>,
                              private val position:Int,
                              private val presenter: WingsPresenter
        ,errorHandler: RxErrorHandler
):ErrorHandleSubscriber<BaseResponse<List<WingsRaceListData>>>(errorHandler) {
    override fun onNext(result: BaseResponse<List<WingsRaceListData>>) {
        if(result.code == "0"){
            val list = mutableListOf<WingsRaceListData>()
            list.clear()
            for(value in result.result){
                // Example: if type[position].id is 2, only entries with gameLevel 2 are kept and
                // all others are dropped.
                if(value.gameLevel == type[position].id){
                    //获取指定子条目下对应的data
                    list.add(value)
                }
            }
            //设置比赛列表中的子条目
            presenter.raceCenterList[position].list.clear()
            // The clear-then-addAll replaces the sub-list, so repeating the request never
            // duplicates races.
            presenter.raceCenterList[position].list.addAll(list)
            presenter.mWingsRaceCenterListAdapter.notifyDataSetChanged()
        }
    }
}
