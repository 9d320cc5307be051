/*
 * Dagger component that injects the personal-data screens: the mine page, profile editing, payment
 * binding, password reset, promotion, suggestions and real-name verification. All eleven targets
 * use PersonalDataModule together with AppComponent's exposed bindings.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.mvp.ui.fragment.AppPromoteFragment
import com.game.pwy.mvp.ui.fragment.AppPromoteUserListFragment
import com.game.pwy.mvp.ui.fragment.AppSuggestionFragment
import com.game.pwy.mvp.ui.fragment.BindAirPayFragment
import com.game.pwy.mvp.ui.fragment.MineFragment
import com.game.pwy.mvp.ui.fragment.PersonalDataFragment
import com.game.pwy.mvp.ui.fragment.PersonalNickNameFragment
import com.game.pwy.mvp.ui.fragment.PersonalSignatureFragment
import com.game.pwy.mvp.ui.fragment.ReallyNameFragment
import com.game.pwy.mvp.ui.fragment.ReallyNameStatusFragment
import com.game.pwy.mvp.ui.fragment.ResetPasswordFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [PersonalDataModule::class], dependencies = [AppComponent::class])
interface PersonalDataComponent {
    fun inject(fragment: MineFragment)
    fun inject(fragment: PersonalDataFragment)
    fun inject(fragment: BindAirPayFragment)
    fun inject(fragment: ResetPasswordFragment)
    fun inject(fragment: PersonalNickNameFragment)
    fun inject(fragment: PersonalSignatureFragment)
    fun inject(fragment: AppPromoteFragment)
    fun inject(fragment: AppPromoteUserListFragment)
    fun inject(fragment: AppSuggestionFragment)
    /**
     * Both real-name fragments need separate overloads, since Dagger member injection follows the
     * declared parameter type only.
     */
    fun inject(fragment: ReallyNameFragment)
    fun inject(fragment: ReallyNameStatusFragment)

}
