/*
 * Connects a Drawable's callback to its DrawablePainter: an invalidation bumps the painter's state
 * counter and refreshes its cached intrinsic size, while scheduled frames are posted to or removed
 * from the shared main-thread handler.
 */
package app.ui.painter

import android.graphics.drawable.Drawable
import java.lang.Runnable

class DrawableCallbackAdapter(private val owner: DrawablePainter) :
    Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        owner.alpha.value++
        owner.drawableIntrinsicSize.value = owner.drawable.intrinsicSize
    }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, `when`: Long) {
        MainHandlerHolder.mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
        MainHandlerHolder.mainHandler.value.removeCallbacks(what)
    }
}
