/*
 * Runs once on a layout pass and slides the title-and-products block up so its bottom meets the
 * header's top. If that block has not finished layout, it hands off to
 * TitleAndProductsLayoutListener, which measures again on the block's next layout.
 */
package app.paywall

import android.graphics.Rect
import android.view.View
import android.view.animation.OvershootInterpolator
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment

class TitleAndProductsFirstLayoutListener(private val fragment: PaywallFragment) : View.OnLayoutChangeListener {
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
        // Removed first so this listener fires only once.
        v.removeOnLayoutChangeListener(this)
        val productsRoot = fragment.getBinding().titleAndProducts
        if (productsRoot.isLaidOut && !productsRoot.isLayoutRequested) {
            // The offset is reset before measuring so an earlier translation does not skew the
            // rect.
            productsRoot.translationY = 0.0f
            productsRoot.clearAnimation()
            val rect = Rect()
            productsRoot.getGlobalVisibleRect(rect)
            val title = Rect()
            fragment.getBinding().header.getGlobalVisibleRect(title)
            // Measured between global visible rects. For example, a block bottom at 1800 and a
            // header top at 1200 give 600, animated to translationY -600; zero or a negative value
            // leaves the block in place.
            val distance = rect.bottom - title.top
            if (distance > 0) {
                val viewPropertyAnimator = productsRoot.animate()
                viewPropertyAnimator.translationY((-distance).toFloat())
                viewPropertyAnimator.setDuration(1000L)
                viewPropertyAnimator.setInterpolator(OvershootInterpolator())
                viewPropertyAnimator.start()
                return
            }
            return
        }
        productsRoot.addOnLayoutChangeListener(TitleAndProductsLayoutListener(fragment))
    }
}
