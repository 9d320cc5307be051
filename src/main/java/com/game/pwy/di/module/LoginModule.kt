/*
 * Binds the login screen's view, which is given when the module is constructed, and its LoginModel
 * as LoginContract.Model. Both are scoped to the activity component.
 */
package com.game.pwy.di.module

import com.game.pwy.mvp.contract.LoginContract
import com.game.pwy.mvp.model.LoginModel
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
//构造方法是传入View
class LoginModule(private val view: LoginContract.View)
{


    @ActivityScope
    @Provides
    fun provideLoginView(): LoginContract.View
    {
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideLoginModel(model: LoginModel): LoginContract.Model
    {
        return model
    }

}
