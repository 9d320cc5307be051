// Stand-in for EasyFloat 1.3.x (com.lzf.easyfloat), which no registry here serves:
// the animation a float plays when it shows (null: none).
package com.lzf.easyfloat.interfaces

import android.animation.Animator
import android.view.View

interface OnFloatAnimator {
    fun enterAnim(view: View): Animator?
}
