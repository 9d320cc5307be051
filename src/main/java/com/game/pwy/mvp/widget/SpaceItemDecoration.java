/*
 * Item offsets for a two-column staggered grid that spread a fixed space so the outer edges and
 * the column gap come out equal.
 */
package com.game.pwy.mvp.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 两列瀑布流的间距：每项四周留出 space，两列之间各让一半；占满整行的项（如头部）不留间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            if (lp.isFullSpan()) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // An even span index is the left column. With space 20, the left column gets 20 left
            // and 10 right, and the right column gets 10 and 20, so the middle gap adds up to 20.
            // Top is never set, so vertical gaps come from the bottom offset alone.
            boolean left = lp.getSpanIndex() % 2 == 0;
            outRect.left = left ? space : space / 2;
            outRect.right = left ? space / 2 : space;
        } else {
            // For other layout managers, the full space goes on both sides.
            outRect.left = space;
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
