/*
 * Single-method callback that receives a target id together with an ImageView.
 */
package com.game.pwy.listener;

import android.widget.ImageView;

public interface AddFollowListener {
    void addFollow(String targetId, ImageView imageView);
}
