/*
 * Dagger component that injects the chat room activity and the home chat room fragment from
 * ChatRoomModule and AppComponent.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.ChatRoomModule
import com.game.pwy.mvp.ui.activity.ChatRoomActivity
import com.game.pwy.mvp.ui.fragment.HomeChatRoomFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [ChatRoomModule::class], dependencies = [AppComponent::class])
interface ChatRoomComponent {

    fun inject(activity: ChatRoomActivity)

    /**
     * The fragment draws on the same module bindings as the activity.
     */
    fun inject(fragment: HomeChatRoomFragment)

}
