/*
 * Declares the login component that Dagger builds from LoginModule plus an AppComponent
 * dependency; DaggerLoginComponent implements it. Its five inject methods fill in LoginActivity
 * and four login fragments, and @ActivityScope lets scoped bindings be shared per component
 * instance.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.LoginModule
import com.game.pwy.mvp.ui.activity.LoginActivity
import com.game.pwy.mvp.ui.fragment.LoginByServerFragment
import com.game.pwy.mvp.ui.fragment.LoginCellCodeFragment
import com.game.pwy.mvp.ui.fragment.LoginFragment
import com.game.pwy.mvp.ui.fragment.ResetPhoneFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [LoginModule::class], dependencies = [AppComponent::class])
interface LoginComponent {

    fun inject(activity: LoginActivity)

    fun inject(fragment: LoginFragment)

    fun inject(fragment: LoginByServerFragment)

    fun inject(fragment: ResetPhoneFragment)

    fun inject(fragment: LoginCellCodeFragment)

}
