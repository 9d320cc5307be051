/*
 * Inflates its layout into itself and keeps four child views. startSpeak and stopSpeak post their
 * change to the view's queue, so they run later on the UI thread. The other methods change views
 * immediately, so on Android they must be called on the UI thread.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.game.pwy.R;

/**
 * 麦位头像：用户头像，讲话时外圈亮起，另有锁麦和闭麦标记。讲话状态可以从任何线程设置。
 */
public class CustomDynamicAvatar extends FrameLayout {
    private final View speakingRing;
    private final ImageView userImg;
    private final View lockMark;
    private final View muteMark;

    public CustomDynamicAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_dynamic_avatar, this, true);
        speakingRing = findViewById(R.id.view_dynamic_avatar_speaking);
        userImg = findViewById(R.id.iv_dynamic_avatar_user);
        lockMark = findViewById(R.id.view_dynamic_avatar_lock);
        muteMark = findViewById(R.id.view_dynamic_avatar_mute);
    }

    public ImageView getUserImg() {
        return userImg;
    }

    public void startSpeak() {
        // Posted changes run in the order they are posted, so startSpeak followed by stopSpeak
        // leaves the ring hidden.
        post(() -> speakingRing.setVisibility(VISIBLE));
    }

    public void stopSpeak() {
        // INVISIBLE keeps the ring's space in the layout.
        post(() -> speakingRing.setVisibility(INVISIBLE));
    }

    /**
     * 麦位上的人离开：清掉头像、讲话光环和闭麦标记。
     */
    public void micDelUser() {
        // The lock mark is left as it is, so a locked seat stays marked after its user leaves.
        userImg.setImageDrawable(null);
        muteMark.setVisibility(GONE);
        // The ring is hidden through a post, so it disappears slightly after the avatar is
        // cleared.
        stopSpeak();
    }

    public void lockMic() {
        lockMark.setVisibility(VISIBLE);
    }

    public void bankMic() {
        muteMark.setVisibility(VISIBLE);
    }

    public void unBankMic() {
        muteMark.setVisibility(GONE);
    }
}
