/*
 * Provides the home screen's scoped graph: view and model contracts, empty lists for god users,
 * area data, filter entries, evaluations and search results, and adapters built over the matching
 * lists. Each adapter takes its list by injection. With @ActivityScope, the adapter and any other
 * injection site in the component therefore share one list instance.
 */
package com.game.pwy.di.module

import com.game.pwy.http.entity.result.GameDetailAreaData
import com.game.pwy.http.entity.result.GameFilterOtherData
import com.game.pwy.http.entity.result.GodUserListData
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.http.entity.result.SkillEvaluateList
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.model.HomeModel
import com.game.pwy.mvp.ui.adapter.GameGodFilterAdapter
import com.game.pwy.mvp.ui.adapter.GameUserListAdapter
import com.game.pwy.mvp.ui.adapter.GameUserSearchListAdapter
import com.game.pwy.mvp.ui.adapter.GodEvaluateAdapter
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
//构造方法是传入View
class HomeModule(private val view: HomeContract.View) {


    @ActivityScope
    @Provides
    fun provideHomeView(): HomeContract.View {
        return view
    }


    @ActivityScope
    @Provides
    fun provideHomeModel(model: HomeModel): HomeContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    fun provideGameUserList(): ArrayList<GodUserListData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideGameUserListAdapter(list: ArrayList<GodUserListData>): GameUserListAdapter {
        return GameUserListAdapter(list)
    }

    @ActivityScope
    @Named("ZONE")
    @Provides
    fun provideZoneGameDetailData(): ArrayList<GameDetailAreaData> {
        return ArrayList()
    }

    @ActivityScope
    @Named("LEVEL")
    @Provides
    fun provideLevelGameDetailData(): ArrayList<GameDetailAreaData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideFilterLevelData(): ArrayList<GameFilterOtherData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideGodFilterAdapter(list: ArrayList<GameFilterOtherData>): GameGodFilterAdapter {
        return GameGodFilterAdapter(list)
    }

    /**
     * The SkillEvaluateList list comes from provideEvaluateList below. Dagger resolves bindings by
     * type, not by their order in the module.
     */
    @ActivityScope
    @Provides
    fun provideGodEvaluateAdapter(list: ArrayList<SkillEvaluateList>): GodEvaluateAdapter {
        return GodEvaluateAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideSearchUserList(): ArrayList<SearchUserResult> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideSearchUserListAdapter(list: ArrayList<SearchUserResult>): GameUserSearchListAdapter {
        return GameUserSearchListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideEvaluateList(): ArrayList<SkillEvaluateList> {
        return ArrayList()
    }
}
