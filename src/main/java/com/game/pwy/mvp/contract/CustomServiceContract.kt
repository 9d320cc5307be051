/*
 * Declares the customer-service config fetch and its view callback. The Model returns one
 * CustomServiceBean, while the View expects a List<CustomServiceData>, so whoever links the two
 * must pull the list out in between. getCtx may return null.
 */
package com.game.pwy.mvp.contract

import android.content.Context
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.bean.CustomServiceBean
import com.game.pwy.http.entity.result.CustomServiceData
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

interface CustomServiceContract {

    interface Model : IModel {

        /**
         * 获取静态客服配置
         */
        fun requestCustomServiceList(): Observable<BaseResponse<CustomServiceBean>>

    }

    interface View : IView {
        fun getCtx(): Context?
        /**
         * 获取静态客服配置
         */
        fun onGetCustomServiceList(data: List<CustomServiceData>)
    }
}
