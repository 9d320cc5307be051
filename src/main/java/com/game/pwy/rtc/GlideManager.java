/*
 * A single shared instance loads an image URL into an ImageView through Glide with center-crop.
 * The message dialog uses it for the sender's portrait.
 */
package com.game.pwy.rtc;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 加载麦位头像。
 */
public class GlideManager {
    private static final GlideManager INSTANCE = new GlideManager();

    public static GlideManager getInstance() {
        return INSTANCE;
    }

    public void setUrlImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
