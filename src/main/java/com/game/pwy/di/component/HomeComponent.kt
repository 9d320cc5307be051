/*
 * Dagger component that injects a mixed set of home-area screens: scan, PC login, search tabs,
 * user lists, user detail, ordering, customer service and team info. Every target draws from
 * HomeModule plus what AppComponent exposes. Because the component is @ActivityScope, any binding
 * scoped that way is shared only within one built component instance.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.HomeModule
import com.game.pwy.mvp.ui.activity.CustomServiceActivity
import com.game.pwy.mvp.ui.activity.GroupTeamInfoActivity
import com.game.pwy.mvp.ui.activity.PcLoginActivity
import com.game.pwy.mvp.ui.activity.ScanActivity
import com.game.pwy.mvp.ui.fragment.AllSearchFragment
import com.game.pwy.mvp.ui.fragment.AppSearchFragment
import com.game.pwy.mvp.ui.fragment.GameUserListFragment
import com.game.pwy.mvp.ui.fragment.GodUserDetailFragment
import com.game.pwy.mvp.ui.fragment.GroupSearchFragment
import com.game.pwy.mvp.ui.fragment.MakeOrderFragment
import com.game.pwy.mvp.ui.fragment.UserSearchFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [HomeModule::class], dependencies = [AppComponent::class])
interface HomeComponent {

    /**
     * Dagger picks the overload by parameter type, so the parameter name has no effect on which
     * activity is injected.
     */
    fun inject(fragment:ScanActivity)
    fun inject(fragment:PcLoginActivity)

    fun inject(fragment: AllSearchFragment)
    fun inject(fragment: AppSearchFragment)
    fun inject(fragment: GroupSearchFragment)
    fun inject(fragment: UserSearchFragment)
    fun inject(fragment: GameUserListFragment)

    fun inject(fragment: GodUserDetailFragment)

    fun inject(fragment: MakeOrderFragment)

    fun inject(activity: CustomServiceActivity)

    fun inject(fragment: GroupTeamInfoActivity)

}
