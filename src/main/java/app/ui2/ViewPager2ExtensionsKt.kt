/*
 * ViewPager2 helpers: a timed scroll to a page driven by fake drags, plus switches that reach the
 * pager's inner RecyclerView for over-scroll and touch handling.
 */
package app.ui2

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

fun ViewPager2.smoothScrollToPage(toPage: Int, duration: Long) {
    val interpolator = AccelerateDecelerateInterpolator()
    val previousValue = Ref.IntRef()
    val dimension = getWidth()
    // Animates the pixel distance from 0 to the page gap times the width, e.g. going from page 1
    // to page 3 at 1080 px wide runs 0 to 2160; a width of zero gives no movement.
    val animator = ValueAnimator.ofInt(0, (toPage - currentItem) * dimension)
    animator.apply {
        this.interpolator = interpolator
        setDuration(duration)
        addUpdateListener(PagerScrollUpdateListener(previousValue, this@smoothScrollToPage))
        addListener(PagerSettleListener(this@smoothScrollToPage))
        start()
    }
}

/**
 * The pager's first child is cast to RecyclerView; if it is not one, nothing changes.
 */
fun ViewPager2.disableOverScroll() {
    (this.getChildAt(0) as? RecyclerView)?.run {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

@SuppressLint("ClickableViewAccessibility")
fun ViewPager2.setTouchListener(listener: View.OnTouchListener) {
    (this.getChildAt(0) as? RecyclerView)?.run {
        setOnTouchListener(listener)
    }
}
