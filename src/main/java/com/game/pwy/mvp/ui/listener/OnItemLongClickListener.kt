/*
 * Long-press callback that receives a nullable ViewHolder, an int position and a nullable View.
 */
package com.game.pwy.mvp.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 长按listener
 */

interface OnItemLongClickListener {
    fun onItemLongClick(holder: RecyclerView.ViewHolder?, position: Int, v: View?)
}
