package common.appbar

import android.animation.ArgbEvaluator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.veltelio.uniwell.presentation.R
import com.veltelio.uniwell.presentation.common.appbar.VerticalScrollListenerBehavior
import com.google.android.material.appbar.AppBarLayout
import app.ui2.ResourceUtils
import kotlin.math.abs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.material.offsetChanges

class AppBarWithTabsAppearanceAdjuster : DefaultLifecycleObserver {

    private val argbEvaluator = ArgbEvaluator()
    private var appbarLayout: AppBarLayout? = null
    private var onColorCalculated: (Int) -> Unit = {}
    var isEnabled : Boolean = true

    var isCollapsed: Boolean = false
        private set

    private fun applyColor(fraction: Float) {
        // Must only run after initialize and before onDestroy, since the layout reference is
        // force-unwrapped.
        val context = appbarLayout!!.context

        val colorInitial = ResourceUtils.getColor(context, R.color.white_primary)
        val colorEnd = ResourceUtils.getColor(context, R.color.black)

        val color = argbEvaluator.evaluate(fraction, colorInitial, colorEnd) as Int
        onColorCalculated(color)
    }

    fun initialize(
        appbarLayout: AppBarLayout,
        scope: LifecycleCoroutineScope,
        onColorCalculated: (Int) -> Unit
    ) {
        this.appbarLayout = appbarLayout
        this.onColorCalculated = onColorCalculated
        this.isEnabled = true
        this.isCollapsed = false
        appbarLayout.offsetChanges().onEach { offset ->
            val total = appbarLayout.totalScrollRange
            // While disabled, colour and collapsed state stay frozen at their last values.
            if (isEnabled) {
                // Fraction runs from 0 when expanded to 1 when fully collapsed, e.g. offset -150
                // with range 300 gives 0.5; a zero range would divide by zero.
                applyColor(abs(offset).toFloat() / total)
                // Collapsed only when the absolute offset exactly equals the total scroll range.
                isCollapsed = (abs(offset) - total) == 0
            }
        }.launchIn(scope)

        val context = appbarLayout.context
        // An empty stub view carries the scroll behaviour so nested scroll events reach this
        // adjuster; the app bar's parent must be a CoordinatorLayout or the cast throws.
        val stub = FrameLayout(context)
        val coordinatorLayout = appbarLayout.parent as CoordinatorLayout
        coordinatorLayout.addView(stub)
        (stub.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = VerticalScrollListenerBehavior(context = context) { _, _, _, dyConsumed, _, _, _, _ ->
                isEnabled = when {
                    // Any downward consumed scroll disables tracking; a consumed scroll of more
                    // than 10 pixels upward re-enables it, smaller ones keep the current state.
                    dyConsumed > 0 -> false
                    Math.abs(dyConsumed) > 10 -> true
                    else -> isEnabled
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases the view and callback so the destroyed lifecycle does not retain them.
        appbarLayout = null
        onColorCalculated = {}
    }
}
