/*
 * Finishes a cover upload: on success, the first returned URL goes with the stored team id, video
 * URL and name to the presenter's save request; on error, loading is only hidden.
 */
package com.game.pwy.mvp.presenter

import com.game.pwy.utils.QiNiuUtil

class VideoUploadCallback(private val presenter: WingsPresenter,
                          private val matchTeamId:Int,private val videoUrl:String,private val videoName:String
): QiNiuUtil.QiNiuCallback{
    override fun onSuccess(picUrls: MutableList<String>?) {
        val cover = picUrls?.get(0).toString()
        presenter.requestSaveRaceVideo(matchTeamId,cover,videoUrl,videoName)
    }
    override fun onError(msg: String?) {
        presenter.mRootView.hideLoading()
    }
}
