// Stand-in for EasyFloat 1.3.x (com.lzf.easyfloat), which no registry here serves: a float shows the
// given layout over the creating activity's window (not a system overlay), at a location or gravity;
// it can be dragged, and is hidden, shown and found again by its tag.
package com.lzf.easyfloat

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.lzf.easyfloat.interfaces.OnInvokeView

class EasyFloat {

    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = HashMap<String, FloatHandle>()

        fun with(activity: Activity): Builder = Builder(activity)

        /**
         * One map holds every float in this stub, so hideAppFloat and showAppFloat reach a float
         * of any show pattern by its tag. EasyFloat's AppFloat calls reach only its system-window
         * floats.
         */
        fun hideAppFloat(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.setShowing(false)
        }

        fun showAppFloat(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.setShowing(true)
        }

        /** The float's own layout view, or null when no float has this tag. */
        fun getAppFloatView(tag: String? = null): View? = floats[tag ?: DEFAULT_TAG]?.contentView
    }

    class Builder(private val activity: Activity) {
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern = SidePattern.DEFAULT
        private var tag: String? = null
        private var location: Pair<Int, Int>? = null
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var widthMatch = false
        private var heightMatch = false
        private val filter = HashSet<Class<*>>()
        private var dragEnable = true
        private var animator: OnFloatAnimator? = null
        private val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        /** Both patterns show the float in the creating activity's window in this stand-in. */
        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        fun setTag(tag: String?) = apply { this.tag = tag }

        /** Top-left corner in the window, in px; wins over setGravity. */
        fun setLocation(x: Int, y: Int) = apply { location = Pair(x, y) }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        /** Activities in which the float stays hidden. */
        fun setFilter(vararg clazz: Class<*>) = apply { filter.addAll(clazz) }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun setAnimator(floatAnimator: OnFloatAnimator?) = apply { animator = floatAnimator }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.builder.builder() }

        /** Creates the float; a tag still held by a live float is refused through createResult. */
        fun show() {
            val key = tag ?: DEFAULT_TAG
            val existing = floats[key]
            if (existing != null && !existing.isHostGone()) {
                callbacks.builder.createdResult?.invoke(false, "Tag $key already exists", null)
                return
            }
            existing?.remove()
            if (layoutId == 0) {
                callbacks.builder.createdResult?.invoke(false, "No layout set", null)
                return
            }
            val window = FloatWindow(activity, this)
            floats[key] = window
            invokeView?.invoke(window.contentView)
            callbacks.builder.createdResult?.invoke(true, null, window.contentView)
            // The filter is checked only once in this stub, against the creating activity as the
            // float is made. EasyFloat checks it each time an activity comes to the front.
            window.setShowing(!filter.contains(activity.javaClass))
        }

        private inner class FloatWindow(val host: Activity, builder: Builder) : FloatHandle {
            val container = DragFrame(host)
            override val contentView: View = LayoutInflater.from(host).inflate(builder.layoutId, container, false)

            init {
                val lp = FrameLayout.LayoutParams(
                    if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val at = location
                if (at != null) {
                    lp.gravity = Gravity.START or Gravity.TOP
                    lp.leftMargin = at.first
                    lp.topMargin = at.second
                } else {
                    lp.gravity = gravity
                    lp.leftMargin = offsetX
                    lp.topMargin = offsetY
                }
                container.addView(contentView)
                container.visibility = View.GONE
                (host.window.decorView as ViewGroup).addView(container, lp)
            }

            override fun isHostGone() = host.isFinishing || host.isDestroyed

            override fun remove() {
                (container.parent as? ViewGroup)?.removeView(container)
                callbacks.builder.dismiss?.invoke()
            }

            override fun setShowing(showing: Boolean) {
                if (showing == (container.visibility == View.VISIBLE)) {
                    return
                }
                if (showing) {
                    container.visibility = View.VISIBLE
                    animator?.enterAnim(container)?.start()
                    callbacks.builder.show?.invoke(contentView)
                } else {
                    container.visibility = View.GONE
                    callbacks.builder.hide?.invoke(contentView)
                }
            }

            /** Moves with the finger once it has gone past the touch slop; clicks still reach the layout. */
            inner class DragFrame(context: Context) : FrameLayout(context) {
                private val slop = ViewConfiguration.get(context).scaledTouchSlop
                private var downX = 0f
                private var downY = 0f
                private var lastX = 0f
                private var lastY = 0f
                private var dragging = false

                override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
                    // Once this frame intercepts, or when no child takes the down event,
                    // onInterceptTouchEvent is no longer called, so touchEvent here misses the
                    // rest of that gesture. EasyFloat reports every touch event.
                    callbacks.builder.touchEvent?.invoke(contentView, ev)
                    when (ev.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = ev.rawX; downY = ev.rawY; lastX = downX; lastY = downY
                            dragging = false
                        }
                        MotionEvent.ACTION_MOVE -> if (dragEnable && !dragging &&
                            (Math.abs(ev.rawX - downX) > slop || Math.abs(ev.rawY - downY) > slop)
                        ) {
                            dragging = true
                        }
                    }
                    return dragging
                }

                override fun onTouchEvent(ev: MotionEvent): Boolean {
                    // If no child of the layout takes the down event, super returns false here for
                    // this non-clickable frame, so such a float cannot be dragged in this stub,
                    // unlike EasyFloat.
                    if (!dragging) return super.onTouchEvent(ev)
                    val lp = layoutParams as FrameLayout.LayoutParams
                    when (ev.actionMasked) {
                        MotionEvent.ACTION_MOVE -> {
                            lp.gravity = Gravity.START or Gravity.TOP
                            lp.leftMargin = (left + (ev.rawX - lastX)).toInt()
                            lp.topMargin = (top + (ev.rawY - lastY)).toInt()
                            lastX = ev.rawX; lastY = ev.rawY
                            layoutParams = lp
                            callbacks.builder.drag?.invoke(contentView, ev)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            dragging = false
                            val parentWidth = (parent as? View)?.width ?: 0
                            // Only RESULT_HORIZONTAL acts in this stub, and it jumps to the nearer
                            // edge at once. EasyFloat animates its snaps and also applies its
                            // other side patterns.
                            if (sidePattern == SidePattern.RESULT_HORIZONTAL && parentWidth > 0) {
                                lp.leftMargin = if (left + width / 2 < parentWidth / 2) 0 else parentWidth - width
                                layoutParams = lp
                            }
                            callbacks.builder.dragEnd?.invoke(contentView)
                        }
                    }
                    return true
                }
            }
        }
    }

    private interface FloatHandle {
        val contentView: View
        fun setShowing(showing: Boolean)
        fun isHostGone(): Boolean
        fun remove()
    }
}
