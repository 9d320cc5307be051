/*
 * Robolectric tests that drive WingsActivity screens against the test server, which records each
 * request so that server.lastRequest can read back the parameters sent to an endpoint. Each step
 * clicks a view, calls TestSupport.idle so the click's request and the reply's binding finish, and
 * then asserts on the request or on the RecyclerView rows. Confirmation dialogs are answered
 * through clickInDialog with their sure button. The server's data carries over within a test, so a
 * cancelled sign-up or a deleted video is absent when a screen is opened again or recreated.
 */
package com.game.pwy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.mvp.ui.activity.WingsActivity;
import com.game.pwy.mvp.ui.fragment.WingsMineRaceListFragment;
import com.game.pwy.mvp.ui.fragment.WingsVideoListFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static com.game.pwy.TestGameApplication.server;
import static com.game.pwy.WingsClubJobsTest.row;
import static com.game.pwy.WingsJobsTest.clickInDialog;
import static com.game.pwy.WingsJobsTest.find;
import static com.game.pwy.WingsJobsTest.image;
import static com.game.pwy.WingsJobsTest.inDialog;
import static com.game.pwy.WingsJobsTest.open;
import static com.game.pwy.WingsJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A club manager's races: my races and cancelling a sign-up, race videos, their upload. */
@RunWith(RobolectricTestRunner.class)
public class WingsRaceJobsTest {
    @Before
    public void setUp() {
        // Runs before each test, so every screen opens for this signed-in user.
        TestSupport.signIn("u10000");
        // The preferences are written before any screen is opened, so they are in place whenever a
        // screen reads them.
        SPUtils.getInstance().put("IS_ADD_WINGS", true);
        SPUtils.getInstance().put("WINGS_PROFESSION", 99);
    }

    @Test
    public void myRacesByLevelAndCancellingASignUpRemovesTheRow() {
        WingsActivity activity = open("EXTRA_KEY_MINE_JOIN_RACE");
        WingsMineRaceListFragment races = find(activity.getSupportFragmentManager(), WingsMineRaceListFragment.class);
        RecyclerView levels = races.requireView().findViewById(R.id.rv_wings_race_center_list);
        // Expanding row index 1 asks the server for that level's races; the idle after it lets the
        // request go out and its reply fill the row.
        row(levels, 1).findViewById(R.id.rl_wings_race_father_container).performClick();
        TestSupport.idle();
        assertEquals("1", server.lastRequest("club/match/match/myMatch.do").get("gameLevel"));

        // The child list inside the expanded level row holds that level's sign-ups.
        RecyclerView signUps = row(levels, 1).findViewById(R.id.rv_race_common_child);
        int before = signUps.getAdapter().getItemCount();
        assertEquals(1, before); // 六月周赛: 夏季联赛 is of another level, 吃鸡邀请赛 of another game
        // The status text is on screen while the sign-up exists; the end of the test asserts it
        // has gone.
        assertNotNull(shown(activity, "报名中"));
        // In a sign-up row this button opens the confirmation dialog, which the idle lets appear
        // before its sure button is clicked.
        row(signUps, 0).findViewById(R.id.qbtn_wings_race_look_video).performClick();
        TestSupport.idle();
        clickInDialog(R.id.tv_wings_sure_dialog);

        // The cancel request names the sign-up by its matchTeamId, here "1".
        assertEquals("1", server.lastRequest("club/match/match/enrollCancel.do").get("matchTeamId"));
        assertEquals(before - 1, signUps.getAdapter().getItemCount());
        // The child count is checked as well as the adapter count, so the test also proves the
        // removed row is no longer laid out.
        assertEquals(before - 1, signUps.getChildCount());

        // the next visit reads it gone
        activity = open("EXTRA_KEY_MINE_JOIN_RACE");
        levels = find(activity.getSupportFragmentManager(), WingsMineRaceListFragment.class).requireView().findViewById(R.id.rv_wings_race_center_list);
        row(levels, 1).findViewById(R.id.rl_wings_race_father_container).performClick();
        TestSupport.idle();
        // A fresh screen reads the level from the server again, so zero here shows the
        // cancellation was kept there.
        assertEquals(0, ((RecyclerView) row(levels, 1).findViewById(R.id.rv_race_common_child)).getAdapter().getItemCount());
        assertNull(shown(activity, "报名中"));
    }

    @Test
    public void raceVideosAreDeletedAndAPickedVideoIsUploaded() throws Exception {
        // setup() takes the activity through create, start and resume; the extras pick the video
        // list fragment, team "2" and the upload option.
        ActivityController<WingsActivity> screen = Robolectric.buildActivity(WingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), WingsActivity.class)
                .putExtra("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_WINGS_VIDEO_LIST").putExtra("EXTRA_KEY_WINGS_TEAM_ID", "2").putExtra("EXTRA_KEY_WINGS_UPLOAD_VIDEO", true)).setup();
        TestSupport.idle();
        WingsActivity activity = screen.get();
        // The list request carries the team id taken from the intent extra.
        assertEquals("2", server.lastRequest("club/match/matchdata/list.do").get("matchTeamId"));
        WingsVideoListFragment videos = find(activity.getSupportFragmentManager(), WingsVideoListFragment.class);
        RecyclerView list = videos.requireView().findViewById(R.id.rv_wings_race_video);
        assertEquals(2, list.getAdapter().getItemCount()); // this sign-up's two, not another club's
        // A long click on the first row opens the delete confirmation.
        row(list, 0).performLongClick();
        TestSupport.idle();
        clickInDialog(R.id.tv_wings_sure_dialog);
        // The first row's video has id "1", which the delete request sends.
        assertEquals("1", server.lastRequest("club/match/matchdata/del.do").get("id"));
        assertEquals(1, list.getAdapter().getItemCount()); // read again without it
        assertNotNull(TestSupport.findText(TestSupport.rowWith(list, "第二局"), "2021-05-30 21:40")); // its own date

        // Confirming the upload dialog with a name but no picked video shows the prompt and sends
        // no save request.
        videos.requireView().findViewById(R.id.qbtn_upload_race_video).performClick();
        TestSupport.idle();
        ((EditText) inDialog(R.id.et_wings_upload_video_name)).setText("决赛集锦");
        clickInDialog(R.id.tv_wings_sure_dialog);
        assertNotNull(shown(activity, "请选择视频"));
        // lastRequest gives null for an endpoint that was never called.
        assertNull(server.lastRequest("club/match/matchdata/save.do"));

        // The host's part: the gallery that PictureSelector opens hands back the picked file.
        File video = image();
        // The picked item has both a path and a real path set to the same file and is typed as an
        // mp4 video.
        LocalMedia picked = new LocalMedia();
        picked.setPath(video.getPath());
        picked.setRealPath(video.getPath());
        picked.setMimeType("video/mp4");
        // Registers a frame for this path at time 1, so a MediaMetadataRetriever reading the file
        // gets a 4 by 4 bitmap rather than none.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The fragment receives the same request code and result intent the gallery would return,
        // built by PictureSelector from the one picked item.
        videos.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        clickInDialog(R.id.tv_wings_sure_dialog);
        // Waits until the save request has reached the server; only then are its parameters read
        // and the looper idled for the refreshed list.
        TestSupport.awaitRequest("club/match/matchdata/save.do");

        assertEquals("2", server.lastRequest("club/match/matchdata/save.do").get("matchTeamId"));
        assertEquals("决赛集锦", server.lastRequest("club/match/matchdata/save.do").get("note"));
        TestSupport.idle();
        assertNotNull(TestSupport.findText(TestSupport.rowWith(list, "第二局"), "2021-05-30 21:40"));
        // The new row shows the upload day, formatted here as yyyy-MM-dd from the device clock
        // when the assert runs.
        assertNotNull(TestSupport.findText(TestSupport.rowWith(list, "决赛集锦"), new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        // the next upload asks for its own video again
        videos.requireView().findViewById(R.id.qbtn_upload_race_video).performClick();
        TestSupport.idle();
        ((EditText) inDialog(R.id.et_wings_upload_video_name)).setText("复盘");
        clickInDialog(R.id.tv_wings_sure_dialog);
        // The earlier pick is not reused, so the prompt appears again; this time it is looked for
        // in the latest dialog's window.
        assertNotNull(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择视频"));

        // Recreating the activity rebuilds the fragment from the same intent, so the team id and
        // the upload option must survive it.
        screen.recreate();
        TestSupport.idle();
        videos = find(screen.get().getSupportFragmentManager(), WingsVideoListFragment.class);
        assertNotNull(TestSupport.rowWith(videos.requireView().findViewById(R.id.rv_wings_race_video), "决赛集锦")); // the same team's videos
        assertEquals(android.view.View.VISIBLE, videos.requireView().findViewById(R.id.qbtn_upload_race_video).getVisibility()); // and its upload button
    }
}
