/*
 * Drives MainActivity under Robolectric, signed in as u10000 with overlay, location and storage
 * permissions granted. Each test opens a fresh activity through open(), which settles queued work
 * with TestSupport.idle() before any view, fragment or recorded request is read. The tests cover
 * the five tab fragments and switching between them, the double back-press exit, the IM unread
 * badge, the pending-order floats and their accept and refuse posts, tab restore on recreation,
 * the version check, the location report, start-up storage and the invite-code dialog. Requests
 * are read back through server.lastRequest, which is compared by identity to tell a new request
 * from an old one.
 */
package com.game.pwy;

import android.Manifest;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.http.entity.base.UnreadCountEvent;
import com.game.pwy.mvp.ui.activity.MainActivity;
import com.game.pwy.mvp.ui.fragment.HomeCenterFragment;
import com.game.pwy.mvp.ui.fragment.HomeFindPlayerFragment;
import com.game.pwy.mvp.ui.fragment.MainMessageFragment;
import com.game.pwy.mvp.ui.fragment.MineFragment;
import com.game.pwy.mvp.ui.fragment.WingsFragment;
import com.lzf.easyfloat.EasyFloat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.simple.eventbus.EventBus;

import java.security.Permission;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

import static com.game.pwy.TestGameApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: tabs, badge, pending-order float, version, location, invite code. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Assigned by each test from open() or a controller; shown() and shownText() read it, so they
     * may only be called after it is set.
     */
    private MainActivity main;

    /**
     * Runs before every test, so each one starts signed in with the permissions already granted
     * rather than relying on earlier tests.
     */
    @Before
    public void signInAndGrant() {
        TestSupport.signIn("u10000");
        // The host's part: the user allowed the overlay, location and storage.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * LocationClient.setLocation is a static call, so the fix set by locationFixIsReported is
     * cleared here or it would reach every later test.
     */
    @After
    public void resetLocation() {
        LocationClient.setLocation(null);
    }

    private MainActivity open() {
        // setup() takes the activity through create, start, resume and visible, and idle() then
        // runs the work posted during start-up, such as the requests the tests later inspect.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        return controller.get();
    }

    /**
     * Returns the first fragment-manager entry that is an ISupportFragment and not hidden, which
     * is the visible tab; returns null when every such fragment is hidden or none is added. The
     * tabs are told apart by visibility, not by whether they are attached.
     */
    private Fragment shown() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof me.yokeyword.fragmentation.ISupportFragment && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void opensWithFiveTabsEachItemShowsItsFragmentAndBackTwiceExits() {
        main = open();

        // Counts only ISupportFragment entries, so any other fragment in the manager is not taken
        // for a tab; five means one per bottom item.
        int tabs = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tabs += fragment instanceof me.yokeyword.fragmentation.ISupportFragment ? 1 : 0;
        }
        assertEquals(5, tabs);
        assertTrue(shown() instanceof HomeFindPlayerFragment);
        // items and tabClasses are parallel arrays: clicking items[i] must show an instance of
        // tabClasses[i]. Ending on the home item also checks the return to the first tab, and the
        // class's simple name is the failure message.
        int[] items = {R.id.home_menu_chat_room, R.id.home_menu_center, R.id.home_menu_message, R.id.home_mine, R.id.home_menu_home};
        Class<?>[] tabClasses = {WingsFragment.class, HomeCenterFragment.class, MainMessageFragment.class, MineFragment.class, HomeFindPlayerFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            TestSupport.idle();
            assertTrue(tabClasses[i].getSimpleName(), tabClasses[i].isInstance(shown()));
        }

        // The first back press only shows the tip and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(shownText("再按一次退出程序"));
        assertFalse(main.isFinishing());
        // System.exit would end the test JVM, so this SecurityManager turns checkExit into a
        // SecurityException carrying the status. checkPermission is overridden to allow every
        // other check, so installing it does not break unrelated calls.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the second back press exits the app");
        } catch (SecurityException exit) {
            // The status comes from the message built in checkExit; System.exit(0) gives "exit 0".
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so that a failed assertion does not leave the exit guard
            // installed for later tests.
            System.setSecurityManager(before);
        }
        // The exception stops onKeyDown at the exit call, so isFinishing can only be true if
        // finish() ran before System.exit.
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreadBadgeShowsTheImUnreadCount() throws ReflectiveOperationException {
        main = open();
        // Two private messages from two different senders, so the expected count of 2 holds
        // whether unread is counted per message or per conversation.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "u10001", "u10001", TextMessage.obtain("在吗"));
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "u10002", "u10002", TextMessage.obtain("开黑吗"));

        // Posting UnreadCountEvent makes the activity recount, and idle() lets that recount finish
        // before the badge is read.
        EventBus.getDefault().post(new UnreadCountEvent());
        TestSupport.idle();

        // The badge draws over bottom item 3 (Message).
        QBadgeView badge = (QBadgeView) field(main, "badgeView");
        // badgeView is private, so it is fetched through field().
        assertEquals(2, badge.getBadgeNumber());

        // A message in the order conversation asks for the pending orders again; one from admin does not.
        Map<String, String> asked = server.lastRequest("bu/order/order/pedding.do");
        // asked is the pending-order request recorded before these messages. assertSame shows that
        // the admin message recorded no new request; assertNotSame below shows that the order
        // message did.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "admin", "admin", TextMessage.obtain("审核通过"));
        TestSupport.idle();
        assertSame(asked, server.lastRequest("bu/order/order/pedding.do"));
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, "order", "order", TextMessage.obtain("您有新的订单"));
        TestSupport.idle();
        assertNotSame(asked, server.lastRequest("bu/order/order/pedding.do"));
    }

    /**
     * getDeclaredField looks only at the runtime class itself and not at its superclasses, so the
     * field must be declared directly on owner's class, or NoSuchFieldException is thrown.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void pendingOrderShowsTheFloatAndAcceptOrRefusePostsTheOrder() {
        main = open();

        // The pending order is fetched during start-up, so the status float already exists right
        // after open(); it is looked up by the tag that MainActivity declares.
        View status = EasyFloat.Companion.getAppFloatView(MainActivity.FLOAT_ORDER_STATUS);
        assertTrue(status.isShown());
        assertEquals("1个未接订单", ((TextView) status.findViewById(R.id.tv_float_order)).getText().toString());
        // Clicking the status row opens the detail float for the same order.
        status.findViewById(R.id.rl_float_order).performClick();
        View detail = EasyFloat.Companion.getAppFloatView(MainActivity.FLOAT_ORDER_DETAIL);
        assertTrue(detail.isShown());
        assertEquals("阿杰给你下了订单", ((TextView) detail.findViewById(R.id.tv_float_game_user_name)).getText().toString());
        // created a few minutes ago: the 20 minutes to accept it count down on the button
        TextView receive = detail.findViewById(R.id.qbtn_float_receive_order);
        // The pattern accepts 10:00 to 19:59 remaining, so the order must be less than ten minutes
        // old; created 4 min 30 s ago it reads 接单15:30. The actual text is the failure message.
        assertTrue(receive.getText().toString(), receive.getText().toString().matches("接单1[0-9]:[0-9]{2}"));

        receive.performClick();
        TestSupport.idle();
        // The orderNo posted to taking.do must be the one the pending order carried.
        assertEquals("PW202106020004", server.lastRequest("bu/order/order/taking.do").get("orderNo"));
        assertNotNull(shownText("接单成功"));
        // taken: the pending order is no longer reported, and the floats hide
        assertFalse(status.isShown());
        assertFalse(detail.isShown());
        // The refuse button on the now-hidden detail float still posts refuse.do with the same
        // orderNo.
        detail.findViewById(R.id.qbtn_float_refuse_order).performClick();
        TestSupport.idle();
        assertEquals("PW202106020004", server.lastRequest("bu/order/order/refuse.do").get("orderNo"));
    }

    @Test
    public void aRecreatedMainScreenKeepsItsFiveRestoredTabs() {
        // The controller is kept because recreate() needs it; after recreation exactly five
        // ISupportFragment entries must remain, with none duplicated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        screen.recreate();
        TestSupport.idle();
        main = screen.get();

        assertEquals(5, main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof me.yokeyword.fragmentation.ISupportFragment).count());
        // Switching tabs after recreation checks that the restored fragments still answer the
        // bottom items.
        main.findViewById(R.id.home_menu_center).performClick();
        TestSupport.idle();
        assertTrue(shown() instanceof HomeCenterFragment);
    }

    @Test
    public void versionCheckShowsNoUpdateDialogForTheLatestVersion() {
        // One dialog shows at a time: a user still asked for an invite code gets that one first, so this user enters it.
        main = open();
        ((EditText) main.findViewById(R.id.et_invite_qr_code)).setText("PWY8K2Q");
        main.findViewById(R.id.qbtn_qr_code_submit).performClick();
        TestSupport.idle();
        // A second activity runs the version check again with the invite code saved, so its dialog
        // is no longer queued behind the invite dialog.
        main = open();

        // Asserting the request first means the test fails if no check was sent; assertNull on the
        // dialog text alone would pass in that case too.
        assertEquals("0", server.lastRequest("system/checkVersion.do").get("type"));
        // the server answers status 2: this version is the latest
        assertNull(TestSupport.findText(main, "首页改版大升级"));
    }

    @Test
    public void locationFixIsReported() {
        // The fix is set before open(), so the activity's location work receives it during
        // start-up.
        BDLocation location = new BDLocation();
        location.setLongitude(121.47);
        location.setLatitude(31.23);
        location.setCity("上海市");
        location.setCityCode("289");
        LocationClient.setLocation(location);

        main = open();

        Map<String, String> sent = server.lastRequest("user/location.do");
        // The coordinates are posted as strings, parsed back and compared with a 1e-6 tolerance,
        // so a form such as 121.470000 still matches.
        assertEquals(121.47, Double.parseDouble(sent.get("lng")), 1e-6);
        assertEquals(31.23, Double.parseDouble(sent.get("lat")), 1e-6);
        assertEquals("上海市", sent.get("name"));
        assertEquals("289", sent.get("code"));
    }

    @Test
    public void startUpStoresTimeUnitsAndFollowedUsers() {
        main = open();

        // Start-up stores the time units and the followed-user list in SPUtils as strings; the
        // list is only checked to begin with "[", as a JSON array does.
        assertTrue(SPUtils.getInstance().getString("APP_GAME_TIME_UNIT").contains("小时"));
        assertTrue(SPUtils.getInstance().getString("SP_ATTENTION_LIST").startsWith("["));
        // the IM login registers the signed-in user, who is no answer for another user
        io.rong.imlib.model.UserInfo other = io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance().getUserInfo("u10002");
        // Passes when there is no cached info for u10002, or when the cached info really belongs
        // to u10002, so the signed-in user's info is never returned under another id.
        assertTrue(other == null || "u10002".equals(other.getUserId()));
    }

    @Test
    public void inviteCodeIsAskedForAndPostedAndAnEmptyCodeShowsItsHint() {
        main = open();
        // Submitting with the field still empty must show the hint and post nothing, so
        // lastRequest for save.do stays null.
        main.findViewById(R.id.qbtn_qr_code_submit).performClick();
        TestSupport.idle();
        assertNotNull(shownText("请输入邀请码"));
        assertNull(server.lastRequest("bu/invite/userinvite/save.do"));

        // The second attempt uses a new activity with the code typed in, and the posted inviteCode
        // must match it exactly.
        main = open();
        ((EditText) main.findViewById(R.id.et_invite_qr_code)).setText("PWY8K2Q");
        main.findViewById(R.id.qbtn_qr_code_submit).performClick();
        TestSupport.idle();

        assertEquals("PWY8K2Q", server.lastRequest("bu/invite/userinvite/save.do").get("inviteCode"));
        assertNotNull(shownText("保存成功"));
    }

    /** A text on the screen or in one of its shown dialogs (tips are dialogs). */
    private TextView shownText(String text) {
        // Dialogs are searched before the activity's views. A listed dialog counts only while
        // isShowing() is true, and the activity itself is the fallback.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView found = TestSupport.findText(dialog.getWindow().getDecorView(), text);
            if (found != null && dialog.isShowing()) {
                return found;
            }
        }
        return TestSupport.findText(main, text);
    }
}
