/*
 * Sets up process-wide services at start, builds the AppComponent that getAppComponent hands out,
 * and then registers RongCloud IM types and listeners. Incoming IM traffic is split across two
 * buses. Greenrobot's default bus carries chat-room events. The bus from org.simple, imported here
 * as EventBus, carries the unread badge, order alerts, token expiry and request error text.
 */
package com.game.pwy

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.game.pwy.http.api.Api
import com.game.pwy.http.entity.base.FloatOrderEvent
import com.game.pwy.http.entity.base.MicApplyEvent
import com.game.pwy.http.entity.base.TokenTimeOut
import com.game.pwy.http.entity.base.UnreadCountEvent
import com.game.pwy.http.entity.bean.GroupInfoNotifyMessage
import com.game.pwy.http.entity.bean.GroupKickMessage
import com.game.pwy.http.entity.bean.GroupNoExistMessage
import com.game.pwy.http.entity.bean.IMGiftMessage
import com.game.pwy.http.entity.bean.ImGiftMessageProvider
import com.game.pwy.http.entity.bean.MyMessageGroupKIckItemProvider
import com.game.pwy.http.entity.bean.MyMessageItemProvider
import com.game.pwy.http.entity.bean.MyMessageNoExistItemProvider
import com.game.pwy.mvp.widget.ImExtensionModule
import com.game.pwy.rtc.Event
import com.game.pwy.rtc.HandOverHostMessage
import com.game.pwy.rtc.RoomMemberChangedMessage
import com.game.pwy.rtc.TakeOverHostMessage
import com.haife.mcas.base.App
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.component.DaggerAppComponent
import com.haife.mcas.di.module.GlobalConfigModule
import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.ChatRoomKVNotiMessage
import okhttp3.Interceptor
import org.simple.eventbus.EventBus
import timber.log.Timber
import java.net.HttpURLConnection

/**
 * Starts the app: blankj Utils, Timber, ARouter and the framework's AppComponent with the global configuration
 * every request goes through.
 */
open class GameApplication : Application(), App {

    /**
     * Set only in onCreate. Because it is lateinit, reading it through getAppComponent before then
     * throws instead of returning null.
     */
    private lateinit var mAppComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        Timber.plant(Timber.DebugTree())
        ARouter.init(this)
        // globalConfiguration only builds the module. Its interceptor reads the stored token on
        // each request, so a token saved after login is used without rebuilding the component.
        mAppComponent = DaggerAppComponent.builder()
            .application(this)
            .globalConfigModule(globalConfiguration())
            .build()
        initIM()
    }

    /**
     * RongCloud IM: the app's message types with their cells, the chat input's plugins, and the listeners that hand
     * what arrives to the screens (chat-room events on the greenrobot bus, the unread badge and, for an order message,
     * the pending orders on the simple bus).
     */
    private fun initIM() {
        RongIM.init(this, null)
        // Registering these classes lets RongIM return message content as instances of them. The
        // receive listener's type checks on the host and member-change messages depend on this.
        listOf(IMGiftMessage::class.java, GroupInfoNotifyMessage::class.java, GroupKickMessage::class.java,
            GroupNoExistMessage::class.java, HandOverHostMessage::class.java, TakeOverHostMessage::class.java,
            RoomMemberChangedMessage::class.java).forEach { RongIM.registerMessageType(it) }
        RongIM.registerMessageTemplate(ImGiftMessageProvider())
        RongIM.registerMessageTemplate(MyMessageItemProvider())
        RongIM.registerMessageTemplate(MyMessageGroupKIckItemProvider())
        RongIM.registerMessageTemplate(MyMessageNoExistItemProvider())
        val extensions = RongExtensionManager.getInstance()
        // filterIsInstance copies the matches into a new list, so unregistering inside forEach
        // does not alter what is being iterated. ImExtensionModule is registered only afterwards,
        // so this removal never catches it.
        extensions.extensionModules.filterIsInstance<DefaultExtensionModule>().forEach { extensions.unregisterExtensionModule(it) }
        extensions.registerExtensionModule(ImExtensionModule(this))

        // Chat-room events go to greenrobot's bus through this local. The unqualified EventBus
        // further down is a separate bus from org.simple, with its own subscribers.
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        RongIM.setOnReceiveMessageListener { message, _ ->
            when (val content = message.content) {
                is ChatRoomKVNotiMessage -> {
                    // Every KV notification is posted as EventMicKVMessage. One whose key starts
                    // with speaking_, say speaking_42, is posted a second time as EventKvMessage.
                    bus.post(Event.EventMicKVMessage(content))
                    if (content.key.startsWith("speaking_")) bus.post(Event.EventKvMessage(content))
                }
                is HandOverHostMessage -> bus.post(Event.EventHandOverHostMessage(content))
                is TakeOverHostMessage -> bus.post(Event.EventTakeOverHostMessage(content))
                is RoomMemberChangedMessage -> if (content.targetUserId == RongIMClient.getInstance().currentUserId) {
                    // Member changes are forwarded only when they target the signed-in user. The
                    // same message about anyone else is dropped.
                    bus.post(Event.EventMemberChangeMessage(content))
                }
                else -> if (message.conversationType == Conversation.ConversationType.CHATROOM) {
                    // Everything else lands here, including IMGiftMessage and the group notice
                    // types. Chat-room messages feed the room list, and any other conversation
                    // bumps the unread badge. A SYSTEM message from target "order" also raises
                    // FloatOrderEvent.
                    bus.post(Event.EventImList(message))
                } else {
                    EventBus.getDefault().post(UnreadCountEvent())
                    if (message.conversationType == Conversation.ConversationType.SYSTEM && message.targetId == "order") {
                        EventBus.getDefault().post(FloatOrderEvent())
                    }
                }
            }
            false
        }
        RongIMClient.setOnRecallMessageListener { message, _ ->
            if (message.conversationType == Conversation.ConversationType.CHATROOM) {
                // Recalls outside chat rooms raise no event.
                bus.post(Event.EventBroadcastRecallMessage(message))
            }
            false
        }
        RongIMClient.getInstance().setKVStatusListener(object : RongIMClient.KVStatusListener {
            // Sync and removal are ignored; only updates are forwarded.
            override fun onChatRoomKVSync(roomId: String) {}

            override fun onChatRoomKVUpdate(roomId: String, chatRoomKvMap: MutableMap<String, String>) {
                // Each key is checked on its own. An update carrying both liveUrl and
                // applied_mic_list_empty posts two events, and one carrying neither posts none.
                // The values are passed on as raw strings.
                chatRoomKvMap["liveUrl"]?.let { bus.post(Event.EventUpDateRoomInfo(it)) }
                chatRoomKvMap["applied_mic_list_empty"]?.let { bus.post(MicApplyEvent(it)) }
            }

            override fun onChatRoomKVRemove(roomId: String, chatRoomKvMap: MutableMap<String, String>) {}
        })
        RongIM.setConnectionStatusListener { status ->
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                // Only being kicked offline by another client is reported; every other status
                // change is ignored.
                bus.post(Event.UserGoOutBean())
            }
        }
    }

    override fun getAppComponent(): AppComponent = mAppComponent

    /**
     * The server is Api.APP_DOMAIN (which the system property pwy.server may point at this machine). Every request
     * carries the stored login token in the header `token`; a 401 reply means the token has expired and posts
     * TokenTimeOut; a failed request posts its error text, which the screens show.
     */
    private fun globalConfiguration(): GlobalConfigModule = GlobalConfigModule.builder()
        .baseurl(Api.APP_DOMAIN)
        .addInterceptor(Interceptor { chain ->
            val request = chain.request().newBuilder()
                .header("token", SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                .build()
            // header() replaces any token header already on the request, so each request carries
            // exactly one, read from SP_LOGIN_TOKEN at send time.
            val response = chain.proceed(request)
            // The 401 response is returned unchanged after TokenTimeOut is posted, so the caller
            // still receives it.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                EventBus.getDefault().post(TokenTimeOut())
            }
            response
        })
        .responseErrorListener { _, t -> EventBus.getDefault().post(t.message ?: t.toString()) }
        .build()
}
