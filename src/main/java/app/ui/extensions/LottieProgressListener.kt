/*
 * Triggers a tap haptic once, the first time an animation's progress reaches a threshold.
 */
package app.ui.extensions

import android.animation.ValueAnimator
import app.ui2.performTapHaptic
import com.airbnb.lottie.LottieAnimationView

class LottieProgressListener(
    private val threshold: Float,
    private val view: LottieAnimationView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progressCompat = animation.animatedFraction
        // Frames past 0.99 never trigger it, so a threshold above 0.99 never fires. The listener
        // removes itself on the first hit so the haptic fires once.
        if (threshold <= progressCompat && progressCompat <= 0.99f) {
            view.removeUpdateListener(this)
            view.performTapHaptic()
        }
    }
}
