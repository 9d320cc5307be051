// Stand-in for VoicePlayClickListener (com.ilike.voicerecorder), which no registry here serves: plays a
// voice file or URL with MediaPlayer, one at a time (a new play stops the one before), and runs the
// image's AnimationDrawable while it plays.
package com.ilike.voicerecorder.widget;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.widget.ImageView;

import java.io.IOException;

public class VoicePlayClickListener {

    private static VoicePlayClickListener sCurrentPlayListener;

    private final ImageView mVoiceIconView;
    private final Activity mActivity;
    private MediaPlayer mMediaPlayer;

    public VoicePlayClickListener(ImageView voiceIconView, Activity activity) {
        mVoiceIconView = voiceIconView;
        mActivity = activity;
    }

    /** Plays a local file. */
    public void playVoice(String filePath) {
        play(filePath, false);
    }

    /** Plays from a URL once it has buffered. */
    public void playUrlVoice(String url) {
        play(url, true);
    }

    private void play(String source, boolean stream) {
        if (source == null || source.isEmpty()) {
            return;
        }
        if (sCurrentPlayListener != null) {
            sCurrentPlayListener.stopPlayVoice();
        }
        sCurrentPlayListener = this;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mMediaPlayer.setOnCompletionListener(mp -> stopPlayVoice());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlayVoice();
            return true;
        });
        try {
            mMediaPlayer.setDataSource(source);
            if (stream) {
                mMediaPlayer.setOnPreparedListener(mp -> startPlaying());
                mMediaPlayer.prepareAsync();
            } else {
                mMediaPlayer.prepare();
                startPlaying();
            }
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            stopPlayVoice();
        }
    }

    private void startPlaying() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mActivity != null && mActivity.isFinishing()) {
            stopPlayVoice();
            return;
        }
        mMediaPlayer.start();
        Drawable drawable = mVoiceIconView == null ? null : mVoiceIconView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /** Stops and releases the player and the icon animation. */
    private void stopPlayVoice() {
        Drawable drawable = mVoiceIconView == null ? null : mVoiceIconView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (sCurrentPlayListener == this) {
            sCurrentPlayListener = null;
        }
    }
}
