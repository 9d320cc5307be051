package com.game.pwy.utils.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.game.pwy.mvp.ui.activity.VideoDetailsActivity;

import java.util.ArrayList;

/**
 * Opens the video detail screen on a list of posts, growing out of the tapped view.
 * Extras: "EXTRA_KEY_VIDEO_LIST" (ArrayList of MainVideoBean), "EXTRA_KEY_VIDEO_INDEX" (the post to
 * start at) and "EXTRA_KEY_VIDEO_TIME_STAMP" (the time of the list's page, 0 when not given). The
 * screen gives its video view the transition name "video_shared_view".
 */
public class IntentUtil {

    public static void gotoVideoDetailsActivity(Activity activity, ArrayList<MainVideoBean> videoList, int index, View sharedView) {
        gotoVideoDetailsActivity(activity, videoList, index, 0L, sharedView);
    }

    public static void gotoVideoDetailsActivity(Activity activity, ArrayList<MainVideoBean> videoList, int index, long timeStamp, View sharedView) {
        Intent intent = new Intent(activity, VideoDetailsActivity.class);
        intent.putExtra("EXTRA_KEY_VIDEO_LIST", videoList);
        intent.putExtra("EXTRA_KEY_VIDEO_INDEX", index);
        intent.putExtra("EXTRA_KEY_VIDEO_TIME_STAMP", timeStamp);
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, "video_shared_view").toBundle());
    }
}
