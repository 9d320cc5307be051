/*
 * Robolectric tests that drive the voice chat room list and the room screen. They check both what
 * the screens show and which requests reach TestGameApplication.server. setUp signs in as ME,
 * caches ME's ID, name and portrait in CacheManager, resets AudioEngine and connects the IM
 * client. tearDown destroys any room activity that is still alive. Seats are pre-filled by writing
 * chat room entries as another user, and incoming chat is injected with receiveMessage.
 * TestSupport.idle runs pending main-looper work after each step.
 */
package com.game.pwy;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.mvp.ui.activity.ChatRoomActivity;
import com.game.pwy.mvp.ui.fragment.HomeChatRoomFragment;
import com.game.pwy.rtc.CacheManager;
import com.game.pwy.rtc.HandOverHostMessage;
import com.game.pwy.rtc.TakeOverHostMessage;
import com.game.pwy.rtc.UserRoleType;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import rtc.engine.AudioEngine;

import static com.game.pwy.TestGameApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice chat rooms: the room list and the room screen, against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobsTest {
    /**
     * ROOM is passed for two of ChatRoomData's fields and is expected back as roomUid in the room
     * requests.
     */
    private static final String ROOM = "r30001";
    /**
     * The signed-in user; the hand-over and take-over messages in the last test target this ID.
     */
    private static final String ME = "u10000";

    private final RongIMClient im = RongIMClient.getInstance();
    /**
     * Set only by open(), so it stays null in tests that never open a room; tearDown checks for
     * that.
     */
    private ActivityController<ChatRoomActivity> controller;

    @Before
    public void setUp() {
        // Sign-in runs before the connect call at the end, which reads the IM token from SPUtils
        // under SP_YXIM_TOKEN.
        TestSupport.signIn(ME);
        // What LoginPresenter caches for the rooms at login.
        CacheManager.getInstance().cacheUserId(ME);
        CacheManager.getInstance().cacheUserName("小暖");
        CacheManager.getInstance().cacheUserPortrait("");
        // AudioEngine is a shared singleton, so it is reset before each test.
        AudioEngine.getInstance().reset(RuntimeEnvironment.getApplication());
        RongIMClient.connect(SPUtils.getInstance().getString("SP_YXIM_TOKEN"), null);
    }

    @After
    public void tearDown() {
        // Skips a controller that the test has already destroyed itself, as leavingTheRoom does,
        // so the lifecycle is not driven twice.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
            TestSupport.idle();
        }
    }

    /** The room server's seat entry, as the chat room holds it: seats that another device's job filled before this one came. */
    private void seat(int position, String userId) {
        // Writes the entry as user "room-server" under the key sealmic_position_<n>, with a
        // changeType 1 extra. For example, seat(2, "u10001") writes
        // {"userId":"u10001","position":2,"state":0}.
        im.changeChatRoomEntryByOtherUser(ROOM, "room-server", "sealmic_position_" + position,
                "{\"userId\":\"" + userId + "\",\"position\":" + position + ",\"state\":0}", "{\"changeType\":1}");
    }

    /** Opened as /activity/chat/room opens it: a ChatRoomData and a UserRoleType extra. */
    private ChatRoomActivity open(UserRoleType role) {
        ChatRoomData room = new ChatRoomData("", 1, 1, "u10001", "u10001", "阿飞", "深夜电台", ROOM, ROOM, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("EXTRA_CHAT_ROOM_BEAN", room)
                .putExtra("USER_ROLE_TYPE", role);
        // setup() drives the activity through create, start and resume; idle then lets queued IM
        // and server callbacks reach the screen before any assertion runs.
        controller = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        TestSupport.idle();
        return controller.get();
    }

    private static TextView latestDialogText(String text) {
        // Only the most recent dialog is searched; the result is null when no dialog has been
        // shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : TestSupport.findText(dialog.getWindow().getDecorView(), text);
    }

    private static void click(View view) {
        assertNotNull(view);
        // Asserting first gives a clear failure when a lookup returned null, rather than a
        // NullPointerException; idling afterwards runs whatever the click posted.
        view.performClick();
        TestSupport.idle();
    }

    private static void layout(View view) {
        // Measuring at 1080 wide and at most 1920 tall, then laying out at the measured height,
        // makes the RecyclerView bind rows, so findViewHolderForAdapterPosition can return them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static ListView chatList(ChatRoomActivity activity) {
        return activity.findViewById(R.id.chatroom_list_chat);
    }

    private static String row(ListView list, int position) {
        // Builds a fresh row from the adapter with no recycled view and casts it to TextView, so
        // this helper relies on chat rows being TextViews.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void roomListLoadsAndOpensARoom() {
        // A bare SupportActivity hosts the list fragment in android.R.id.content, so the fragment
        // is tested on its own.
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        host.loadRootFragment(android.R.id.content, HomeChatRoomFragment.newInstance());
        TestSupport.idle();
        RecyclerView rooms = host.findViewById(R.id.rv_home_chat_room);
        layout(rooms);
        // The first list request asks for pageNo 1, and the server's reply holds two rooms.
        assertEquals("1", server.lastRequest("im/room/room/list.do").get("pageNo"));
        assertEquals(2, rooms.getAdapter().getItemCount());

        // The second room refuses entry with a dialog. The first room starts ChatRoomActivity with
        // its ChatRoomData and the AUDIENCE role.
        click(rooms.findViewHolderForAdapterPosition(1).itemView);
        assertNotNull(latestDialogText("该房间不允许加入"));

        click(rooms.findViewHolderForAdapterPosition(0).itemView);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ROOM, ((ChatRoomData) started.getSerializableExtra("EXTRA_CHAT_ROOM_BEAN")).getUid());
        assertEquals(UserRoleType.AUDIENCE, started.getSerializableExtra("USER_ROLE_TYPE"));
    }

    @Test
    public void audienceEntersAndSeesTheSeats() {
        // Seats 2 and 3, filled before entry, appear on mic views 1 and 2, so seat N shows on mic
        // view N-1. The views show user names, not the IDs written to the seats.
        seat(2, "u10001");
        seat(3, "u10002");
        ChatRoomActivity activity = open(UserRoleType.AUDIENCE);

        assertEquals("阿飞", ((TextView) activity.findViewById(R.id.chatroom_mp_mic_tv_1)).getText().toString());
        assertEquals("鹿鹿", ((TextView) activity.findViewById(R.id.chatroom_mp_mic_tv_2)).getText().toString());
        // An audience member sees the apply-for-seat button but not the microphone toggle, and the
        // chat starts with a welcome line under ME's name.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_apply_mic_order).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.chatroom_voice_in).getVisibility());
        assertEquals("小暖：欢迎进入房间", row(chatList(activity), 0));
    }

    @Test
    public void chatInTheRoomIgnoresEmptyText() {
        ChatRoomActivity activity = open(UserRoleType.AUDIENCE);
        View panel = activity.findViewById(R.id.rc_extension);
        EditText input = activity.findViewById(io.rong.imkit.R.id.rc_edit_text);
        click(activity.findViewById(R.id.chatroom_message));
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Sending with an empty input adds no row and leaves the panel open. Sending text adds a
        // "name：text" row and closes the panel.
        click(activity.findViewById(io.rong.imkit.R.id.rc_send_toggle));
        assertEquals(1, chatList(activity).getAdapter().getCount());
        assertEquals(View.VISIBLE, panel.getVisibility());

        input.setText("大家好");
        click(activity.findViewById(io.rong.imkit.R.id.rc_send_toggle));
        assertEquals("小暖：大家好", row(chatList(activity), 1));
        assertEquals(View.GONE, panel.getVisibility());

        // A received text is shown with the sender name taken from the message's UserInfo.
        TextMessage incoming = new TextMessage("晚上好");
        incoming.setUserInfo(new UserInfo("u10001", "阿飞", Uri.parse("")));
        im.receiveMessage(Conversation.ConversationType.CHATROOM, ROOM, "u10001", incoming);
        TestSupport.idle();
        assertEquals("阿飞：晚上好", row(chatList(activity), 2));
    }

    @Test
    public void hostActsOnAMessage() {
        ChatRoomActivity activity = open(UserRoleType.HOST);
        TextMessage incoming = new TextMessage("晚上好");
        incoming.setUserInfo(new UserInfo("u10001", "阿飞", Uri.parse("")));
        im.receiveMessage(Conversation.ConversationType.CHATROOM, ROOM, "u10001", incoming);
        TestSupport.idle();
        ListView list = chatList(activity);

        // Row 1 is another user's message. The host's menu for it includes 锁麦 and 发消息, and 发消息
        // prefills "@name " in the input.
        click(list.getAdapter().getView(1, null, list));
        assertNotNull(latestDialogText("锁麦"));
        click(latestDialogText("发消息"));
        assertEquals("@阿飞 ", ((EditText) activity.findViewById(io.rong.imkit.R.id.rc_edit_text)).getText().toString());

        // Row 0 is ME's own welcome line, so its menu has no 发消息 entry. 删除消息 removes the row and
        // leaves the other message at row 0.
        click(list.getAdapter().getView(0, null, list));
        assertNull(latestDialogText("发消息"));
        click(latestDialogText("删除消息"));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("阿飞：晚上好", row(list, 0));
    }

    @Test
    public void audienceAppliesForASeat() {
        // The microphone permission is granted before the room opens, so the seat application runs
        // with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatRoomActivity activity = open(UserRoleType.AUDIENCE);

        click(activity.findViewById(R.id.tv_apply_mic_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qbtn_apply_mic));
        assertEquals(ROOM, server.lastRequest("im/room/roommic/micApply.do").get("roomUid"));
        assertNotNull(latestDialogText("申请成功"));
        // queued now, after the two who asked before: asking again shows my place in the queue
        click(activity.findViewById(R.id.tv_apply_mic_order));
        assertNotNull(latestDialogText("你的当前位置（3）"));
        // cancelled, I am out of the queue: asking again offers to apply
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qbtn_cancle_apply_mic));
        assertEquals(ROOM, server.lastRequest("im/room/roommic/cancelMicApply.do").get("roomUid"));
        click(activity.findViewById(R.id.tv_apply_mic_order));
        assertNull(latestDialogText("你的当前位置"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.qbtn_apply_mic));
    }

    @Test
    public void hostAcceptsOrRejectsFromTheQueue() {
        ChatRoomActivity activity = open(UserRoleType.HOST);

        // The queue dialog lists u10001 first. Accepting sends that user's name; after that,
        // rejecting the new first row sends u10002.
        click(activity.findViewById(R.id.tv_look_mic_list));
        RecyclerView queue = ShadowDialog.getLatestDialog().findViewById(R.id.rv_apply_mic_user_list);
        layout(queue);
        click(queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qbtn_mic));
        Map<String, String> accepted = server.lastRequest("im/room/roommic/roomMicAccept.do");
        assertEquals("u10001", accepted.get("userName"));
        assertNotNull(latestDialogText("已同意上麦"));
        // the room server wrote the queue's count, which the host's badge shows
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_unread_apply_mic)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_unread_apply_mic).isShown());
        // the room server seated him on the first free mic, which the room's screens show: the host looks at him there
        click(activity.findViewById(R.id.chatroom_mp_mic_1));
        // Tapping the occupied seat requests that user's info and opens the info dialog.
        assertEquals("u10001", server.lastRequest("user/getUserInfo.do").get("userName"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_chat_room_info_name));

        click(activity.findViewById(R.id.tv_look_mic_list));
        queue = ShadowDialog.getLatestDialog().findViewById(R.id.rv_apply_mic_user_list);
        layout(queue);
        click(queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qbtn_reject));
        assertEquals("u10002", server.lastRequest("im/room/roommic/roomMicReject.do").get("userName"));
        assertNotNull(latestDialogText("取消成功"));
        click(activity.findViewById(R.id.tv_look_mic_list));
        // Once both applicants are handled, the queue dialog shows its empty message.
        assertNotNull(latestDialogText("暂无排队人员"));
    }

    @Test
    public void hostTakesSeatZeroAndLeavesIt() {
        ChatRoomActivity activity = open(UserRoleType.HOST);

        // The host takes seat 0 through the room-manager seat. The server receives saveMicHost and
        // a live URL of "live:" plus the room ID, and the seat label shows ME's name.
        click(activity.findViewById(R.id.chatroom_room_manager));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qbtn_apply_mic));
        assertEquals(ROOM, server.lastRequest("im/room/roommic/saveMicHost.do").get("roomUid"));
        assertEquals("live:" + ROOM, server.lastRequest("im/room/room/updateLiveUrl.do").get("liveUrl"));
        assertEquals("小暖", ((TextView) activity.findViewById(R.id.chatroom_room_manager_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_quit_mic).getVisibility());

        // Quitting sends micQuit. The seat label returns to a text ending in 号麦位, the quit button
        // hides and the apply button shows.
        click(activity.findViewById(R.id.tv_quit_mic));
        assertEquals(ROOM, server.lastRequest("im/room/roommic/micQuit.do").get("roomUid"));
        assertNotNull(latestDialogText("下麦成功"));
        // the room server freed seat 0, which the host had taken through it
        assertTrue(((TextView) activity.findViewById(R.id.chatroom_room_manager_tv)).getText().toString().endsWith("号麦位"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_quit_mic).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_apply_mic_order).getVisibility());
    }

    @Test
    public void speakerAndMicButtonsAndTheSpeakingRing() throws InterruptedException {
        // Before ME enters, u10001 sits on seat 2 and the room has a liveUrl entry; the speaker is
        // expected to start on.
        seat(2, "u10001");
        im.changeChatRoomEntryByOtherUser(ROOM, "u10001", "liveUrl", "live:" + ROOM, "");
        ChatRoomActivity activity = open(UserRoleType.AUDIENCE);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        View speaker = activity.findViewById(R.id.chatroom_voice_out);
        assertTrue(audio.isSpeakerphoneOn());
        assertFalse(speaker.isSelected());

        // The speaker button is selected while the speaker is off: one click turns speakerphone
        // off and marks the button selected.
        click(speaker);
        assertTrue(speaker.isSelected());
        assertFalse(audio.isSpeakerphoneOn());
        View mic = activity.findViewById(R.id.chatroom_voice_in);
        // A selected microphone button means the microphone is disabled. The clock is advanced 500
        // ms before the second click, which enables it again.
        click(mic);
        assertTrue(mic.isSelected());
        assertFalse(AudioEngine.getInstance().isMicrophoneEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        click(mic);
        assertTrue(AudioEngine.getInstance().isMicrophoneEnabled());

        View ring = activity.findViewById(R.id.chatroom_mp_mic_1).findViewById(R.id.view_dynamic_avatar_speaking);
        assertEquals(View.INVISIBLE, ring.getVisibility());
        // A sound level of 6 from u10001 should show the speaking ring on that user's mic view.
        // The loop polls up to 200 times with 10 ms sleeps, about two seconds, and idles on each
        // pass.
        AudioEngine.getInstance().soundFromUser(ROOM, "u10001", 6);
        for (int i = 0; i < 200 && ring.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertEquals(View.VISIBLE, ring.getVisibility());
    }

    @Test
    public void leavingTheRoom() {
        ChatRoomActivity activity = open(UserRoleType.HOST);
        // Opening as host puts the audio engine in the room with this ID.
        assertEquals(ROOM, AudioEngine.getInstance().getRoomId());

        click(activity.findViewById(R.id.iv_chat_room_back));
        // Back finishes the activity. Destroying it sends quit.do, clears the engine's room and
        // stops chat delivery, so receiveMessage then returns null.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        TestSupport.idle();
        assertEquals(ROOM, server.lastRequest("im/room/room/quit.do").get("roomUid"));
        assertNull(AudioEngine.getInstance().getRoomId());
        assertNull(im.receiveMessage(Conversation.ConversationType.CHATROOM, ROOM, "u10001", new TextMessage("还在吗")));
    }

    @Test
    public void receivingAHostHandOverOrTakeOver() {
        open(UserRoleType.AUDIENCE);

        // An incoming hand-over with cmd 2 and a take-over with cmd 1, both targeting ME, each
        // show a dialog with the matching string resource.
        im.receiveMessage(Conversation.ConversationType.CHATROOM, ROOM, "u10001", new HandOverHostMessage(2, "u10001", "阿飞", ME, "小暖"));
        TestSupport.idle();
        assertNotNull(latestDialogText(RuntimeEnvironment.getApplication().getString(R.string.hand_over_agree)));

        im.receiveMessage(Conversation.ConversationType.CHATROOM, ROOM, "u10001", new TakeOverHostMessage(1, "u10001", "阿飞", ME, "小暖"));
        TestSupport.idle();
        assertNotNull(latestDialogText(RuntimeEnvironment.getApplication().getString(R.string.take_over_refuse)));
    }
}
