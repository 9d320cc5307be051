/*
 * Tests the message side under Robolectric: the message tab's entries and stranger grouping, the
 * system and order lists, private and group chats, gift sending and receiving, and group history
 * search. setUp signs in as ME, connects the IM client with the token stored at sign-in and gives
 * every media source a fixed duration. Messages are injected with im.receiveMessage before or
 * after a screen is built. Screens are started either directly or from the Intent that a click
 * recorded with shadowOf(...).getNextStartedActivity(). Backend traffic is checked through
 * server.lastRequest and shaped with server.override and overrideStatus.
 */
package com.game.pwy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.http.entity.base.CalculatorUnAttentionUnreadSize;
import com.game.pwy.http.entity.bean.CreateTeamBean;
import com.game.pwy.http.entity.bean.GroupInfoNotifyMessage;
import com.game.pwy.http.entity.bean.IMGiftMessage;
import com.game.pwy.mvp.ui.activity.ConversationActivity;
import com.game.pwy.mvp.ui.activity.ConversationNoAttentionListActivity;
import com.game.pwy.mvp.ui.activity.GroupTeamInfoActivity;
import com.game.pwy.mvp.ui.activity.MainActivity;
import com.game.pwy.mvp.ui.fragment.MainMessageFragment;
import com.google.gson.Gson;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.simple.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

import java.util.Map;

import static com.game.pwy.TestGameApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab, conversations, gifts and history search, on the IM and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * The signed-in user id that setUp passes to signIn.
     */
    private static final String ME = "u10000";
    /**
     * The client that setUp connects and that every receiveMessage call in a test goes through.
     */
    private final RongIMClient im = RongIMClient.getInstance();

    @Before
    public void setUp() {
        TestSupport.signIn(ME);
        // The token is read from SPUtils, so signIn must run first to store it; no connect
        // callback is passed.
        RongIMClient.connect(SPUtils.getInstance().getString("SP_YXIM_TOKEN"), null);
        // Every media source gets a 4000 ms duration and no preparation delay, so any player a
        // screen creates can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    private static TextMessage systemMessage(String title, String type) {
        // The extra JSON carries time, title, content, type and orderNo, where content is the
        // title followed by 内容. The list screens show that content, so 审核通过 is looked for as
        // 审核通过内容.
        TextMessage message = new TextMessage(title);
        message.setExtra("{\"time\":1700000000000,\"title\":\"" + title + "\",\"content\":\"" + title + "内容\",\"type\":\""
                + type + "\",\"orderNo\":\"NO1\"}");
        return message;
    }

    private static ConversationActivity openChat(Conversation.ConversationType type, String targetId, String title) {
        // Builds the link the conversation screen is opened with: the app package as host, the
        // conversation type's name as the last path segment, and targetId and title as query
        // parameters.
        Uri uri = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName() + "/conversation/"
                + type.getName() + "?targetId=" + targetId + "&title=" + title);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        TestSupport.idle();
        return chat;
    }

    @Test
    public void imConnectOpensTheTabsAndADeliveredMessageRaisesTheBadge() throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // The message tab is among the fragments once start-up has finished.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainMessageFragment));

        im.receiveMessage(Conversation.ConversationType.PRIVATE, "u10002", "u10002", new TextMessage("在吗"));
        TestSupport.idle();
        // One received private message gives a badge of 1.
        assertEquals(1, badge(main).getBadgeNumber());
    }

    /** The badge MainActivity binds over the message tab (drawn in the tab's overlay, not among its children). */
    private static QBadgeView badge(MainActivity main) throws ReflectiveOperationException {
        // Looked up on MainActivity.class rather than on the runtime class, so the field is found
        // even when main is a subclass instance.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("badgeView");
        field.setAccessible(true);
        return (QBadgeView) field.get(main);
    }

    @Test
    public void messageTabListsTheEntriesAndKeepsStrangersApart() {
        // Marking u10001 as followed makes its chat a friend's; u10002 is not followed and becomes
        // a stranger with two unread messages.
        SPUtils.getInstance().put("SP_ATTENTION_LIST", "[\"u10001\"]");
        im.receiveMessage(Conversation.ConversationType.PRIVATE, "u10001", "u10001", new TextMessage("好友的消息"));
        im.receiveMessage(Conversation.ConversationType.PRIVATE, "u10002", "u10002", new TextMessage("陌生人一"));
        im.receiveMessage(Conversation.ConversationType.PRIVATE, "u10002", "u10002", new TextMessage("陌生人二"));
        im.receiveMessage(Conversation.ConversationType.SYSTEM, "admin", "admin", systemMessage("系统通知", "system"));

        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // A bare SupportActivity hosts the fragment alone, so only the message tab's own views are
        // searched.
        host.loadRootFragment(android.R.id.content, MainMessageFragment.newInstance());
        TestSupport.idle();

        assertNotNull(TestSupport.findText(host, "好友的消息"));
        // The stranger's latest text is absent from the tab, so strangers are grouped under one
        // entry instead of being listed.
        assertNull(TestSupport.findText(host, "陌生人二"));
        for (String entry : new String[]{"系统消息", "订单消息", "我的群聊", "群验证消息"}) {
            assertNotNull(entry, TestSupport.findText(host, entry));
        }
        // The entry row is the parent of its title text, and its unread view shows 2, one per
        // stranger message.
        View strangers = (View) TestSupport.findText(host, "陌生消息").getParent();
        assertEquals("2", ((TextView) strangers.findViewById(R.id.tv_message_entry_unread)).getText().toString());

        strangers.performClick();
        // Robolectric records the started Intent instead of launching the activity, so the test
        // builds the list screen from that Intent itself.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ConversationNoAttentionListActivity.class.getName(), opened.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ConversationNoAttentionListActivity.class, opened).setup().get();
        TestSupport.idle();
        assertNotNull(TestSupport.findText(list, "陌生人二"));
        assertNull(TestSupport.findText(list, "好友的消息"));
        // The 陌生消息 screen posts the strangers' unread total, and the entry shows what is posted.
        assertEquals("2", ((TextView) strangers.findViewById(R.id.tv_message_entry_unread)).getText().toString());
        EventBus.getDefault().post(new CalculatorUnAttentionUnreadSize(5));
        // The entry shows the posted 5 instead of its own count of 2, so it displays whatever
        // number is posted rather than recounting.
        assertEquals("5", ((TextView) strangers.findViewById(R.id.tv_message_entry_unread)).getText().toString());
    }

    @Test
    public void systemAndOrderMessagesList() {
        // One admin message and two order messages of different types.
        im.receiveMessage(Conversation.ConversationType.SYSTEM, "admin", "admin", systemMessage("审核通过", "system"));
        im.receiveMessage(Conversation.ConversationType.SYSTEM, "order", "order", systemMessage("您有新的订单", "order-place"));
        im.receiveMessage(Conversation.ConversationType.SYSTEM, "order", "order", systemMessage("订单已超时", "order-overtime"));

        // msgType selects which list the same activity shows: "system" or "orderMsg".
        Activity system = Robolectric.buildActivity(ConversationNoAttentionListActivity.class,
                new Intent().putExtra("msgType", "system")).setup().get();
        TestSupport.idle();
        assertNotNull(TestSupport.findText(system, "审核通过内容"));

        Activity orders = Robolectric.buildActivity(ConversationNoAttentionListActivity.class,
                new Intent().putExtra("msgType", "orderMsg")).setup().get();
        TestSupport.idle();
        assertNotNull(TestSupport.findText(orders, "您有新的订单内容"));
        // The order-overtime message is left out of the order list, while the order-place one is
        // shown.
        assertNull(TestSupport.findText(orders, "订单已超时"));
    }

    @Test
    public void privateChatSendsReceivesAndFollows() {
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, "u10002", "鹿鹿");
        assertEquals("鹿鹿", ((TextView) chat.findViewById(R.id.tv_message_name)).getText().toString());

        // Sending goes through the IM kit input: the text goes into rc_edit_text, then the send
        // toggle is clicked.
        EditText input = chat.findViewById(R.id.rc_edit_text);
        input.setText("你好呀");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        TestSupport.idle();
        assertNotNull(TestSupport.findText(chat, "你好呀"));

        // A reply from the same target must appear in the chat that is already open.
        im.receiveMessage(Conversation.ConversationType.PRIVATE, "u10002", "u10002", new TextMessage("在的"));
        TestSupport.idle();
        assertNotNull(TestSupport.findText(chat, "在的"));
        // Following posts u10002 as otherId and then hides the follow button.
        chat.findViewById(R.id.qbtn_attention_status).performClick();
        TestSupport.idle();
        assertEquals("u10002", server.lastRequest("bu/userfollow/follow.do").get("otherId"));
        assertEquals(View.GONE, chat.findViewById(R.id.qbtn_attention_status).getVisibility());
    }

    @Test
    public void groupChatOpensWithItsServerNameAndShowsItsNotices() {
        CreateTeamBean notice = new CreateTeamBean("阿飞 加入了群聊");
        // The notice arrives before the chat opens, so it must be loaded from the conversation's
        // history when the chat starts.
        im.receiveMessage(Conversation.ConversationType.GROUP, "g20001", "admin", new GroupInfoNotifyMessage(new Gson().toJson(notice)));

        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, "g20001", "旧名字");

        // The group detail is requested with the group id as uid, and the shown name comes from
        // that answer, so the title 旧名字 passed in the link must not appear.
        assertEquals("g20001", server.lastRequest("im/group/group/detail.do").get("uid"));
        assertTrue(((TextView) chat.findViewById(R.id.tv_message_name)).getText().length() > 0);
        assertNull(TestSupport.findText(chat, "旧名字"));
        assertNotNull(TestSupport.findText(chat, "阿飞 加入了群聊"));
    }

    @Test
    public void sendingAGiftPostsItAndShowsTheBubbleOnBothSides() throws InterruptedException {
        // give.do answers with code 0 and a success message, so the first send succeeds.
        server.override("bu/gift/giftchat/give.do", "0", "操作成功");
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, "u10002", "鹿鹿");

        chat.findViewById(R.id.rc_plugin_toggle).performClick();
        TestSupport.findText(chat, "礼物").performClick();
        TestSupport.idle();
        RecyclerView gifts = chat.findViewById(R.id.rv_im_gift);
        // The RecyclerView is measured and laid out by hand so that its view holders exist;
        // without this, findViewHolderForAdapterPosition(1) returns null.
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1000, 1000);
        // prices come in cents
        assertEquals("6.00", ((TextView) gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_im_gift_price)).getText().toString());
        // Selects the gift at position 1, whose code is heart, before sending it.
        gifts.findViewHolderForAdapterPosition(1).itemView.performClick();
        chat.findViewById(R.id.tv_im_send_gift).performClick();
        TestSupport.idle();

        assertEquals("u10002", server.lastRequest("bu/gift/giftchat/give.do").get("userName"));
        assertEquals("heart", server.lastRequest("bu/gift/giftchat/give.do").get("giftCode"));
        // The sent bubble joins 送出一个 and the gift name with a tab character.
        assertNotNull(TestSupport.findText(chat, "送出一个\t爱心"));
        // a gift the server fails to answer is not sent again: each send is paid for
        server.overrideStatus("bu/gift/giftchat/give.do", 500);
        chat.findViewById(R.id.tv_im_send_gift).performClick();
        TestSupport.idle();
        Map<String, String> failed = server.lastRequest("bu/gift/giftchat/give.do");
        // Waits two seconds of real time and idles again, so a retry scheduled on a delay would
        // have posted by now; assertSame then shows that nothing after the failed request was
        // recorded.
        Thread.sleep(2000);
        TestSupport.idle();
        assertSame(failed, server.lastRequest("bu/gift/giftchat/give.do"));

        // The name in an incoming IMGiftMessage fills the received bubble as 送你一个, a tab, and then
        // the name.
        im.receiveMessage(Conversation.ConversationType.PRIVATE, "u10002", "u10002",
                IMGiftMessage.obtain("{\"name\":\"皇冠\",\"recipientMessage\":\"打赏金额66.00已存入钱包\"}"));
        TestSupport.idle();
        assertNotNull(TestSupport.findText(chat, "送你一个\t皇冠"));
    }

    @Test
    public void searchingGroupHistoryShowsTheMembersMatchingMessages() {
        // Two messages from u10001 in g20001, of which only the first contains 开黑; the chat title
        // 开黑小分队 contains it too but is not a message.
        im.receiveMessage(Conversation.ConversationType.GROUP, "g20001", "u10001", new TextMessage("周末开黑吗"));
        im.receiveMessage(Conversation.ConversationType.GROUP, "g20001", "u10001", new TextMessage("今晚吃鸡"));
        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, "g20001", "开黑小分队");

        // The more button starts GroupTeamInfoActivity, which the test builds from the recorded
        // Intent.
        chat.findViewById(R.id.iv_back_message_more).performClick();
        Intent info = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupTeamInfoActivity.class.getName(), info.getComponent().getClassName());
        Activity infoScreen = Robolectric.buildActivity(GroupTeamInfoActivity.class, info).setup().get();
        TestSupport.idle();
        ((View) TestSupport.findText(infoScreen, infoScreen.getString(R.string.chat_recode_find)).getParent()).performClick();
        TestSupport.idle();
        EditText search = infoScreen.findViewById(R.id.et_im_history_search);
        // Typing alone starts the search, and idle() lets it finish.
        search.setText("开黑");
        TestSupport.idle();
        RecyclerView rows = infoScreen.findViewById(R.id.rv_im_history_message);
        // Laid out by hand, as with the gift list, so the view holders exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Exactly one match: 周末开黑吗.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Clicking the result returns to the chat, whose rc_list then holds only the matched
        // message.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idle();
        ListView messages = chat.findViewById(io.rong.imkit.R.id.rc_list);
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("周末开黑吗", ((TextMessage) ((UIMessage) messages.getAdapter().getItem(0)).getContent()).getContent());
    }
}
