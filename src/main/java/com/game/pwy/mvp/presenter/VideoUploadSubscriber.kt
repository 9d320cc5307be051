/*
 * Runs the upload of a match video once an upload-token response arrives. With code "0" and a
 * non-empty token, it uploads the file while updating the progress bar. Next it builds the video
 * URL, grabs a frame and saves it as a JPEG cover in the cache path. It then uploads that cover
 * with the same token, and VideoUploadCallback finishes by asking the presenter to save the race
 * video. Every failure branch hides the view's loading state.
 */
package com.game.pwy.mvp.presenter

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.QiNiuUploadFile
import com.game.pwy.utils.QiNiuUtil

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class VideoUploadSubscriber(
        private val file: QiNiuUploadFile, private val processBar: NumberProgressBar,
        private val presenter: WingsPresenter, private val dialog: MaterialDialog,private val cachePath:String,
        private val matchTeamId:Int,private val videoName:String,errorHandler: RxErrorHandler
):ErrorHandleSubscriber<BaseQITokenResult>(errorHandler) {
    override fun onNext(result: BaseQITokenResult) {
        // Only code "0" proceeds; any other code hides loading and shows an upload-failed message.
        if(result.code == "0"){
            val token = result.result
            // An empty token stops here with loading hidden and no upload started.
            if(token.isNotEmpty()){
                //上传视频,并且设置进度条显示
                QiNiuUtil.uploadVideoAndShowProcess(file.filePath,token,processBar){
                    //获取到视频的url
                    dialog.dismiss()
                    // The path returned by the upload callback is appended to the host prefix to
                    // form the full video URL.
                    val mUrl="${com.game.pwy.http.api.Api.host("https://media.videohost.example/")}$it"
                    //获取视频的首帧图片
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(file.filePath)
                    // The time argument is in microseconds, so OPTION_CLOSEST_SYNC picks the sync
                    // frame nearest 1 µs, in effect the opening key frame.
                    val bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    // The retriever is released as soon as the bitmap is taken, before any further
                    // work.
                    mediaMetadataRetriever.release()
                    // cachePath is concatenated directly, so it must end with a separator; the
                    // fixed name means each upload overwrites the previous cover file.
                    val iconPath= "${cachePath}video_cover.jpg"
                    // Compressing and writing the JPEG runs on ThreadUtils' single-thread executor
                    // instead of inside the upload callback.
                    ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {
                        override fun doInBackground(): Boolean {
                            return ImageUtils.save(bitmap, iconPath,Bitmap.CompressFormat.JPEG)
                        }
                        override fun onSuccess(result: Boolean?) {
                            val imagePaths = mutableListOf<String>()
                            imagePaths.add(iconPath)
                            //上传封面
                            dialog.dismiss()
                            presenter.mRootView.showLoading()
                            // The cover reuses the video's token; VideoUploadCallback then carries
                            // the team id, video URL and name into the save request.
                            QiNiuUtil.upLoadImageToQiNiu(imagePaths,token,VideoUploadCallback(presenter,matchTeamId,mUrl,videoName))
                        }
                    })
                }
            }else{
                presenter.mRootView.hideLoading()
            }
        }else{
            presenter.mRootView.hideLoading()
            presenter.mRootView.showMessage("视频上传失败,请稍后重试")
        }
    }
}
