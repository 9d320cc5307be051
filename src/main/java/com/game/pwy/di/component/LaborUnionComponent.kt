/*
 * Dagger component that injects seventeen fragments covering labor unions, team and group chat
 * management, group applications and the message tabs, all from LaborUnionModule plus
 * AppComponent's exposed bindings. Each screen that needs these dependencies builds a component
 * and calls its own inject overload. A screen type added to this area must also appear here as an
 * overload, or Dagger generates no injector for it.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.LaborUnionModule
import com.game.pwy.mvp.ui.fragment.AddLaborUnionFragment
import com.game.pwy.mvp.ui.fragment.ApplyJoinGroupFragment
import com.game.pwy.mvp.ui.fragment.ChatAnnouncementsFragment
import com.game.pwy.mvp.ui.fragment.CreateTeamChatFragment
import com.game.pwy.mvp.ui.fragment.GroupApplyMessageListFragment
import com.game.pwy.mvp.ui.fragment.GroupContractListFragment
import com.game.pwy.mvp.ui.fragment.GroupTeamInfoFragment
import com.game.pwy.mvp.ui.fragment.LaborUnionFragment
import com.game.pwy.mvp.ui.fragment.MainMessageFragment
import com.game.pwy.mvp.ui.fragment.MultiDeleteTeamMemberFragment
import com.game.pwy.mvp.ui.fragment.NoAttentionMessageFragment
import com.game.pwy.mvp.ui.fragment.OrderMessageFragment
import com.game.pwy.mvp.ui.fragment.SuperGroupApplyUserFragment
import com.game.pwy.mvp.ui.fragment.TeamCallingCardFragment
import com.game.pwy.mvp.ui.fragment.TeamChatNameFragment
import com.game.pwy.mvp.ui.fragment.TeamResetNameFragment
import com.game.pwy.mvp.ui.fragment.TeamResetNickNameFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [LaborUnionModule::class], dependencies = [AppComponent::class])
interface LaborUnionComponent {


    fun inject(fragment: AddLaborUnionFragment)
    fun inject(fragment: GroupTeamInfoFragment)
    fun inject(fragment: TeamChatNameFragment)
    fun inject(fragment: TeamCallingCardFragment)
    fun inject(fragment: TeamResetNameFragment)
    fun inject(fragment: CreateTeamChatFragment)
    fun inject(fragment: TeamResetNickNameFragment)
    fun inject(fragment: ChatAnnouncementsFragment)
    fun inject(fragment: GroupContractListFragment)
    fun inject(fragment: ApplyJoinGroupFragment)
    fun inject(fragment: MultiDeleteTeamMemberFragment)
    fun inject(fragment: LaborUnionFragment)
    fun inject(fragment: SuperGroupApplyUserFragment)
    fun inject(fragment: GroupApplyMessageListFragment)
    /**
     * Message-list fragments are injected here too, so they receive the same bindings as the group
     * screens.
     */
    fun inject(fragment: MainMessageFragment)
    fun inject(fragment: OrderMessageFragment)
    fun inject(fragment: NoAttentionMessageFragment)

}
