/*
 * Binds the chat room screen's view and model contracts. It also provides one scoped list of
 * ChatRoomData and a ChatRoomAdapter built on that same list, so the adapter reads the very list
 * the rest of the screen injects and fills.
 */
package com.game.pwy.di.module

import com.game.pwy.http.entity.result.ChatRoomData
import com.game.pwy.mvp.contract.ChatRoomContract
import com.game.pwy.mvp.model.ChatRoomModel
import com.game.pwy.mvp.ui.adapter.ChatRoomAdapter
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
//构造方法是传入View
class ChatRoomModule(private val view: ChatRoomContract.View) {


    @ActivityScope
    @Provides
    fun provideChatRoomView(): ChatRoomContract.View {
        return view
    }


    @ActivityScope
    @Provides
    fun provideChatRoomModel(model: ChatRoomModel): ChatRoomContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    fun provideChatRoomDataList(): ArrayList<ChatRoomData> {
        return ArrayList<ChatRoomData>()
    }

    @ActivityScope
    @Provides
    fun provideChatRoomAdapter(list: ArrayList<ChatRoomData>): ChatRoomAdapter {
        return ChatRoomAdapter(list)
    }

}
