// Stand-in for EasyFloat 1.3.x (com.lzf.easyfloat), which no registry here serves:
// hands over the float's inflated layout.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
