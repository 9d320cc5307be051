/*
 * Supplies a nine-grid image view and opens the full-screen image browser when a cell is tapped.
 * The constructor copies each ImageInfo's large-image URL into an array once. onImageItemClick
 * passes those URLs, the tapped index and the video bean to JBrowseImgActivity.
 */
package com.game.pwy.mvp.ui.adapter;

import android.content.Context;

import com.game.pwy.ninegrid.ImageInfo;
import com.game.pwy.ninegrid.NineGridView;
import com.game.pwy.ninegrid.NineGridViewAdapter;
import com.game.pwy.utils.browse.JBrowseImgActivity;
import com.game.pwy.utils.video.MainVideoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NineGridIvAdapter extends NineGridViewAdapter {
    private String[] mPaths;
    private MainVideoBean mainVideoBean;

    public NineGridIvAdapter(Context context, List<ImageInfo> list, MainVideoBean mainVideoBean) {
        super(context, list);
        // The URLs are captured at construction, so entries added to the list later never reach
        // the browser.
        mPaths = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mPaths[i] = list.get(i).bigImageUrl;
        }
        this.mainVideoBean = mainVideoBean;
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView view, int index, List<ImageInfo> list) {
        // A new ArrayList is built on every tap, so the browser gets its own list and cannot
        // change mPaths.
        JBrowseImgActivity.start(context, new ArrayList<>(Arrays.asList(mPaths)), index, mainVideoBean);
    }
}
