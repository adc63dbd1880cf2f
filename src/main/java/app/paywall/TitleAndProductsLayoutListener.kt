/*
 * Single-shot layout listener on the title-and-products block. On its next layout it resets the
 * block's offset and animates it up by the gap between its bottom and the header's top, over one
 * second with an overshoot.
 */
package app.paywall

import android.graphics.Rect
import android.view.View
import android.view.animation.OvershootInterpolator
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment

class TitleAndProductsLayoutListener(private val fragment: PaywallFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself here keeps the animation from restarting on later layouts.
        v.removeOnLayoutChangeListener(this)
        // Translation and animation are cleared first so the visible rect reflects the laid-out
        // position, not a previous offset.
        v.translationY = 0.0f
        v.clearAnimation()
        val rect = Rect()
        v.getGlobalVisibleRect(rect)
        val title = Rect()
        fragment.getBinding().header.getGlobalVisibleRect(title)
        val distance = rect.bottom - title.top
        if (distance > 0) {
            val viewPropertyAnimator = v.animate()
            viewPropertyAnimator.translationY((-distance).toFloat())
            viewPropertyAnimator.setDuration(1000L)
            viewPropertyAnimator.setInterpolator(OvershootInterpolator())
            viewPropertyAnimator.start()
        }
    }
}
