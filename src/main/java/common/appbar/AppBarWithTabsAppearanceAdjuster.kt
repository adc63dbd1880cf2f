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
import app.monetization.ClickCallbackDispatcher
import kotlin.math.abs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.material.offsetChanges

class AppBarWithTabsAppearanceAdjuster : DefaultLifecycleObserver {

    private val argbEvaluator = ArgbEvaluator()
    var appBarLayout: AppBarLayout? = null
    private var onColorCalculated: (Int) -> Unit = {}
    var isEnabled : Boolean = true
    var isInitialized: Boolean = false
    var isElevated: Boolean = false

    var isScrolled: Boolean = false
        private set

    fun applyProgress(fraction: Float) {
        // Must only run after initialize and before onDestroy, since the layout reference is
        // force-unwrapped.
        val context = appBarLayout!!.context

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
        this.appBarLayout = appbarLayout
        this.onColorCalculated = onColorCalculated
        this.isEnabled = true
        this.isScrolled = false
        appbarLayout.offsetChanges().onEach { offset ->
            val total = appbarLayout.totalScrollRange
            // While disabled, colour and collapsed state stay frozen at their last values.
            if (isEnabled) {
                // Fraction runs from 0 when expanded to 1 when fully collapsed, e.g. offset -150
                // with range 300 gives 0.5; a zero range counts as expanded.
                applyProgress(if (total == 0) 0f else abs(offset).toFloat() / total)
                // Collapsed only when the absolute offset exactly equals a non-zero total scroll range.
                isScrolled = total != 0 && (abs(offset) - total) == 0
            }
        }.launchIn(scope)

        val context = appbarLayout.context
        // An empty stub view carries the scroll behaviour so nested scroll events reach this
        // adjuster; the app bar's parent must be a CoordinatorLayout or the cast throws.
        val stub = FrameLayout(context)
        val coordinatorLayout = appbarLayout.parent as CoordinatorLayout
        coordinatorLayout.addView(stub)
        (stub.layoutParams as CoordinatorLayout.LayoutParams).apply {
            // The behaviour reports only the start of a vertical nested scroll (no deltas); its
            // callback is the dispatcher's branch 5 for this adjuster.
            behavior = VerticalScrollListenerBehavior(context, ClickCallbackDispatcher(this@AppBarWithTabsAppearanceAdjuster, 5))
        }
    }

    /** Back to the expanded look: start colour, no elevation. */
    fun reset() {
        applyProgress(0f)
        appBarLayout!!.elevation = 0f
        isElevated = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases the view and callback so the destroyed lifecycle does not retain them.
        appBarLayout = null
        onColorCalculated = {}
    }
}
