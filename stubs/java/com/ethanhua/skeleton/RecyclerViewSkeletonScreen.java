// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves:
// while shown, the RecyclerView holds count placeholder rows of the given layout (pulsing when
// shimmer is on, not scrollable when frozen); hide() puts the real adapter back.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library, whose skeleton screen also has its own show() call, this stub puts the
 * skeleton adapter in place as soon as Builder.show() builds it.
 */
public class RecyclerViewSkeletonScreen {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;
    private final boolean mFrozen;
    /** Swallows every touch while a frozen skeleton shows. */
    private final RecyclerView.OnItemTouchListener mBlockTouch = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull android.view.MotionEvent e) {
            return true;
        }
    };

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        mFrozen = builder.mFrozen;
        mRecyclerView.setAdapter(new SkeletonAdapter(builder));
        if (mFrozen) {
            // The library freezes the layout with setLayoutFrozen, which also stops scrolls
            // started from code; this stub only intercepts touches, so calls such as
            // scrollToPosition still move the list.
            mRecyclerView.addOnItemTouchListener(mBlockTouch);
        }
    }

    public void hide() {
        if (mFrozen) {
            mRecyclerView.removeOnItemTouchListener(mBlockTouch);
        }
        mRecyclerView.setAdapter(mActualAdapter);
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter mActualAdapter;
        private boolean mShimmer = true;
        private int mAngle = 20;
        private boolean mFrozen = true;
        private int mDuration = 1000;
        private int mCount = 10;
        /**
         * Unlike the library, which falls back to its own default row layout, this stub has no
         * default: without load() the id stays 0 and inflating it throws.
         */
        private int mItemResID;

        public Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        /** The adapter hide() puts back. */
        public Builder adapter(RecyclerView.Adapter adapter) {
            mActualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            mShimmer = shimmer;
            return this;
        }

        /** Slant of the shimmer's light band; the plain pulse here has none, so it is only kept. */
        public Builder angle(int angle) {
            mAngle = angle;
            return this;
        }

        /** Whether the RecyclerView stays still while the skeleton shows. */
        public Builder frozen(boolean frozen) {
            mFrozen = frozen;
            return this;
        }

        /** Length in ms of one shimmer pulse. */
        public Builder duration(int duration) {
            mDuration = duration;
            return this;
        }

        public Builder count(int count) {
            mCount = count;
            return this;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            mItemResID = skeletonLayoutResID;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            return new RecyclerViewSkeletonScreen(this);
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Builder mBuilder;

        SkeletonAdapter(Builder builder) {
            mBuilder = builder;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mBuilder.mItemResID, parent, false);
            if (mBuilder.mShimmer) {
                // The library wraps each row in a shimmer layout that sweeps a light band across
                // it; this stub only fades the row's alpha from 1 to 0.4 and back.
                ObjectAnimator pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f);
                pulse.setDuration(mBuilder.mDuration);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NonNull View v) {
                        pulse.start();
                    }

                    @Override
                    public void onViewDetachedFromWindow(@NonNull View v) {
                        pulse.cancel();
                    }
                });
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mBuilder.mCount;
        }
    }
}
