/*
 * Binds the personal data screen's view and model contracts. It also provides one scoped
 * AppPromoteData, a list of AppPromoteUserBean, and an AppPromoteUserAdapter wrapping that list.
 * Since the data object is scoped, every injection of AppPromoteData in the component gets the
 * same instance, so values set on it in one place are seen by the others.
 */
package com.game.pwy.di.module

import com.game.pwy.http.entity.result.AppPromoteData
import com.game.pwy.http.entity.result.AppPromoteUserBean
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.model.PersonalDataModel
import com.game.pwy.mvp.ui.adapter.AppPromoteUserAdapter
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
//构造方法是传入View
class PersonalDataModule(private val view: PersonalDataContract.View)
{


    @ActivityScope
    @Provides
    fun providePersonalDataActivityView(): PersonalDataContract.View
    {
        return view
    }


    @ActivityScope
    @Provides
    fun providePersonalDataActivityModel(model: PersonalDataModel): PersonalDataContract.Model
    {
        return model
    }

    @ActivityScope
    @Provides
    fun provideAppPromoteData():AppPromoteData{
        return AppPromoteData()
    }

    @ActivityScope
    @Provides
    fun providePromoteUserList():ArrayList<AppPromoteUserBean>{
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun providePromoteUserAdapter(list: ArrayList<AppPromoteUserBean>):AppPromoteUserAdapter{
        return AppPromoteUserAdapter(list)
    }

}
