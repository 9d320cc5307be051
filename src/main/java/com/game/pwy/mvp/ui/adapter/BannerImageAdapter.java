/*
 * Loads each banner page's image URL into that page's image view through Glide, center-cropped.
 * The URL list given to the constructor goes straight to the base banner adapter.
 */
package com.game.pwy.mvp.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 轮播图适配器：每页一张图片，用 Glide 按地址居中裁剪加载。
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<String> {

    public BannerImageAdapter(List<String> imageUrls) {
        super(imageUrls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // The request is scoped to the screen that holds the item view.
        Glide.with(holder.itemView)
                .load(url)
                .transform(new CenterCrop())
                .into(holder.imageView);
    }
}
