/*
 * Progress bar whose animateProgress either sets progress directly or animates the progress
 * property linearly from its current value to the target over a settable duration.
 */
package com.veltelio.uniwell.presentation.base.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

class SmoothProgressBar constructor(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0) {

    private var animator: ObjectAnimator? = null
    private var animationDuration = 1000L

    fun animateProgress(newProgress: Int, animated: Boolean) {
        // Cancelling first stops a running animation from overwriting the new value.
        animator?.cancel()

        if (!animated) {
            progress = newProgress
        } else {
            animator = ObjectAnimator.ofInt(this, "progress", newProgress).apply {
                duration = animationDuration
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    fun setAnimationDuration(durationMillis: Long) {
        // Affects only animations started after this call.
        animationDuration = durationMillis
    }

    companion object {
        val ZERO = 0
    }
}
