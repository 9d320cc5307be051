/*
 * Declares a component combining MainModule with values exported by AppComponent, injecting
 * MainActivity, four home fragments, JBrowseImgActivity and JBrowseImgActivity2. Under
 * @ActivityScope, bindings carrying that scope are created once per component instance and shared
 * by every target injected through it.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.MainModule
import com.game.pwy.mvp.ui.activity.MainActivity
import com.game.pwy.mvp.ui.fragment.HomeAllGameFragment
import com.game.pwy.mvp.ui.fragment.HomeFindPlayerFragment
import com.game.pwy.mvp.ui.fragment.HomeFriendCircleFragment
import com.game.pwy.mvp.ui.fragment.HomeRecommendFragment
import com.game.pwy.utils.browse.JBrowseImgActivity
import com.game.pwy.utils.browse.JBrowseImgActivity2
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [MainModule::class], dependencies = [AppComponent::class])
interface MainComponent {

    fun inject(activity: MainActivity)

    fun inject(fragment: HomeFindPlayerFragment)

    fun inject(fragment: HomeFriendCircleFragment)

    fun inject(activity: JBrowseImgActivity)

    fun inject(activity: JBrowseImgActivity2)

    fun inject(fragment: HomeAllGameFragment)

    fun inject(fragment: HomeRecommendFragment)

}
