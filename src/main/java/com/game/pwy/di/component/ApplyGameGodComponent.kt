/*
 * Dagger component that fills the @Inject members of three fragments, drawing bindings from
 * ApplyGameGodModule and from whatever AppComponent exposes through its provision methods.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.ApplyGameGodModule
import com.game.pwy.mvp.ui.fragment.ApplyGameSortFragment
import com.game.pwy.mvp.ui.fragment.ApplyGodImproveSkillFragment
import com.game.pwy.mvp.ui.fragment.MineSkillListFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

/**
 * 接单
 */
@ActivityScope
@Component(
    modules = [ApplyGameGodModule::class],
    dependencies = [AppComponent::class]
)
interface ApplyGameGodComponent {

    /**
     * Callers must build the component and then call the overload that matches their own class.
     */
    fun inject(fragment: ApplyGameSortFragment)
    fun inject(fragment: ApplyGodImproveSkillFragment)

    fun inject(fragment: MineSkillListFragment);

}
