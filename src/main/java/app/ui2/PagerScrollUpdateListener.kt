/*
 * Turns a running integer animation into ViewPager2 fake-drag steps, keeping the last value in a
 * shared reference.
 */
package app.ui2

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PagerScrollUpdateListener(
    val previousValue: Ref.IntRef,
    val pager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val currentValue = valueAnimator.animatedValue as Int
        // The sign is flipped so rising values drag toward later pages: values 0, 300 and 700 give
        // drags of -300, then -400.
        val delta = -(currentValue - previousValue.element).toFloat()

        // Drag the pager by the distance animated since the previous frame
        pager.fakeDragBy(delta)
        previousValue.element = currentValue
    }
}
