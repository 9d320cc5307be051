/*
 * Runs the login flows under Robolectric: password login, SMS-code login, WeChat login and phone
 * binding, password change, PC login by scanned code, and return to login after a 401 reply. Each
 * test builds a screen, finds a fragment by its class-name tag, fills and taps its views, and lets
 * queued work run. It then checks the parameters server.lastRequest recorded for a path, the
 * SPUtils and CacheManager values written on login, and the next started activity. server.override
 * changes one path's reply code and text so a test can reach a failure or binding branch. Tips are
 * read as all the text of the latest dialog, and toasts through ShadowToast.
 */
package com.game.pwy;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.mvp.ui.activity.LoginActivity;
import com.game.pwy.mvp.ui.activity.MainActivity;
import com.game.pwy.mvp.ui.activity.PcLoginActivity;
import com.game.pwy.mvp.ui.activity.ScanActivity;
import com.game.pwy.mvp.ui.activity.SettingActivity;
import com.game.pwy.mvp.ui.fragment.LoginByServerFragment;
import com.game.pwy.mvp.ui.fragment.LoginCellCodeFragment;
import com.game.pwy.mvp.ui.fragment.LoginFragment;
import com.game.pwy.mvp.ui.fragment.ResetPasswordFragment;
import com.game.pwy.rtc.CacheManager;
import com.game.pwy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Map;

import io.rong.imlib.RongIMClient;

import static com.game.pwy.TestGameApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login: from the login screen the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String PHONE = "13912345678";
    private static final String MAIN = MainActivity.class.getName();

    /**
     * Its queue of started intents is consumed by nextStarted, so each read removes what came
     * before the match.
     */
    private final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

    /** The login screen as the app opens it; without the one-key environment it falls back to the password screen. */
    private ActivityController<LoginActivity> openLogin() {
        // Built without an intent, as the launcher would start it. The fragment it falls back to
        // is what the tests then work on.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        TestSupport.idle();
        return login;
    }

    /**
     * Fragments here are added with their class name as tag. The lookup fails unless that fragment
     * is present and visible, and the message names the simple class name.
     */
    private static Fragment top(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        assertNotNull(type.getSimpleName() + " shown", fragment);
        assertTrue(type.getSimpleName() + " shown", fragment.isVisible());
        return fragment;
    }

    private static <T extends View> T view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** All the text of the dialog shown last (the tips are QMUI tip dialogs). */
    private static String latestTip() {
        // Joins the text of the whole decor view, so a tip passes a contains check wherever its
        // label sits in the dialog.
        StringBuilder all = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        return all.toString();
    }

    /**
     * Walks the tree depth first and appends every TextView's text with no separator, including
     * buttons, input fields and hidden views.
     */
    private static void collect(View root, StringBuilder all) {
        if (root instanceof TextView) {
            all.append(((TextView) root).getText());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), all);
            }
        }
    }

    private void assertLoggedInAndMainOpened() {
        // A successful login must store the token, user name and nickname in SPUtils, set the same
        // user in CacheManager, and start MainActivity.
        assertEquals("stand-in-token-u10000", SPUtils.getInstance().getString("SP_LOGIN_TOKEN"));
        assertEquals("u10000", SPUtils.getInstance().getString("SP_USER_NAME"));
        assertEquals("小暖", SPUtils.getInstance().getString("SP_LOGIN_NICK_NAME"));
        assertEquals("u10000", CacheManager.getInstance().getUserId());
        assertEquals("小暖", CacheManager.getInstance().getUserName());
        assertEquals(MAIN, nextStarted(MAIN).getComponent().getClassName());
    }

    /** The next started activity of that class, skipping others. */
    private Intent nextStarted(String className) {
        Intent intent;
        // Other activities started along the way, and intents with no component, are discarded. If
        // the queue runs out before a match, the test fails.
        while ((intent = app.getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(className + " not started");
    }

    private static Fragment passwordScreen(LoginActivity login, String phone, String password, boolean agree) {
        // In code mode the password field is hidden but still set, here to an empty string.
        Fragment server = top(login, LoginByServerFragment.class);
        ((EditText) view(server, R.id.et_login_server_phone)).setText(phone);
        ((EditText) view(server, R.id.et_login_server_password)).setText(password);
        ((CheckBox) view(server, R.id.privacy_login_check)).setChecked(agree);
        return server;
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        LoginActivity login = openLogin().get();
        Fragment screen = top(login, LoginByServerFragment.class);
        // The login button stays disabled until the phone, password and privacy box are all
        // filled.
        assertFalse(view(screen, R.id.qbtn_login_service).isEnabled());

        passwordScreen(login, PHONE, "secret1", true);
        assertTrue(view(screen, R.id.qbtn_login_service).isEnabled());
        view(screen, R.id.qbtn_login_service).performClick();
        TestSupport.idle();

        Map<String, String> sent = server.lastRequest("user/loginPassword.do");
        assertEquals(PHONE, sent.get("phoneNo"));
        assertEquals("secret1", sent.get("password"));
        assertLoggedInAndMainOpened();
        // Password login also stores the phone number.
        assertEquals(PHONE, SPUtils.getInstance().getString("SP_LOGIN_PHONE"));
    }

    @Test
    public void theOneKeyPageFindsTheArtAndMotionLoginFragmentNames() {
        LoginActivity login = openLogin().get();
        // LoginFragment hands these to the sign-in SDK by name, which looks them up in the app's resources
        String[][] named = {{"shape_login_by_wx", "drawable"}, {"shape_one_key_login_bg", "drawable"},
                {"slide_in_bottom", "anim"}, {"slide_out_bottom", "anim"}};
        for (String[] name : named) {
            // getIdentifier returns 0 for a missing resource, so each name must exist with that
            // type in the app's package.
            assertTrue(name[0], login.getResources().getIdentifier(name[0], name[1], login.getPackageName()) != 0);
        }
    }

    @Test
    public void wrongPhoneFormatShowsTheTipAndSendsNothing() {
        LoginActivity login = openLogin().get();
        // A seven-digit phone fails the format check before any request is made.
        Fragment screen = passwordScreen(login, "1391234", "secret1", true);

        view(screen, R.id.qbtn_login_service).performClick();

        assertTrue(latestTip().contains(login.getString(R.string.phone_number_error_format_desc)));
        assertNull(server.lastRequest("user/loginPassword.do"));
    }

    @Test
    public void untickedPrivacyBoxShowsTheToastAndSendsNothing() {
        LoginActivity login = openLogin().get();
        Fragment screen = passwordScreen(login, PHONE, "secret1", false);

        view(screen, R.id.qbtn_login_service).performClick();

        // With the privacy box unticked, a toast is shown and nothing is sent.
        assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("user/loginPassword.do"));
    }

    /** Code mode: the code is sent, the resend link counts down, and the complete code logs in. */
    @Test
    public void smsCodeLoginSendsTheCodeCountsDownAndLogsIn() {
        ActivityController<LoginActivity> controller = openLogin();
        LoginActivity login = controller.get();
        Fragment screen = top(login, LoginByServerFragment.class);
        // Switching to code mode hides the password field, and the button is enabled with the
        // phone and agreement alone.
        view(screen, R.id.tv_login_phone_code).performClick();
        assertEquals(View.GONE, view(screen, R.id.et_login_server_password).getVisibility());
        passwordScreen(login, PHONE, "", true);
        assertTrue(view(screen, R.id.qbtn_login_service).isEnabled());

        // In code mode the button sends the code request and opens the code fragment.
        view(screen, R.id.qbtn_login_service).performClick();
        TestSupport.idle();

        assertEquals(PHONE, server.lastRequest("user/sendVerifyCode.do").get("phoneNo"));
        Fragment code = top(login, LoginCellCodeFragment.class);
        // The hint shows the phone grouped 3-4-4.
        assertTrue(((TextView) view(code, R.id.tv_login_cell_code_hint)).getText().toString().contains("139 1234 5678"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView resend = view(code, R.id.tv_login_cell_code);
        // While the countdown runs, the resend link shows the remaining seconds and ignores taps.
        assertTrue(resend.getText().toString().endsWith("秒后重新获取验证码"));
        assertFalse(resend.isClickable());
        // Another login screen asks a code for another phone; this one, recreated by the system, keeps its own.
        Fragment other = top(openLogin().get(), LoginByServerFragment.class);
        // A second login screen asks a code for another phone. The first screen is then recreated,
        // and its login below must still send PHONE.
        view(other, R.id.tv_login_phone_code).performClick();
        passwordScreen((LoginActivity) other.requireActivity(), "13700000000", "", true);
        view(other, R.id.qbtn_login_service).performClick();
        TestSupport.idle();
        controller.recreate();
        TestSupport.idle();
        // After recreate, the code fragment is looked up again, since the old reference belongs to
        // the destroyed activity.
        code = controller.get().getSupportFragmentManager().findFragmentByTag(LoginCellCodeFragment.class.getName());

        ((EditText) view(code, R.id.et_login_cell_code)).setText("246810");
        // Entering six digits logs in at once, without a button press.
        TestSupport.idle();

        // Both phoneNo and code must come from the recreated screen's own state.
        Map<String, String> sent = server.lastRequest("user/loginVerifyCode.do");
        assertEquals(PHONE, sent.get("phoneNo"));
        assertEquals("246810", sent.get("code"));
        assertLoggedInAndMainOpened();
    }

    @Test
    public void badSmsCodeShowsTheServerDesc() {
        // Reply code 1002 makes the code login fail. Its text must then appear in the tip, and no
        // token is stored, so SPUtils returns its default empty string.
        server.override("user/loginVerifyCode.do", "1002", "验证码错误");
        LoginActivity login = openLogin().get();
        Fragment screen = top(login, LoginByServerFragment.class);
        view(screen, R.id.tv_login_phone_code).performClick();
        passwordScreen(login, PHONE, "", true);
        view(screen, R.id.qbtn_login_service).performClick();
        TestSupport.idle();

        ((EditText) view(top(login, LoginCellCodeFragment.class), R.id.et_login_cell_code)).setText("111111");
        TestSupport.idle();

        assertTrue(latestTip().contains("验证码错误"));
        assertEquals("", SPUtils.getInstance().getString("SP_LOGIN_TOKEN"));
    }

    /** WeChat's part: its reply to the sign-in request, delivered to the app's callback activity as WeChat does. */
    private void weChatReplies(ActivityController<LoginActivity> login, String code) {
        // SendAuth.Resp with ERR_OK and the state "wx_login" is what the login flow expects back.
        // The resp is packed into a bundle with the token key the SDK checks.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.get().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + WXLogin.WX_APP_ID;
        args.bundle = bundle;
        // MMessageActV2.send starts WXEntryActivity in this package. Its intent is taken from the
        // queue and the activity is built from it.
        assertTrue(MMessageActV2.send(login.get(), args));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, nextStarted(WXEntryActivity.class.getName())).setup().get();
        // The callback activity must finish at once, after passing the code on.
        assertTrue(entry.isFinishing());
        // The login screen already open gets the code through onNewIntent, carried by the
        // LoginActivity intent that the callback started.
        login.newIntent(nextStarted(LoginActivity.class.getName()));
        TestSupport.idle();
    }

    private static Fragment backToWeChatButton(LoginActivity login) {
        // Pressing back from the password fragment returns to LoginFragment, which holds the
        // WeChat button. The privacy box there must be ticked before the tap.
        login.onBackPressed();
        TestSupport.idle();
        Fragment start = top(login, LoginFragment.class);
        ((CheckBox) view(start, R.id.privacy_check)).setChecked(true);
        view(start, R.id.qbtn_login_by_wx).performClick();
        return start;
    }

    @Test
    public void weChatCodeLogsIn() {
        ActivityController<LoginActivity> login = openLogin();
        backToWeChatButton(login.get());

        weChatReplies(login, "wx-code-1");

        // The code from the reply is sent as wxCode.
        assertEquals("wx-code-1", server.lastRequest("user/loginWx.do").get("wxCode"));
        assertLoggedInAndMainOpened();
    }

    /** Code 205: the WeChat account has no phone yet, so the phone is bound with an SMS code. */
    @Test
    public void weChatWithoutPhoneBindsThePhoneByCode() {
        // Code 205 means the WeChat account has no phone. The reply text is the open id, which is
        // later sent as wxOpenId.
        server.override("user/loginWx.do", "205", "wx-open-id-1");
        ActivityController<LoginActivity> login = openLogin();
        backToWeChatButton(login.get());

        weChatReplies(login, "wx-code-2");

        Fragment bind = top(login.get(), LoginByServerFragment.class);
        // Bind mode hides both the code-mode switch and the password field, leaving only the
        // phone.
        assertEquals(View.GONE, view(bind, R.id.tv_login_phone_code).getVisibility());
        assertEquals(View.GONE, view(bind, R.id.et_login_server_password).getVisibility());
        ((EditText) view(bind, R.id.et_login_server_phone)).setText(PHONE);
        ((CheckBox) view(bind, R.id.privacy_login_check)).setChecked(true);
        view(bind, R.id.qbtn_login_service).performClick();
        TestSupport.idle();
        ((EditText) view(top(login.get(), LoginCellCodeFragment.class), R.id.et_login_cell_code)).setText("135790");
        TestSupport.idle();

        // In bind mode, entering the code sends bindWx.do with the open id, phone and code instead
        // of the normal code login, and then logs in as usual.
        assertNull(server.lastRequest("user/loginVerifyCode.do"));
        Map<String, String> sent = server.lastRequest("user/bindWx.do");
        assertEquals("wx-open-id-1", sent.get("wxOpenId"));
        assertEquals(PHONE, sent.get("phoneNo"));
        assertEquals("135790", sent.get("code"));
        assertLoggedInAndMainOpened();
    }

    private static Fragment openChangePassword() {
        // Change password needs a signed-in user. Settings opens on its main fragment, then
        // account and security, then change password.
        TestSupport.signIn("u10000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_SETTING");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        TestSupport.idle();
        settings.findViewById(R.id.htv_account_and_security).performClick();
        TestSupport.idle();
        settings.findViewById(R.id.htv_change_password).performClick();
        TestSupport.idle();
        Fragment reset = top(settings, ResetPasswordFragment.class);
        ((EditText) view(reset, R.id.et_old_password)).setText("old-secret");
        ((EditText) view(reset, R.id.et_new_password)).setText("new-secret");
        // The button stays disabled until the confirm field is filled too.
        assertFalse(view(reset, R.id.qbtn_reset_password).isEnabled());
        ((EditText) view(reset, R.id.et_sure_new_pawword)).setText("new-secret");
        assertTrue(view(reset, R.id.qbtn_reset_password).isEnabled());
        return reset;
    }

    @Test
    public void changePasswordPostsBothPasswordsAndConfirms() {
        Fragment reset = openChangePassword();

        view(reset, R.id.qbtn_reset_password).performClick();
        TestSupport.idle(); // Butter Knife's debounce turns clicks back on

        Map<String, String> sent = server.lastRequest("user/updatePassword.do");
        assertEquals("old-secret", sent.get("oldPassword"));
        assertEquals("new-secret", sent.get("newPassword"));
        // On success the tip must show 修改成功.
        assertTrue(latestTip().contains("修改成功"));
    }

    @Test
    public void changePasswordRefusedShowsTheFailure() {
        // Reply code 1003 makes the update fail, and the check is only that the tip shows 修改失败.
        server.override("user/updatePassword.do", "1003", "原密码错误");
        Fragment reset = openChangePassword();

        view(reset, R.id.qbtn_reset_password).performClick();
        TestSupport.idle(); // Butter Knife's debounce turns clicks back on

        assertTrue(latestTip().contains("修改失败"));
    }

    @Test
    public void scannedCodeConfirmsThePcLogin() {
        TestSupport.signIn("u10000");
        // Sets the text the scanner view reports. finally clears it so it cannot leak into later
        // tests.
        QRCodeView.setScannedText("pc-login-uuid-1");
        try {
            Robolectric.buildActivity(ScanActivity.class).setup();
            TestSupport.idle();
        } finally {
            QRCodeView.setScannedText(null);
        }
        // ScanActivity passes the scanned text on to PcLoginActivity as PC_LOGIN_TOKEN.
        Intent confirm = nextStarted(PcLoginActivity.class.getName());
        assertEquals("pc-login-uuid-1", confirm.getStringExtra("PC_LOGIN_TOKEN"));
        PcLoginActivity pc = Robolectric.buildActivity(PcLoginActivity.class, confirm).setup().get();

        pc.findViewById(R.id.qbtn_login_pc).performClick();
        TestSupport.idle();

        // Confirming sends that text as uuid, and the confirm screen then finishes.
        assertEquals("pc-login-uuid-1", server.lastRequest("user/loginPc.do").get("uuid"));
        assertTrue(pc.isFinishing());
    }

    /** A 401 reply after login: the login-timeout dialog, whose button leads back to a fresh login screen. */
    @Test
    public void expiredTokenLeadsBackToLogin() {
        LoginActivity login = openLogin().get();
        passwordScreen(login, PHONE, "secret1", true);
        view(top(login, LoginByServerFragment.class), R.id.qbtn_login_service).performClick();
        TestSupport.idle();
        Intent main = nextStarted(MAIN);
        // Only this path returns HTTP 401, and MainActivity requests it while starting up.
        server.overrideStatus("bu/game/game/listTimeUnit.do", 401);

        Robolectric.buildActivity(MainActivity.class, main).setup();
        TestSupport.idle();
        // Before expiry the chat client has a current user. Tapping the login-again view on the
        // top activity must clear that user.
        assertNotNull(RongIMClient.getInstance().getCurrentUserId());

        ActivityUtils.getTopActivity().findViewById(R.id.iv_login_again).performClick();
        TestSupport.idle();

        Intent back = nextStarted(LoginActivity.class.getName());
        // The new login screen clears the task, so no earlier screen stays behind it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }
}
