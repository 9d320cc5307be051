/*
 * A serializable holder for one grid image: the thumbnail URL drawn in the grid and the
 * large-image URL, with public fields alongside the accessors.
 */
package com.game.pwy.ninegrid;

import java.io.Serializable;

/**
 * 九宫格里一张图片的缩略图地址和大图地址。
 */
public class ImageInfo implements Serializable {

    public String thumbnailUrl;
    public String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
