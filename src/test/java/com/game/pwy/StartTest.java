/*
 * Drives BootScreenActivity through its three start paths: a first launch whose contract dialog
 * links open ServiceContractActivity and whose agree button opens login, a refusal that only
 * finishes the screen, and a later launch with a stored login token that skips the dialog and
 * opens main. Each test builds the activity with setup() and then reads the started activities
 * from the shadow application's queue. getNextStartedActivity removes one intent per call, so the
 * order of the reads must follow the order of the starts.
 */
package com.game.pwy;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.mvp.ui.activity.BootScreenActivity;
import com.game.pwy.mvp.ui.activity.ServiceContractActivity;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start as the manifest launches it: the boot screen, its service contract dialog and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One shadow per test instance; each test gets a fresh application, so its queue of started
     * activities holds only that test's starts.
     */
    private final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

    @Test
    public void firstLaunchShowsTheContractAndAgreeingOpensLogin() {
        BootScreenActivity boot = Robolectric.buildActivity(BootScreenActivity.class).setup().get();
        View dialog = boot.getWindow().getDecorView();
        TextView link = dialog.findViewById(R.id.tv_service_contract_link);
        Spanned text = (Spanned) link.getText();
        for (QMUITouchableSpan span : text.getSpans(0, text.length(), QMUITouchableSpan.class)) {
            span.onSpanClick(link);
            // Taking the contract intent here empties the queue span by span, which leaves the
            // login start as the next one read after agreeing.
            Intent contract = app.getNextStartedActivity();
            assertEquals(ServiceContractActivity.class.getName(), contract.getComponent().getClassName());
            // The type is chosen by the span's start offset in the link text: the span at offset 5
            // must send user_agreement, and every other span must send user_policy.
            assertEquals(text.getSpanStart(span) == 5 ? "user_agreement" : "user_policy", contract.getStringExtra("type"));
        }

        dialog.findViewById(R.id.tv_service_contract_agree).performClick();

        assertEquals("com.game.pwy.mvp.ui.activity.LoginActivity", app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(boot.isFinishing());
        // The default true means an absent key counts as a first launch, so this only passes if
        // agreeing stored false.
        assertFalse(SPUtils.getInstance().getBoolean("IS_FIRST_ENTER", true));
    }

    @Test
    public void refusingClosesTheBootScreen() {
        BootScreenActivity boot = Robolectric.buildActivity(BootScreenActivity.class).setup().get();

        boot.getWindow().getDecorView().findViewById(R.id.tv_service_contract_refuse).performClick();

        assertTrue(boot.isFinishing());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void laterLaunchWithTokenOpensMainWithoutTheContract() {
        // Both values must be stored before the activity is built, because the boot screen reads
        // them while it starts up.
        SPUtils.getInstance().put("IS_FIRST_ENTER", false);
        SPUtils.getInstance().put("SP_LOGIN_TOKEN", "token-1");

        BootScreenActivity boot = Robolectric.buildActivity(BootScreenActivity.class).setup().get();

        // A null link shows that the contract dialog's views were never inflated into the window.
        assertNull(boot.getWindow().getDecorView().findViewById(R.id.tv_service_contract_link));
        assertEquals("com.game.pwy.mvp.ui.activity.MainActivity", app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(boot.isFinishing());
    }
}
