/*
 * Drives WingsActivity under Robolectric to check the club screens against the test server. Each
 * test opens the activity through open with an EXTRA_KEY_FRAGMENT key and optional data extras. It
 * then acts on views found by id, by visible text or inside shown dialogs, and checks the
 * parameters that server.lastRequest reports for each endpoint. setUp signs in before every test,
 * so each test starts as the same user. The find helper locates fragments at any depth by walking
 * child fragment managers.
 */
package com.game.pwy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsHomeRecommendTeam;
import com.game.pwy.mvp.ui.activity.WingsActivity;
import com.game.pwy.mvp.ui.fragment.CreateWingsFragment;
import com.game.pwy.mvp.ui.fragment.JoinWingsFragment;
import com.game.pwy.mvp.ui.fragment.WingsNickNameFragment;
import com.game.pwy.mvp.ui.fragment.WingsSearchListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static com.game.pwy.TestGameApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The club hall's screens opened in WingsActivity: create, all clubs, search, join, honours, nickname, notices. */
@RunWith(RobolectricTestRunner.class)
public class WingsJobsTest {
    @Before
    public void setUp() {
        TestSupport.signIn("u10000");
    }

    /** WingsActivity as /activity/wings starts it: EXTRA_KEY_FRAGMENT names the screen, the other extras its data. */
    static WingsActivity open(Intent extras) {
        // putExtras copies the caller's extras onto an explicit intent, so the caller's Intent
        // needs no component.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WingsActivity.class).putExtras(extras);
        // setup() takes the activity through create, start and resume, so the chosen fragment is
        // added before any lookup.
        WingsActivity activity = Robolectric.buildActivity(WingsActivity.class, intent).setup().get();
        // Tests check requests and loaded text straight after open, and they rely on this idle
        // call having run the work the screen queued on start.
        TestSupport.idle();
        return activity;
    }

    static WingsActivity open(String key) {
        return open(new Intent().putExtra("EXTRA_KEY_FRAGMENT", key));
    }

    /** The added fragment of this class, searched through the child fragments too. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first: a fragment that matches is returned at once, otherwise its children are
            // searched. The first match in list order wins, and the result is null when nothing
            // matches at any depth.
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view whose text contains text, in the activity or any shown dialog. */
    static TextView shown(Activity activity, String text) {
        // The activity is searched first, and dialogs are only searched while nothing has been
        // found, so activity views take priority. Dialogs that were shown and then dismissed are
        // skipped.
        TextView found = TestSupport.findText(activity, text);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (found == null && dialog.isShowing()) {
                found = TestSupport.findText(dialog.getWindow().getDecorView(), text);
            }
        }
        return found;
    }

    /** The view with this id in the last shown dialog that has one. */
    @SuppressWarnings("unchecked")
    static <T extends View> T inDialog(int id) {
        View found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Each showing dialog that has the id replaces the earlier match, so the last one in
            // getShownDialogs order wins.
            View view = dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
            found = view != null ? view : found;
        }
        // Fails here instead of returning null, so callers can chain performClick or setText
        // directly.
        assertNotNull("no dialog view", found);
        return (T) found;
    }

    static void clickInDialog(int id) {
        inDialog(id).performClick();
        TestSupport.idle();
    }

    static void click(Activity activity, String text) {
        TextView view = shown(activity, text);
        assertNotNull("no " + text, view);
        view.performClick();
        TestSupport.idle();
    }

    static File image() throws IOException {
        // The same cache file is rewritten on every call. The stream is closed by
        // try-with-resources before the file is handed on.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return file;
    }

    @Test
    public void createAClubChecksTheNameThenSavesTheUploadedLogo() throws IOException, InterruptedException {
        WingsActivity activity = open("EXTRA_KEY_CREATE_WINGS");
        CreateWingsFragment create = find(activity.getSupportFragmentManager(), CreateWingsFragment.class);
        // Delivers the file's Uri with request code 100 and RESULT_OK, so the fragment holds a
        // logo before create is pressed.
        create.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));

        // With the name field still empty, pressing create shows the name prompt and sends no save
        // request, which lastRequest reports as null.
        activity.findViewById(R.id.qbtn_create_wings).performClick();
        assertNotNull(shown(activity, "请输入俱乐部名称"));
        assertEquals(null, server.lastRequest("club/club/club/save.do"));

        ((EditText) activity.findViewById(R.id.et_create_wings_name)).setText("新星俱乐部");
        ((EditText) activity.findViewById(R.id.et_create_wings_introduce)).setText("一起玩");
        activity.findViewById(R.id.qbtn_create_wings).performClick();

        // awaitRequest is used here instead of lastRequest because the save request is checked
        // right after the click, with no idle call in between.
        Map<String, String> saved = TestSupport.awaitRequest("club/club/club/save.do");
        assertEquals("新星俱乐部", saved.get("name"));
        assertEquals("一起玩", saved.get("declaration"));
        // The assertion message is the logo value itself, so a failure shows what was sent.
        assertTrue(saved.get("logo"), saved.get("logo").length() > 0);
        TestSupport.idle();
        // A successful save closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allClubsSearchAndJoinTheFoundClub() {
        WingsActivity activity = open("EXTRA_KEY_WINGS_TOTAL_LIST");
        assertNotNull(shown(activity, "烈焰战队"));
        // Opening the list loads the first page, so pageNo is "1".
        assertEquals("1", server.lastRequest("club/club/club/allList.do").get("pageNo"));

        activity.findViewById(R.id.rl_wings_search_container).performClick();
        TestSupport.idle();
        WingsSearchListFragment search = find(activity.getSupportFragmentManager(), WingsSearchListFragment.class);
        EditText field = search.requireView().findViewById(R.id.et_wings_search);
        // Searching with an empty field shows the input_search_hint text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(shown(activity, RuntimeEnvironment.getApplication().getString(R.string.input_search_hint)));

        field.setText("追风");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals("追风", server.lastRequest("club/club/club/allList.do").get("serchCond1"));
        ((SmartRefreshLayout) search.requireView().findViewById(R.id.srl_wings_search_list)).autoRefresh();
        TestSupport.idle();
        // A pull-to-refresh repeats the last keyword, so serchCond1 is still "追风" after
        // autoRefresh.
        assertEquals("追风", server.lastRequest("club/club/club/allList.do").get("serchCond1"));
        RecyclerView list = search.requireView().findViewById(R.id.rv_wings_search_list);
        // Measuring and laying the list out at 1080 by 1920 makes it bind rows. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.idle();

        JoinWingsFragment join = find(activity.getSupportFragmentManager(), JoinWingsFragment.class);
        assertNotNull(join);
        join.requireView().findViewById(R.id.qbtn_apply_join_wings).performClick();
        TestSupport.idle();
        // Applying first opens a confirm dialog, and only its sure button sends applyClub.
        clickInDialog(R.id.tv_wings_sure_dialog);
        Map<String, String> apply = server.lastRequest("club/user/clubuserapply/applyClub.do");
        assertEquals("3", apply.get("clubId")); // 追风战队
    }

    @Test
    public void joinByClubNumberShowsTheClubAndSendsTheNote() {
        Intent extras = new Intent().putExtra("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_JOINS_WINGS")
                .putExtra("EXTRA_KEY_WINGS_INFO", new WingsHomeRecommendTeam(3, "", "追风战队", "C10003"));
        WingsActivity activity = open(extras);
        assertEquals("C10003", server.lastRequest("club/club/club/detailByTeamNo.do").get("teamNo"));

        activity.findViewById(R.id.qbtn_apply_join_wings).performClick();
        TestSupport.idle();
        ((EditText) inDialog(R.id.et_wings_common_input_content)).setText("想加入");
        clickInDialog(R.id.tv_wings_sure_dialog);

        Map<String, String> apply = server.lastRequest("club/user/clubuserapply/applyClub.do");
        assertEquals("3", apply.get("clubId"));
        assertEquals("想加入", apply.get("note"));
    }
}
