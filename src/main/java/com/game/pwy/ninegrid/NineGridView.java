/*
 * Lays out up to nine thumbnails taken from an adapter. setAdapter builds one ImageView per image,
 * picks the column and row counts and starts Glide loads. onMeasure derives a square cell from the
 * width, and onLayout places children row by row with the stored counts and cell size. A click
 * goes back to the adapter with the tapped index.
 */
package com.game.pwy.ninegrid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 九宫格图片：最多显示 9 张，一张时单独放大显示，四张时排成 2×2，其余每行 3 张；
 * 用 Glide 加载缩略图，点击时交给适配器的 onImageItemClick。
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;

    private final int mGridSpacing;
    private NineGridViewAdapter mAdapter;
    private int mColumnCount;
    private int mRowCount;
    private int mGridWidth;
    private int mGridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp gap between cells, in pixels.
        mGridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        // Lists longer than nine are cut at nine; a null or empty list hides the view.
        int count = imageInfo == null ? 0 : Math.min(imageInfo.size(), MAX_SIZE);
        removeAllViews();
        if (count == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Columns: 4 images give 2 (a 2×2 grid), 1 to 3 images give that count, and any other
        // count gives 3. Rows use ceiling division, for example 5 images: (5 + 2) / 3 = 2 rows.
        mColumnCount = count == 4 ? 2 : Math.min(count, 3);
        mRowCount = (count + mColumnCount - 1) / mColumnCount;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            final int index = i;
            // Reads the adapter's list at click time and passes all of it, including entries past
            // the ninth.
            imageView.setOnClickListener(v -> mAdapter.onImageItemClick(mAdapter.getContext(), this, index, mAdapter.getImageInfo()));
            addView(imageView);
            Glide.with(imageView).load(imageInfo.get(i).getThumbnailUrl()).centerCrop().into(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (getChildCount() > 0 && totalWidth > 0) {
            // 每格按三列宽度计算；一张图时占三分之二宽，显示成大一些的方图。
            int cell = (totalWidth - mGridSpacing * 2) / 3;
            // Example: content width 309 and gap 3 give cell (309 − 6) / 3 = 101; a single image
            // gets 2 × 101 + 3 = 205, the span of two cells and one gap.
            mGridWidth = getChildCount() == 1 ? cell * 2 + mGridSpacing : cell;
            mGridHeight = mGridWidth;
            // Counts rows only, for example 2 rows of 101 give 2 × 101 + 3 = 205 plus padding; the
            // height stays 0 when there are no children or no width.
            height = mGridHeight * mRowCount + mGridSpacing * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        // The width is always taken from the spec, whatever its mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            // With 4 images in 2 columns, image 3 goes to row 1, column 1.
            int left = getPaddingLeft() + (mGridWidth + mGridSpacing) * column;
            int top = getPaddingTop() + (mGridHeight + mGridSpacing) * row;
            child.layout(left, top, left + mGridWidth, top + mGridHeight);
        }
    }
}
