// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// a divider of a vertical list: a gap of dividerHeight (or space) pixels below every item but the last, painted
// in dividerColor (or Color).
package com.haife.mcas.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecycleViewDivide(
    Color: Int = android.graphics.Color.TRANSPARENT,
    space: Int = 0,
    dividerColor: Int = Color,
    private val dividerHeight: Int = space
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) < state.itemCount - 1) {
                canvas.drawRect(
                    parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + dividerHeight).toFloat(), paint
                )
            }
        }
    }
}
