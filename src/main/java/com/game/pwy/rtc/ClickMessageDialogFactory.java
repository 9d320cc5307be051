/*
 * Builds a full-width dialog anchored to the bottom of the screen for one tapped chat message.
 * Callers set the sender's portrait, name, seat text, whether the message is their own, whether
 * the sender is on a seat, and a listener, in any order, before the dialog is shown. Each time the
 * dialog shows, it fills its views and rebuilds its buttons from the fields as they are at that
 * moment. Each button then reports its own label to the listener.
 */
package com.game.pwy.rtc;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.game.pwy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主持人点一条聊天消息时的底部弹框：发送者的头像、昵称、身份和操作按钮。点自己的消息只能删除；
 * 点别人的消息可以连麦（不在麦位上时）、发消息、锁麦、踢出房间和删除消息。按钮的文字即回调给监听者的文字。
 */
public class ClickMessageDialogFactory {
    private boolean self;
    /**
     * This is only ever set to true, so once a sender is marked as on a seat, every dialog this
     * instance builds hides the connect button.
     */
    private boolean onMic;
    private String portrait;
    private String userName;
    private String micPosition;
    /**
     * The listener is read at click time, not when the buttons are built, so replacing it later
     * still takes effect; a null listener makes clicks do nothing.
     */
    private OnDialogButtonListClickListener listener;

    public void setClickType(boolean self) {
        this.self = self;
    }

    /**
     * 发送者在麦位上。
     */
    public void setMicPositionIsGong() {
        onMic = true;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMicPosition(String micPosition) {
        this.micPosition = micPosition;
    }

    public void setOnDialogButtonListClickListener(OnDialogButtonListClickListener listener) {
        this.listener = listener;
    }

    /**
     * 弹框在显示时才填内容，所以 build 之后设置的头像、昵称和监听都会生效。
     */
    public Dialog buildDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_room_click_message, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnShowListener(d -> {
            GlideManager.getInstance().setUrlImage(activity, portrait, (ImageView) view.findViewById(R.id.iv_click_message_portrait));
            ((TextView) view.findViewById(R.id.tv_click_message_name)).setText(userName);
            ((TextView) view.findViewById(R.id.tv_click_message_mic_position)).setText(micPosition);
            LinearLayout buttons = view.findViewById(R.id.ll_click_message_buttons);
            // Clears the old buttons so that showing the same dialog again does not append a
            // second set.
            buttons.removeAllViews();
            for (String label : buttonLabels(activity)) {
                TextView button = new TextView(activity);
                button.setText(label);
                button.setGravity(Gravity.CENTER);
                // These values are raw pixels, not dp, because setPadding takes pixel values.
                button.setPadding(0, 24, 0, 24);
                button.setTextColor(ContextCompat.getColor(activity, R.color.common_text_dark_color));
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(label);
                    }
                });
                buttons.addView(button);
            }
        });
        return dialog;
    }

    /**
     * Labels come from string resources, so the listener matches on localized text. For another
     * user's message, off a seat gives five buttons (connect, message, lock, kick, delete) and on
     * a seat gives four. The host's own message gives only delete, which always comes last.
     */
    private List<String> buttonLabels(Activity activity) {
        List<String> labels = new ArrayList<>();
        if (!self) {
            if (!onMic) {
                labels.add(activity.getString(R.string.connect_speak));
            }
            labels.add(activity.getString(R.string.send_message));
            labels.add(activity.getString(R.string.lock_wheet_speak));
            labels.add(activity.getString(R.string.go_out_room));
        }
        labels.add(activity.getString(R.string.delete_message));
        return labels;
    }
}
