/*
 * Dagger component that injects the personal page and its related screens, including skills,
 * dynamics, publishing, visitors, followers, video details and comments, from PersonalPageModule
 * plus AppComponent.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.mvp.ui.activity.ChatPersonalSettingActivity
import com.game.pwy.mvp.ui.activity.VideoDetailsActivity
import com.game.pwy.mvp.ui.fragment.AttentionFansFragment
import com.game.pwy.mvp.ui.fragment.AttentionFansUserFragment
import com.game.pwy.mvp.ui.fragment.CommentListFragment
import com.game.pwy.mvp.ui.fragment.MineVisitorFragment
import com.game.pwy.mvp.ui.fragment.PersonalPageFragment
import com.game.pwy.mvp.ui.fragment.PersonalPageSkillFragment
import com.game.pwy.mvp.ui.fragment.PersonalPagerDynamicFragment
import com.game.pwy.mvp.ui.fragment.PublishDynamicFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [PersonalPageModule::class], dependencies = [AppComponent::class])
interface PersonalPageComponent {

    fun inject(fragment: PersonalPageFragment)
    fun inject(fragment: PersonalPageSkillFragment)
    /**
     * Two activities are injected here despite the parameter name; Dagger matches the overload by
     * the argument's static type.
     */
    fun inject(fragment: ChatPersonalSettingActivity)
    fun inject(fragment: PersonalPagerDynamicFragment)
    fun inject(fragment: PublishDynamicFragment)
    fun inject(fragment: MineVisitorFragment)
    fun inject(fragment: AttentionFansFragment)
    fun inject(fragment: AttentionFansUserFragment)
    /**
     * Passing a subclass of a listed type injects only the members declared on the listed type.
     */
    fun inject(fragment: VideoDetailsActivity)
    fun inject(fragment: CommentListFragment)

}
