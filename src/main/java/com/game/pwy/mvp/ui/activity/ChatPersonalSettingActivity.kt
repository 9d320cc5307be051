/*
 * Shows the chat settings for one private conversation with the user whose id arrives in the
 * intent. Notification muting and history clearing go straight to the RongIM client. The profile
 * header and the blacklist toggle go through the presenter, which answers via onGetUserInfo and
 * showMessage. userId must be injected before initData runs, since every listener and request
 * there uses it. The local flags messageNotify and isBlackList mirror server state and decide
 * which request the next switch tap sends.
 */
package com.game.pwy.mvp.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.base.PersonChatClearMessageEvent
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.widget.displayChatMessageDelete
import com.haife.mcas.base.BaseSwipeBackActivity
import com.haife.mcas.di.component.AppComponent
import com.kyleduo.switchbutton.SwitchButton
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.greenrobot.eventbus.EventBus

class ChatPersonalSettingActivity : BaseSwipeBackActivity<PersonalPagePresenter>(),
    PersonalPageContract.View {

    /**
     * Set only by the ARouter syringe; every RongIM and presenter call here passes it as the
     * target id.
     */
    lateinit var userId: String
    /**
     * True while the conversation notifies normally; it chooses which status the mute switch
     * requests next.
     */
    var messageNotify = true
    /**
     * Mirrors the server blacklist flag, updated from onGetUserInfo and from the presenter's
     * confirmation messages in showMessage.
     */
    var isBlackList = false

    /**
     * Rebuilt on each clear-history tap and kept so that its own confirm callback can dismiss it.
     */
    lateinit var displayChatMessageDelete: MaterialDialog

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent.builder()
            .appComponent(appComponent)
            .personalPageModule(PersonalPageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Injection happens here so that userId is filled before initData uses it.
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        return R.layout.activity_chat_personal_setting
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Six dp converted to pixels, used as the corner radius of the three cards.
        val dp = QMUIDisplayHelper.dp2px(mContext, 6)
        findViewById<QMUIRelativeLayout>(R.id.qrl_chat_setting_avatar).setRadius(dp)
        findViewById<QMUILinearLayout>(R.id.qrl_chat_setting_container).setRadius(dp)
        findViewById<QMUIRelativeLayout>(R.id.chat_person_clear_message).setRadius(dp)
        findViewById<QMUITopBar>(R.id.qtb_chat_personal_setting)
            .setTitle("聊天设置")
            .setTypeface(Typeface.DEFAULT_BOLD)
        findViewById<QMUITopBar>(R.id.qtb_chat_personal_setting)
            .addLeftBackImageButton()
            .setOnClickListener { finish() }

        val ct = Conversation.ConversationType.PRIVATE
        RongIMClient.getInstance().getConversationNotificationStatus(
            ct, userId,
            object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                override fun onSuccess(p0: Conversation.ConversationNotificationStatus?) {
                    // The switch means do not disturb, so it is checked for any status other than
                    // NOTIFY, including null.
                    findViewById<SwitchButton>(R.id.switch_button_no_excuse).isChecked =
                        p0 != Conversation.ConversationNotificationStatus.NOTIFY
                    messageNotify = p0 == Conversation.ConversationNotificationStatus.NOTIFY
                }

                // On error the switch and messageNotify keep their defaults (off, true).
                override fun onError(errorCode: RongIMClient.ErrorCode) {

                }
            })

        findViewById<QMUIRelativeLayout>(R.id.chat_person_clear_message)
            .setOnClickListener {
                // The lambda runs on confirm: it starts the clear, then dismisses the dialog at
                // once without waiting for the result.
                displayChatMessageDelete = displayChatMessageDelete(this) {
                    RongIMClient.getInstance().clearMessages(ct, userId, object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(p0: Boolean?) {
                            // Announces the cleared history on the default EventBus.
                            EventBus.getDefault().post(PersonChatClearMessageEvent())
                            showMessage("聊天记录已清除")
                        }

                        override fun onError(p0: RongIMClient.ErrorCode?) {
                            showMessage("操作失败，请稍后重试")
                        }
                    })
                    displayChatMessageDelete.dismiss()
                }
            }

        findViewById<QMUIRelativeLayout>(R.id.qrl_chat_setting_avatar)
            .setOnClickListener {
                // Opens the personal page route and tells it to show the other-person fragment for
                // userId.
                ARouter.getInstance()
                    .build("/personal/page/activity")
                    .withString(
                        "EXTRA_KEY_FRAGMENT",
                        "EXTRA_FRAGMENT_OTHER_PERSON"
                    )
                    .withString("EXTRA_KEY_USER_ID", userId)
                    .navigation()
            }

        // The presenter answers through onGetUserInfo, which fills the header and the blacklist
        // switch.
        mPresenter?.requestUserInfo(userId)

        findViewById<SwitchButton>(R.id.switch_button_no_excuse)
            .setOnClickListener {
                val ct = Conversation.ConversationType.PRIVATE
                // The requested status comes from messageNotify, not from the switch's checked
                // state: if messageNotify is true it asks for DO_NOT_DISTURB, otherwise for
                // NOTIFY.
                RongIMClient.getInstance().setConversationNotificationStatus(
                    ct, userId, if (messageNotify) {
                        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                    } else {
                        Conversation.ConversationNotificationStatus.NOTIFY
                    },
                    object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        override fun onSuccess(p0: Conversation.ConversationNotificationStatus?) {
                            // messageNotify follows the status the server returned, so the next
                            // tap requests the opposite.
                            messageNotify =
                                p0 == Conversation.ConversationNotificationStatus.NOTIFY
                            if (p0 == Conversation.ConversationNotificationStatus.NOTIFY) {
                                showMessage("开启消息提醒")
                            } else {
                                showMessage("关闭消息提醒")
                            }
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                            // messageNotify is unchanged on failure, so this puts the switch back
                            // to its position before the tap.
                            findViewById<SwitchButton>(R.id.switch_button_no_excuse).isChecked = !messageNotify
                            showMessage("设置失败")
                        }
                    })
            }

        findViewById<SwitchButton>(R.id.switch_add_black_list)
            .setOnClickListener {
                // The switch state itself is not relied on; isBlackList flips only when
                // showMessage receives the presenter's exact confirmation text.
                if (isBlackList) {
                    mPresenter?.requestRemoveBlackList(userId)
                } else {
                    mPresenter?.requestAddBlackList(userId)
                }
            }
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onGetUserInfo(result: LoginResult) {
        Glide
            .with(this)
            .load(result.avatar)
            .centerCrop()
            .into(findViewById<QMUIRadiusImageView>(R.id.qiv_chat_setting_avatar))
        findViewById<TextView>(R.id.qiv_chat_setting_nick_name).text = result.nickName

        // A blackListSta of 1 means blacklisted; any other value leaves the switch off.
        isBlackList = result.blackListSta == 1
        findViewById<SwitchButton>(R.id.switch_add_black_list).isChecked = isBlackList
    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }

    /**
     * Besides showing a tip for 1.5 seconds, this also serves as the blacklist result channel by
     * matching the message text exactly.
     */
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(this)
            .setTipWord(message)
            .create()
        tipDialog.show()
        // Handler() binds to the calling thread's looper, so showMessage must run on a thread that
        // has one, such as the main thread.
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
        if (message == "加入黑名单") {
            isBlackList = true
        } else if (message == "移出黑名单") {
            isBlackList = false
        }
    }

    override fun killMyself() {
        finish()
    }
}
