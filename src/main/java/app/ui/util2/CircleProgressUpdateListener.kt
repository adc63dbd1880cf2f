/*
 * Copies each animation frame's value into the circle view's progress and redraws it; the animator
 * must produce Float values.
 */
package app.ui.util2

import android.animation.ValueAnimator
import com.veltelio.uniwell.presentation.base.view.CircleProgressView

class CircleProgressUpdateListener(private val view: CircleProgressView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progress = animation.animatedValue as Float
        view.invalidate()
    }
}
