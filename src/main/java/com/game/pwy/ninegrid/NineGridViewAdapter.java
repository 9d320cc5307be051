/*
 * Supplies the context and image list that a NineGridView reads; subclasses override
 * onImageItemClick to react to taps, which do nothing by default.
 */
package com.game.pwy.ninegrid;

import android.content.Context;

import java.util.List;

/**
 * 九宫格的数据：要显示的图片，以及点击某张图片时做的事。
 */
public abstract class NineGridViewAdapter {

    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        // The list is kept by reference, so the grid picks up later changes to it only at the next
        // setAdapter or click.
        this.imageInfo = imageInfo;
    }

    /** 点击第 index 张图片。 */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }

    public Context getContext() {
        return context;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }
}
