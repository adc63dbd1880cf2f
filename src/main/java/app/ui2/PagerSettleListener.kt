package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.viewpager2.widget.ViewPager2

// Wraps the scroll animation in a fake drag so the pager settles like after a swipe
class PagerSettleListener(val pager: ViewPager2): AnimatorListenerAdapter() {
    /**
     * Ending the fake drag lets the pager snap to the nearest page.
     */
    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationStart(animation: Animator) {
        // fakeDragBy needs an active fake drag, so the drag begins before the first update.
        pager.beginFakeDrag()
    }

}
