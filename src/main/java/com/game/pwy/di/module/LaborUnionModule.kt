/*
 * Builds the labor union screen's scoped graph. It holds the view and model contracts, a
 * CharacterParser obtained from getInstance(), empty lists for members, join applications, member
 * ids and contract data, and adapters over the application and contract lists. Scoping makes each
 * list one instance per component, shared between the adapter that wraps it and whatever else
 * injects it.
 */
package com.game.pwy.di.module

import com.game.pwy.http.entity.result.ApplyGroupData
import com.game.pwy.http.entity.result.GroupContractData
import com.game.pwy.http.entity.result.GroupContractList
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.model.LaborUnionModel
import com.game.pwy.mvp.ui.adapter.ApplyGroupMessageListAdapter
import com.game.pwy.mvp.ui.adapter.GroupContractAdapter
import com.game.pwy.utils.CharacterParser
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
//构造方法是传入View
class LaborUnionModule(private val view: LaborUnionContract.View) {


    @ActivityScope
    @Provides
    fun provideLaborUnionView(): LaborUnionContract.View {
        return view
    }


    @ActivityScope
    @Provides
    fun provideLaborUnionModel(model: LaborUnionModel): LaborUnionContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    fun provideCharacterParser(): CharacterParser {
        return CharacterParser.getInstance()
    }

    @ActivityScope
    @Provides
    fun provideList(): ArrayList<LaborUnionUserDetail> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideApplyGroupList(): ArrayList<ApplyGroupData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideApplyGroupMessageListAdapter(list: ArrayList<ApplyGroupData>): ApplyGroupMessageListAdapter {
        return ApplyGroupMessageListAdapter(list)
    }

    /**
     * This binding is keyed only by ArrayList<String>, so every unqualified injection of that type
     * in this component receives this one list.
     */
    @ActivityScope
    @Provides
    fun provideMemberIdList(): ArrayList<String> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideGroupContractDataList(): ArrayList<GroupContractData> {
        return ArrayList()
    }

    /**
     * The adapter is built over the ArrayList<GroupContractList> from provideGroupContractList,
     * not over the GroupContractData list provided above.
     */
    @ActivityScope
    @Provides
    fun provideGroupContractAdapter(list: ArrayList<GroupContractList>): GroupContractAdapter {
        return GroupContractAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideGroupContractList(): ArrayList<GroupContractList> {
        return ArrayList()
    }
}
