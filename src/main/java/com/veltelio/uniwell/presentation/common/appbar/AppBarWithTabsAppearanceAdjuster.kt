/*
 * Tints an app bar that has tabs by blending two colors as it scrolls, and hands each blended
 * color to a callback the caller supplies. attach stores the bar and the callback, then drives
 * updateColor from two sources: the bar's offset flow, collected in the given scope, and a scroll
 * behavior placed on an empty view that attach adds to the bar's CoordinatorLayout parent.
 * onDestroy drops the bar and swaps in a no-op callback. updateColor dereferences the bar with !!,
 * so it needs attach first and must not run after onDestroy.
 */
package com.veltelio.uniwell.presentation.common.appbar

import android.animation.ArgbEvaluator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.unimeal.android.R
import extensions.resolveColor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.material.offsetChanges

class AppBarWithTabsAppearanceAdjuster : DefaultLifecycleObserver {

    private val argbEvaluator = ArgbEvaluator()

    private var isActive: Boolean = true
    private var appBarLayout: AppBarLayout? = null
    /**
     * Lets the color reset to 0f be sent once when the shift drops below the tab height, not on
     * every offset event.
     */
    private var verticalOffsetHandled: Boolean = false
    private var colorCallback: (Int) -> Unit = DefaultIntCallback.instance

    /**
     * A fraction of 0 gives colorBlack5, 1 gives colorBlack0, and values between blend each ARGB
     * channel linearly.
     */
    fun updateColor(fraction: Float) {
        appBarLayout!!.apply {
            val startColor = resolveColor(R.color.colorBlack5, context)
            val endColor = resolveColor(R.color.colorBlack0, context)
            colorCallback(argbEvaluator.evaluate(fraction, startColor, endColor) as Int)
        }
    }

    fun attach(barLayout: AppBarLayout, scope: LifecycleCoroutineScope, colorCallback: (Int) -> Unit) {
        appBarLayout = barLayout
        this.colorCallback = colorCallback
        isActive = true
        verticalOffsetHandled = false
        barLayout.offsetChanges().onEach { verticalOffset ->
            val totalShift = (barLayout.context.resources.getDimensionPixelSize(R.dimen.common_app_bar_height) - barLayout.totalScrollRange + verticalOffset).coerceAtLeast(0)

            if (totalShift >= barLayout.context.resources.getDimensionPixelSize(R.dimen.common_app_bar_tabs_height)) {
                // A shift of 60 against a height of 100 gives a fraction of 0.6.
                updateColor(totalShift / barLayout.context.resources.getDimensionPixelSize(R.dimen.common_app_bar_height).toFloat())
                verticalOffsetHandled = true
            } else {
                if (verticalOffsetHandled) {
                    updateColor(0f)
                    verticalOffsetHandled = false
                }
            }
        }.launchIn(scope)

        // An empty child of the coordinator carries the behavior that reports vertical scrolling
        val emptyView = FrameLayout(barLayout.context)
        (barLayout.parent as CoordinatorLayout).addView(emptyView)

        val behavior = VerticalScrollListenerBehavior(barLayout.context) { deltaY ->
            val layout = appBarLayout
            // The positive-range check keeps the division below from dividing by zero when the bar
            // cannot scroll.
            if (isActive && layout != null && layout.totalScrollRange > 0) {
                // A range of 50 and a deltaY of -25 give a fraction of 0.5.
                val fraction = (layout.totalScrollRange + deltaY).toFloat() / layout.totalScrollRange.toFloat()
                updateColor(fraction)
            }
        }

        (emptyView.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appBarLayout = null
        colorCallback = ClearedIntCallback.instance
    }

    private class DefaultIntCallback : (Int) -> Unit {
        override fun invoke(p1: Int) = Unit

        companion object {
            val instance = DefaultIntCallback()
        }
    }

    private class ClearedIntCallback : (Int) -> Unit {
        override fun invoke(p1: Int) = Unit

        companion object {
            val instance = ClearedIntCallback()
        }
    }
}
