/*
 * Retrofit declarations for system calls: a version check, a QI cloud token and an OCR token, each
 * returned as a cold Observable.
 */
package com.game.pwy.http.api.service;

import com.game.pwy.http.entity.base.BaseQITokenResult;
import com.game.pwy.http.entity.base.BaseResponse;
import com.game.pwy.http.entity.base.BaseResponseStr;
import com.game.pwy.http.entity.result.VersionResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonService {
    /**
     * Only the version check is form-encoded, sending the version string and an int type; the two
     * token calls post with no body parameters.
     */
    @FormUrlEncoded
    @POST("system/checkVersion.do")
    Observable<BaseResponse<VersionResult>> requestCheckVersion(@Field("version") String version, @Field("type")  int type);




    /**
     * 获取QI云的token
     */
    @POST("system/getQiNiuToken.do")
    Observable<BaseQITokenResult> requestQiToken();


    /** 获取ocr的token */
    @POST("system/getBaiduToken.do")
    Observable<BaseResponseStr> requestBaiDuOcrToken();

}
