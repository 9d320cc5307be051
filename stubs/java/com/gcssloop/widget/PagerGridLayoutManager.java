// Stand-in for PagerGridLayoutManager (com.gcssloop.widget), which no registry here serves:
// lays items out in pages of rows x columns cells (row by row inside a page), the pages side by side
// (HORIZONTAL) or one under another (VERTICAL), and scrolls across them.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library, which also offers page calls such as prePage, nextPage and
 * smoothScrollToPage and reports page count and selection to a PageListener, this stub scrolls
 * only by offset or by position.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private int mOffsetX;
    private int mOffsetY;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
    }

    int getOnePageSize() {
        return mRows * mColumns;
    }

    int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int getOffsetX() {
        return mOffsetX;
    }

    int getOffsetY() {
        return mOffsetY;
    }

    int getPageCount() {
        return (getItemCount() + getOnePageSize() - 1) / getOnePageSize();
    }

    /** Where the first cell of the page holding position starts: {x, y} in the scrolled content. */
    int[] getPageStart(int position) {
        int page = position / getOnePageSize();
        return mOrientation == HORIZONTAL ? new int[]{page * getPageWidth(), 0} : new int[]{0, page * getPageHeight()};
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Rect itemRect(int position) {
        int itemWidth = getPageWidth() / mColumns;
        int itemHeight = getPageHeight() / mRows;
        int page = position / getOnePageSize();
        int index = position % getOnePageSize();
        int left = (index % mColumns) * itemWidth;
        int top = (index / mColumns) * itemHeight;
        if (mOrientation == HORIZONTAL) {
            left += page * getPageWidth();
        } else {
            top += page * getPageHeight();
        }
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = mOffsetY = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        mOffsetX = Math.max(0, Math.min(mOffsetX, maxOffsetX()));
        mOffsetY = Math.max(0, Math.min(mOffsetY, maxOffsetY()));
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(mOffsetX, mOffsetY, mOffsetX + getPageWidth(), mOffsetY + getPageHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + rect.left - mOffsetX;
            int top = getPaddingTop() + rect.top - mOffsetY;
            layoutDecorated(child, left, top, left + rect.width(), top + rect.height());
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int maxOffsetX() {
        return mOrientation == HORIZONTAL ? Math.max(0, (getPageCount() - 1) * getPageWidth()) : 0;
    }

    private int maxOffsetY() {
        return mOrientation == VERTICAL ? Math.max(0, (getPageCount() - 1) * getPageHeight()) : 0;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mOffsetX + dx, maxOffsetX()));
        int consumed = target - mOffsetX;
        mOffsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mOffsetY + dy, maxOffsetY()));
        int consumed = target - mOffsetY;
        mOffsetY = target;
        fill(recycler);
        return consumed;
    }

    /** Shows the page that holds position. */
    @Override
    public void scrollToPosition(int position) {
        int[] start = getPageStart(position);
        mOffsetX = start[0];
        mOffsetY = start[1];
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] start = getPageStart(targetPosition);
        return new PointF(Integer.signum(start[0] - mOffsetX), Integer.signum(start[1] - mOffsetY));
    }
}
