package com.game.pwy;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import io.rong.imlib.RongIMClient;

import static org.robolectric.Shadows.shadowOf;

/** What the area tests share: a signed-in user as the login leaves one, and finding what the screen shows. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The state a password login stores (LoginPresenter), with an IM token that the IM server issued. */
    public static void signIn(String userNo) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("IS_FIRST_ENTER", false);
        sp.put("SP_LOGIN_TOKEN", "token-" + userNo);
        sp.put("SP_YXIM_TOKEN", RongIMClient.getInstance().issueToken(userNo));
        sp.put("SP_USER_NO", userNo);
        sp.put("SP_USER_NAME", userNo);
        sp.put("SP_LOGIN_PHONE", "13800000000");
        sp.put("SP_LOGIN_NICK_NAME", "测试用户");
    }

    /** Runs what the main looper has due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list, laid out as on a phone screen, that shows text, or null. */
    public static View rowWith(androidx.recyclerview.widget.RecyclerView rows, String text) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (findText(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** A text on the screen or in one of its shown dialogs (tips are dialogs), or null. */
    public static TextView shownText(Activity activity, String text) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView found = findText(dialog.getWindow().getDecorView(), text);
            if (found != null && dialog.isShowing()) {
                return found;
            }
        }
        return findText(activity, text);
    }

    /** Waits up to 20 s for work on other threads (an upload) to post to path; its form fields, or null. */
    public static java.util.Map<String, String> awaitRequest(String path) throws InterruptedException {
        for (int wait = 0; wait < 200 && TestGameApplication.server.lastRequest(path) == null; wait++) {
            Thread.sleep(100);
            idle();
        }
        return TestGameApplication.server.lastRequest(path);
    }
}
