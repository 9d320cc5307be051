// Stand-in for PagerGridLayoutManager (com.gcssloop.widget), which no registry here serves:
// after a drag or fling, settles a PagerGridLayoutManager on a whole page (a fling moves one page).
package com.gcssloop.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[2];
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int[] start = manager.getPageStart(manager.getPosition(targetView));
        return new int[]{start[0] - manager.getOffsetX(), start[1] - manager.getOffsetY()};
    }

    /** The first item of the page that covers most of the view. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = Math.round(currentPage(manager));
        return manager.findViewByPosition(page * manager.getOnePageSize());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = (int) Math.floor(currentPage(manager));
        // Unlike the library, where a fling must pass a threshold set by setFlingThreshold to
        // change page, any positive velocity here moves one page forward.
        if (velocity > 0) {
            page++;
        }
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        return page * manager.getOnePageSize();
    }

    private static float currentPage(PagerGridLayoutManager manager) {
        if (manager.canScrollHorizontally()) {
            return manager.getPageWidth() == 0 ? 0 : manager.getOffsetX() / (float) manager.getPageWidth();
        }
        return manager.getPageHeight() == 0 ? 0 : manager.getOffsetY() / (float) manager.getPageHeight();
    }
}
