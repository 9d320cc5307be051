/*
 * Provides the main screen's scoped graph: view and model contracts, list-and-adapter pairs for
 * game sorts, dynamics and comments, and one pair for the full game sort list. Each adapter
 * receives its list by type from this module, and @ActivityScope keeps that list a single
 * instance. Filling the list injected into the screen therefore changes what the adapter holds.
 */
package com.game.pwy.di.module

import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.game.pwy.http.entity.result.HomeGameSortData
import com.game.pwy.http.entity.result.HomeGameSortDataList
import com.game.pwy.mvp.contract.MainContract
import com.game.pwy.mvp.model.MainModel
import com.game.pwy.mvp.ui.adapter.CommentListAdapter
import com.game.pwy.mvp.ui.adapter.HomeAllGameSortAdapter
import com.game.pwy.mvp.ui.adapter.HomeDynamicAdapter
import com.game.pwy.mvp.ui.adapter.HomeGameSortAdapter
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
//构造方法是传入View
class MainModule(private val view: MainContract.View) {


    @ActivityScope
    @Provides
    fun provideMain2View(): MainContract.View {
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideMain2Model(model: MainModel): MainContract.Model {
        return model
    }

    /**
     * HomeGameSortData and HomeGameSortDataList are separate types. This list and the all-games
     * list below are therefore distinct bindings and distinct instances.
     */
    @ActivityScope
    @Provides
    fun provideGameSortList(): ArrayList<HomeGameSortData> {
        return ArrayList()
    }


    @ActivityScope
    @Provides
    fun provideHomeGameSortAdapter(list : ArrayList<HomeGameSortData>): HomeGameSortAdapter {
        return HomeGameSortAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideHomeDynamicList(): ArrayList<HomeDynamicResult> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideHomeDynamicAdapter(list : ArrayList<HomeDynamicResult>): HomeDynamicAdapter {
        return HomeDynamicAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideDynamicCommentList(): ArrayList<CommentListBean> {
        return ArrayList()
    }


    /**
     * The adapter holds the same CommentListBean list that provideDynamicCommentList supplies
     * within this component.
     */
    @ActivityScope
    @Provides
    fun provideCommentListAdapter(list: ArrayList<CommentListBean>): CommentListAdapter {
        return CommentListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideAllGameSortList(): ArrayList<HomeGameSortDataList> {
        return ArrayList<HomeGameSortDataList>()
    }

    @ActivityScope
    @Provides
    fun provideGameAdapter(list: ArrayList<HomeGameSortDataList>): HomeAllGameSortAdapter {
        return HomeAllGameSortAdapter(list)
    }
}
