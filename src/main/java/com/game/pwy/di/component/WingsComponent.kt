/*
 * Dagger component that injects the wings activity and thirty-four fragments: halls, joining and
 * creating, membership and group management, point and wallet bills, notices and recruiting,
 * honors, searching, races with their details, results, videos and awards, and rankings. Every
 * target draws on WingsModule together with the bindings AppComponent exposes. A caller builds the
 * component, passing the AppComponent instance, and then calls the overload matching its own
 * class. Any @ActivityScope binding is then shared by every screen injected through that same
 * instance.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.WingsModule
import com.game.pwy.mvp.ui.activity.WingsActivity
import com.game.pwy.mvp.ui.fragment.CreateWingsFragment
import com.game.pwy.mvp.ui.fragment.JoinWingsFragment
import com.game.pwy.mvp.ui.fragment.MineWingsFragment
import com.game.pwy.mvp.ui.fragment.WingsCreateWingsFragment
import com.game.pwy.mvp.ui.fragment.WingsFragment
import com.game.pwy.mvp.ui.fragment.WingsGroupApplyListFragment
import com.game.pwy.mvp.ui.fragment.WingsGroupInviteUserFragment
import com.game.pwy.mvp.ui.fragment.WingsGroupManageListFragment
import com.game.pwy.mvp.ui.fragment.WingsHallFragment
import com.game.pwy.mvp.ui.fragment.WingsHonorFragment
import com.game.pwy.mvp.ui.fragment.WingsManageFunctionFragment
import com.game.pwy.mvp.ui.fragment.WingsMemberManageFragment
import com.game.pwy.mvp.ui.fragment.WingsMemberManageListFragment
import com.game.pwy.mvp.ui.fragment.WingsMineRaceFragment
import com.game.pwy.mvp.ui.fragment.WingsMineRaceListFragment
import com.game.pwy.mvp.ui.fragment.WingsPersonInfoFragment
import com.game.pwy.mvp.ui.fragment.WingsPointBillFragment
import com.game.pwy.mvp.ui.fragment.WingsPublishReceiverFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceAwardListFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceAwardSearchListFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceCenterFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceCenterListFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceDetailFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceHoldFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceResultFragment
import com.game.pwy.mvp.ui.fragment.WingsRaceVideoFragment
import com.game.pwy.mvp.ui.fragment.WingsRankChildFragment
import com.game.pwy.mvp.ui.fragment.WingsRankingListFragment
import com.game.pwy.mvp.ui.fragment.WingsSearchListFragment
import com.game.pwy.mvp.ui.fragment.WingsSystemNoticeFragment
import com.game.pwy.mvp.ui.fragment.WingsSystemRecruitFragment
import com.game.pwy.mvp.ui.fragment.WingsTotalListFragment
import com.game.pwy.mvp.ui.fragment.WingsVideoListFragment
import com.game.pwy.mvp.ui.fragment.WingsWalletBillFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [WingsModule::class], dependencies = [AppComponent::class])
interface WingsComponent {
    /**
     * The activity overload sits with the fragment ones; Dagger distinguishes them by parameter
     * type only, so the name fragment has no effect.
     */
    fun inject(fragment: WingsActivity)
    fun inject(fragment: WingsFragment)
    fun inject(fragment: WingsHallFragment)
    fun inject(fragment: MineWingsFragment)
    fun inject(fragment: JoinWingsFragment)
    fun inject(fragment: CreateWingsFragment)
    /**
     * CreateWingsFragment and WingsCreateWingsFragment are separate types and need separate
     * overloads.
     */
    fun inject(fragment: WingsCreateWingsFragment)
    fun inject(fragment: WingsGroupApplyListFragment)
    fun inject(fragment: WingsPublishReceiverFragment)
    fun inject(fragment: WingsGroupInviteUserFragment)
    fun inject(fragment: WingsPersonInfoFragment)
    fun inject(fragment: WingsMineRaceFragment)
    fun inject(fragment: WingsTotalListFragment)
    fun inject(fragment: WingsPointBillFragment)
    fun inject(fragment: WingsSystemNoticeFragment)
    fun inject(fragment: WingsSystemRecruitFragment)
    fun inject(fragment: WingsManageFunctionFragment)
    fun inject(fragment: WingsMemberManageFragment)
    fun inject(fragment: WingsGroupManageListFragment)
    fun inject(fragment: WingsHonorFragment)
    fun inject(fragment: WingsSearchListFragment)
    /**
     * Race screens from the center through holding, results, video and awards each need their own
     * overload, because member injection does not cover a subclass's own fields.
     */
    fun inject(fragment: WingsRaceCenterFragment)
    fun inject(fragment: WingsRaceCenterListFragment)
    fun inject(fragment: WingsRaceDetailFragment)
    fun inject(fragment: WingsMineRaceListFragment)
    fun inject(fragment: WingsMemberManageListFragment)
    fun inject(fragment: WingsRaceHoldFragment)
    fun inject(fragment: WingsRaceResultFragment)
    fun inject(fragment: WingsRaceVideoFragment)
    fun inject(fragment: WingsRaceAwardListFragment)
    fun inject(fragment: WingsRaceAwardSearchListFragment)
    fun inject(fragment: WingsRankingListFragment)
    /**
     * A new screen type must be added as an overload here before it can call inject.
     */
    fun inject(fragment: WingsRankChildFragment)
    fun inject(fragment: WingsVideoListFragment)
    /**
     * Removing an overload breaks compilation of any caller still using it.
     */
    fun inject(fragment: WingsWalletBillFragment)

}
