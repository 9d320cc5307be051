/*
 * Provides the personal page screen's scoped graph: view and model contracts, and empty lists for
 * skills, followed or fan users, dynamics and comments. Adapters are built over the skill, user
 * and comment lists. Each adapter shares its list instance with every other injection of that list
 * type in the component.
 */
package com.game.pwy.di.module

import com.game.pwy.R
import com.game.pwy.http.entity.result.AttentionFansUserResult
import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.MineSkillInfo
import com.game.pwy.http.entity.result.PersonalPagerDynamicResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.model.PersonalPageModel
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter
import com.game.pwy.mvp.ui.adapter.CommentListAdapter
import com.game.pwy.mvp.ui.adapter.PersonPageSkillAdapter
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
//构造方法是传入View
class PersonalPageModule(private val view: PersonalPageContract.View) {


    @ActivityScope
    @Provides
    fun providePersonalDataActivityView(): PersonalPageContract.View {
        // Returns the instance passed to the constructor, so the module must be created with the
        // view before the component is built.
        return view
    }


    @ActivityScope
    @Provides
    fun providePersonalDataActivityModel(model: PersonalPageModel): PersonalPageContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    fun provideSkillList(): ArrayList<MineSkillInfo> {
        return ArrayList()
    }

    /**
     * Unlike the other adapters here, this one is also given its item layout,
     * recycle_item_person_skill, as its first argument.
     */
    @ActivityScope
    @Provides
    fun provideSkillAdapter(list: ArrayList<MineSkillInfo>): PersonPageSkillAdapter {
        return PersonPageSkillAdapter(R.layout.recycle_item_person_skill,list)
    }

    @ActivityScope
    @Provides
    fun provideAttentionFansUserList(): ArrayList<AttentionFansUserResult> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideAttentionFansUserAdapter(list: ArrayList<AttentionFansUserResult>): AttentionFansUserAdapter {
        return AttentionFansUserAdapter(list)
    }

    /**
     * No adapter in this module takes the dynamic list. It is reached only by injecting
     * ArrayList<PersonalPagerDynamicResult> directly.
     */
    @ActivityScope
    @Provides
    fun provideDynamicList(): ArrayList<PersonalPagerDynamicResult> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideDynamicCommentList(): ArrayList<CommentListBean> {
        return ArrayList()
    }


    @ActivityScope
    @Provides
    fun provideCommentListAdapter(list: ArrayList<CommentListBean>): CommentListAdapter {
        return CommentListAdapter(list)
    }

}
