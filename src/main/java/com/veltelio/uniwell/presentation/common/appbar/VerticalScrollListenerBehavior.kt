/*
 * Calls a callback when a vertical nested scroll starts on the child, and otherwise keeps the
 * stock AppBarLayout scrolling-view behavior. It does not call the callback on each scroll step.
 */
package com.veltelio.uniwell.presentation.common.appbar

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.monetization.ClickCallbackDispatcher
import com.google.android.material.appbar.AppBarLayout

internal class VerticalScrollListenerBehavior(
    context: Context,
    val onVerticalScrolled: ClickCallbackDispatcher
) : AppBarLayout.ScrollingViewBehavior(context, null) {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // The check is equality, so a scroll start that reports both axes does not trigger the
        // callback.
        if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            onVerticalScrolled()
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }
}
