/*
 * Supplies one activity-scoped object graph for the screen where a user applies to be a game god.
 * It holds the view passed in at construction, the model narrowed to its contract, empty lists,
 * adapters wrapping those lists, and a fresh ApplyGodSkillRequest. Because every binding is
 * scoped, each list handed to an adapter is the same instance injected elsewhere from the same
 * component, so code that fills the list and the adapter share one data set.
 */
package com.game.pwy.di.module

import com.game.pwy.http.entity.result.ApplyGodSkillRequest
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.GameSortDataList
import com.game.pwy.http.entity.result.MineSkillData
import com.game.pwy.mvp.contract.ApplyGameGodContract
import com.game.pwy.mvp.model.ApplyGameGodModel
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter
import com.game.pwy.mvp.ui.adapter.MineSkillListAdapter
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
 * The class takes a constructor argument, so Dagger cannot create this module by itself. An
 * instance must be passed in when the component is built.
 */
@Module
//构造方法是传入View
class ApplyGameGodModule(private val view: ApplyGameGodContract.View) {


    @ActivityScope
    @Provides
    fun provideLaborUnionView(): ApplyGameGodContract.View {
        return view
    }


    @ActivityScope
    @Provides
    fun provideLaborUnionModel(model: ApplyGameGodModel): ApplyGameGodContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    fun provideGameList(): ArrayList<GameDetailData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideGameSortList(): ArrayList<GameSortDataList> {
        return ArrayList<GameSortDataList>()
    }

    @ActivityScope
    @Provides
    fun provideGameAdapter(list: ArrayList<GameSortDataList>): ApplyGodGameSortAdapter {
        return ApplyGodGameSortAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideApplyGodSkillRequest(): ApplyGodSkillRequest {
        return ApplyGodSkillRequest()
    }

    @ActivityScope
    @Provides
    fun provideMineSkillList(): ArrayList<MineSkillData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideMineSkillAdapter(list: ArrayList<MineSkillData>): MineSkillListAdapter {
        return MineSkillListAdapter(list)
    }


}
