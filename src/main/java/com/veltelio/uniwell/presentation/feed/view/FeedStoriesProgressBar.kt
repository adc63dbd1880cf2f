/*
 * A ProgressBar whose fill can run as a linear ValueAnimator. The animator is public so an owning
 * layout can pause and resume it, and setting animationDuration also retimes an existing animator.
 */
package com.veltelio.uniwell.presentation.feed.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

class FeedStoriesProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ProgressBar(context, attrs, 0) {

    var animator: ValueAnimator? = null

    var animationDuration = 1400L
        set(value) {
            field = value
            animator?.duration = value
        }

    fun animateProgress(progress: Int, shouldAnimate: Boolean) {
        animator?.cancel()
        // An animated fill starts at 1.5% of the target, e.g. 100_000 starts at 1_500. The
        // previous animator is cancelled first, so its updates cannot overwrite the new value.
        val newProgress = (progress * 0.015).toInt()
        if (!shouldAnimate) {
            this.progress = progress
        } else {
            animator = ValueAnimator.ofInt(
                newProgress,
                progress
            ).apply {
                duration = animationDuration
                interpolator = LinearInterpolator()
                addUpdateListener {
                    this@FeedStoriesProgressBar.progress = it.animatedValue as Int
                }
            }.also { it.start() }
        }
    }

    // The listener is accepted but not stored.
    fun setListener(onAnimationFinishedListener: OnAnimationFinishedListener) {
    }

    interface OnAnimationFinishedListener {

    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }
}
