package com.game.pwy.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider between the rows of a vertical list (orientation 0), or between the columns of a
 * horizontal one (any other orientation), drawn with drawable or else in a solid colour.
 * Callers name the thickness size, divideHeight or dividerHeight, and the colour color,
 * divideColor, dividerColor or decolor; the first one given is used (default 1px, transparent).
 */
class RecycleViewDivide(
    private val orientation: Int = 0,
    private val drawable: Drawable? = null,
    size: Int? = null,
    color: Int? = null,
    divideHeight: Int? = null,
    divideColor: Int? = null,
    dividerHeight: Int? = null,
    dividerColor: Int? = null,
    decolor: Int? = null
) : RecyclerView.ItemDecoration() {
    private val thickness = size ?: divideHeight ?: dividerHeight ?: 1
    private val paint = Paint().apply { this.color = color ?: divideColor ?: dividerColor ?: decolor ?: 0 }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == 0) outRect.set(0, 0, 0, thickness) else outRect.set(0, 0, thickness, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val bounds = if (orientation == 0) Rect(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + thickness)
            else Rect(child.right, parent.paddingTop, child.right + thickness, parent.height - parent.paddingBottom)
            drawable?.apply { setBounds(bounds); draw(c) } ?: c.drawRect(bounds, paint)
        }
    }
}
