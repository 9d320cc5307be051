/*
 * Presenter for the screen that applies for, or edits, a game skill listing. It loads the game
 * list, groups it by type into named sections for applyGodGameSortAdapter, and can instead go on
 * to load the user's own skill list. It loads a skill's detail and, when editing, the previous
 * application as well. Before submitting, it fetches an upload token, uploads any chosen image and
 * recording, and writes their results into the shared applySkillRequest. Injected lists are only
 * appended to here, and each request shows and hides the view's loading state around itself.
 */
package com.game.pwy.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.ApplyGodSkillRequest
import com.game.pwy.http.entity.result.ApplySkillInfoDetail
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.GameSortDataList
import com.game.pwy.http.entity.result.MineSkillData
import com.game.pwy.http.entity.result.MineSkillInfoData
import com.game.pwy.mvp.contract.ApplyGameGodContract
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter
import com.game.pwy.mvp.ui.adapter.MineSkillListAdapter
import com.game.pwy.utils.QiNiuUtil
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Description:申请游戏神技presenter
 */
@ActivityScope
class ApplyGameGodPresenter @Inject constructor(model: ApplyGameGodContract.Model, rootView: ApplyGameGodContract.View) :
    BasePresenter<ApplyGameGodContract.Model, ApplyGameGodContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var gson: Gson

    /**
     * Filled only by processGameListSort, in the order 手游, 娱乐, 端游. Nothing in this class clears
     * it, so each grouping appends more sections.
     */
    @Inject
    lateinit var gameSortList: ArrayList<GameSortDataList>

    @Inject
    lateinit var applySkillRequest: ApplyGodSkillRequest

    /**
     * Every successful game-list load appends its result here, and grouping reads the whole list,
     * not just the latest response.
     */
    @Inject
    lateinit var gameList: ArrayList<GameDetailData>

    @Inject
    lateinit var mineSkillList:ArrayList<MineSkillData>

    @Inject
    lateinit var mineSkillListAdapter: MineSkillListAdapter

    /**
     * Assigned only when an image upload succeeds. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageUrl: String

    @Inject
    lateinit var applyGodGameSortAdapter: ApplyGodGameSortAdapter

    /**
     * 获取游戏列表，并分好类组合成[GameSortDataList]集合数据
     */
    fun requestApplyGameSortList(isRequestMineSKillList:Boolean = false) {
        // The second subscribeOn(mainThread) is the one nearer the subscriber, so doOnSubscribe's
        // showLoading runs on the main thread. The request itself still runs on io.
        mModel.requestApplyGameSortList()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<GameDetailData>>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<List<GameDetailData>>) {
                    // Any code other than "0" is ignored here. Only doFinally's hideLoading runs
                    // in that case.
                    if (result.code == "0") {
                        gameList.addAll(result.result)
                        // Only this response is serialized and cached under the key, not the
                        // accumulated gameList.
                        val listJson = gson.toJson(result.result)
                        SPUtils.getInstance().put("SP_SKILL_GAME_LIST", listJson)
                        // With the flag set, grouping is skipped, so gameSortList is not rebuilt
                        // on that path.
                        if(isRequestMineSKillList){
                            requestMineSkillList()
                        }else{
                            processGameListSort()
                        }
                    }
                }
            })
    }

    /**
     * Splits gameList by type: 2 goes to 手游, 3 to 娱乐, 1 to 端游, and any other type is dropped. For
     * example, types [1, 2, 2, 5] give a 手游 section with two games and a 端游 section with one, and
     * nothing for type 5.
     */
    private fun processGameListSort(){
        val listDataA = ArrayList<GameDetailData>()
        val listDataB = ArrayList<GameDetailData>()

        val listDataC = ArrayList<GameDetailData>()

        for (gameData in gameList) {
            when (gameData.type) {
                1 -> {
                    listDataB.add(gameData)
                }
                2 -> {
                    listDataA.add(gameData)
                }
                3 -> {
                    listDataC.add(gameData)
                }
            }
        }

        // Empty groups are skipped so no section without games is added.
        if (listDataA.size > 0) {
            val gameSortDataA = GameSortDataList("手游", listDataA)
            gameSortList.add(gameSortDataA)
        }

        if (listDataC.isNotEmpty()) {
            val gameSortDataA = GameSortDataList("娱乐", listDataC)
            gameSortList.add(gameSortDataA)
        }

        if (listDataB.isNotEmpty()) {
            val gameSortDataB = GameSortDataList("端游", listDataB)
            gameSortList.add(gameSortDataB)
        }
        // Notified once, after all sections are appended.
        applyGodGameSortAdapter.notifyDataSetChanged()
    }

    /**
     * When editing (isAddNewSkill false), a successful detail call chains
     * requestLastGameData(requestId). The loading indicator is left open for that chained call to
     * close.
     */
    fun requestApplyGameSkillDetail(gameId: Int,isAddNewSkill:Boolean = true,requestId:Int = 0) {
        // Set inside onNext, which runs before doFinally. The flag therefore tells doFinally
        // whether the chained call has taken over hiding the loading state.
        var lastRequested = false
        mModel.requestApplyGameSkillDetail(gameId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { if(isAddNewSkill || !lastRequested) mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<ApplySkillInfoDetail>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<ApplySkillInfoDetail>) {
                    if (result.code == "0") {
                        mRootView.onGetSkillInfoDetail(result.result)
                        if(!isAddNewSkill) {
                            lastRequested = true
                            requestLastGameData(requestId)
                        }
                    }
                }
            })
    }

    /**
     * Has no doOnSubscribe/showLoading of its own. It relies on the indicator left open by
     * requestApplyGameSkillDetail, and its doFinally closes it.
     */
    fun requestLastGameData(skillId:Int) {
        mModel.requestLastGameData(skillId)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MineSkillInfoData>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<MineSkillInfoData>) {
                    if (result.code == "0") {
                        mRootView.onGetLastMineApplyInfo(result.result)
                    }
                }
            })
    }


    /**
     * 申请游戏神技
     */
    fun requestApplyGodSkill() {
        // Sends applySkillRequest as it stands. imgUrl and voice are set only if requestQIToken's
        // uploads ran first.
        mModel.requestApplyGodSkill(applySkillRequest)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                override fun onNext(result: BaseResponseStr) {
                    // Success is reported only for code "0"; other codes end with just
                    // hideLoading.
                    if (result.code == "0") {
                        mRootView.showMessage(mApplication.getString(R.string.apply_union_success))
                    }
                }
            })
    }

    /**
     * 修改我的神技信息
     */
    fun requestUpdateMineSkill() {
        // Same flow as requestApplyGodSkill against the update endpoint, reusing the same success
        // string.
        mModel.requestUpdateMineSkill(applySkillRequest)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                override fun onNext(result: BaseResponseStr) {
                    if (result.code == "0") {
                        mRootView.showMessage(mApplication.getString(R.string.apply_union_success))
                    }
                }
            })
    }

    /**
     * 查询我的神技列表信息
     */
    fun requestMineSkillList() {
        mModel.requestMineSkillList()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<MineSkillData>>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<List<MineSkillData>>) {
                    if (result.code == "0") {
                        // Called on the adapter before the new items are appended and the adapter
                        // is notified.
                        mineSkillListAdapter.initGameList()
                        // Appended to, never cleared here, so repeated calls add the same items
                        // again.
                        mineSkillList.addAll(result.result)
                        mineSkillListAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * 获取七牛云token对图片进行上传
     */

    fun requestQIToken(imagePath: String?, isAddNewSkill: Boolean) {
        // No doFinally here: every branch below calls hideLoading itself, or hands off to a submit
        // call whose doFinally does. Without a main-thread subscribeOn after doOnSubscribe,
        // showLoading runs on the thread that calls this method.
        mModel.requestQIToken()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity/Fragment 的 onDestroy() 同步 (确保 Activity/Fragment 销毁时停止还在运行的 RxJava 任务,防止内存泄漏)
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseQITokenResult>(mErrorHandler) {
                override fun onNext(result: BaseQITokenResult) {
                    // Four branches follow, chosen by whether imagePath and
                    // applySkillRequest.recodingPath are null.
                    if(result.code == "0"){
                        // Both present: upload the image, then the recording, then submit a new
                        // application or an update according to isAddNewSkill.
                        if(imagePath != null && applySkillRequest.recodingPath != null){
                            val images = ArrayList<String>()
                            imagePath.let { images.add(it) }
                            val qiNiuToken = result.result
                            // An empty token ends the flow with only hideLoading, and nothing is
                            // submitted.
                            if (qiNiuToken.isNotEmpty()) {
                                QiNiuUtil.upLoadImageToQiNiu(images,qiNiuToken,object : QiNiuUtil.QiNiuCallback{
                                    override fun onSuccess(picUrls: List<String>?) {
                                        // Only the first returned URL is used. If picUrls is null,
                                        // toString on the null yields the text "null".
                                        imageUrl = picUrls?.get(0).toString()

                                        applySkillRequest.imgUrl = imageUrl

                                        val updatePath = applySkillRequest.recodingPath
                                        // The callback's value is appended to the result of
                                        // Api.host to form the stored voice value.
                                        QiNiuUtil.uploadVideo(updatePath,qiNiuToken){
                                            applySkillRequest.voice = com.game.pwy.http.api.Api.host("https://cdn.example/") + it
                                            // Hidden before submitting, because the submit call
                                            // shows its own loading state.
                                            mRootView.hideLoading()

                                            if (isAddNewSkill){
                                                requestApplyGodSkill()
                                            }else{
                                                requestUpdateMineSkill()
                                            }
                                        }
                                    }

                                    override fun onError(msg: String?) {
                                       mRootView.hideLoading()
                                    }
                                })
                            } else {
                                mRootView.hideLoading()
                            }
                        }
                        else if(imagePath != null && applySkillRequest.recodingPath == null){
                            val images = ArrayList<String>()
                            imagePath.let { images.add(it) }
                            val qiNiuToken = result.result
                            if (qiNiuToken.isNotEmpty()) {
                                QiNiuUtil.upLoadImageToQiNiu(images,qiNiuToken,object : QiNiuUtil.QiNiuCallback{
                                    override fun onSuccess(picUrls: List<String>?) {
                                        imageUrl = picUrls?.get(0).toString()

                                        applySkillRequest.imgUrl = imageUrl

                                        // Loading is not hidden first here. The update call's
                                        // doOnSubscribe shows it again, and its doFinally hides
                                        // it.
                                        requestUpdateMineSkill()
                                    }

                                    // Upload failure ends the flow without submitting and without
                                    // a message.
                                    override fun onError(msg: String?) {
                                       mRootView.hideLoading()
                                    }
                                })
                            } else {
                                mRootView.hideLoading()
                            }
                        }
                        else if(imagePath == null && applySkillRequest.recodingPath != null){
                            val qiNiuToken = result.result
                            if (qiNiuToken.isNotEmpty()) {
                                val updatePath = applySkillRequest.recodingPath
                                QiNiuUtil.uploadVideo(updatePath,qiNiuToken){
                                    applySkillRequest.voice = com.game.pwy.http.api.Api.host("https://cdn.example/") + it
                                    mRootView.hideLoading()

                                    if (isAddNewSkill){
                                        requestApplyGodSkill()
                                    }else{
                                        requestUpdateMineSkill()
                                    }
                                }
                            } else {
                                mRootView.hideLoading()
                            }
                        } else if (imagePath == null && applySkillRequest.recodingPath == null){
                            requestUpdateMineSkill()
                        }

                    }else{
                        // A non-"0" token response hides loading and shows a fixed message, and
                        // nothing is uploaded.
                        mRootView.hideLoading()
                        mRootView.showMessage("暂时无法上传图片")
                    }
                }

                // Overridden because this chain has no doFinally. Without it, a failed token
                // request would leave the loading state showing after the error handler runs.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.hideLoading()
                }
            })
        }
    }
