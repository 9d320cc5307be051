/*
 * ViewPager adapter that creates one full-page ImageView per picture when the pager asks for it
 * and removes the view when the page is destroyed; the view itself is the page key. Each view gets
 * a click listener for taps and a touch listener that follows vertical drags by raw screen
 * position. Both report to the shared callback.
 */
package com.game.pwy.utils.browse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the image viewer, one picture each. A tap reports onPhotoClick; dragging a picture
 * up or down moves it and reports onDrag(translationY, share of the page height), and letting go
 * puts it back and reports onDragFinish.
 */
public class PhotoPreviewAdapter extends PagerAdapter {

    public interface PhotoCallback {
        void onPhotoClick();

        void onDrag(float translationY, float percentComplete);

        void onDragFinish();
    }

    private final Activity activity;
    private final List<PhotoInfo> photos;
    private final PhotoCallback callback;

    public PhotoPreviewAdapter(Activity activity, List<PhotoInfo> photos, PhotoCallback callback) {
        this.activity = activity;
        this.photos = photos;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(photos.get(position).getPhotoPath()).into(imageView);
        imageView.setOnClickListener(v -> callback.onPhotoClick());
        // A one-element array lets the touch lambda keep the down position between events, because
        // a lambda cannot reassign a captured local variable.
        float[] downY = new float[1];
        imageView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY[0] = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationY(event.getRawY() - downY[0]);
                    // Progress is the drag distance divided by the container height, capped at 1;
                    // Math.max(1, ...) avoids dividing by zero before layout. Dragging 480px on a
                    // 1920px page gives 0.25.
                    callback.onDrag(v.getTranslationY(), Math.min(1f, Math.abs(v.getTranslationY()) / Math.max(1, container.getHeight())));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Any nonzero offset counts as a drag. Returning true then consumes the up
                    // event, so the view's own touch handling never turns it into a tap. An
                    // undragged touch returns false, and the click goes through.
                    boolean dragged = v.getTranslationY() != 0;
                    v.setTranslationY(0);
                    if (dragged) {
                        callback.onDragFinish();
                        return true;
                    }
                    break;
            }
            return false;
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
