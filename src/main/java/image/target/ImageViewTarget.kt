/*
 * Shows placeholder, result and error drawables in an ImageView. As a lifecycle observer, it runs
 * an Animatable drawable only between the lifecycle's onStart and onStop.
 */
package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image.transition.TransitionTarget

class ImageViewTarget(private val imageView: ImageView) :
    ViewTarget<View>, TransitionTarget, DefaultLifecycleObserver {

    override val view: View get() = imageView

    override val drawable: Drawable? get() = imageView.drawable

    /**
     * Stays false until a lifecycle onStart arrives, so animated drawables set before that remain
     * stopped.
     */
    private var started = false

    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onSuccess(result: Drawable) {
        setDrawable(result)
    }

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    /**
     * This lifecycle overload is separate from the ImageCallback onStart that takes a placeholder.
     */
    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    private fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    /** Start/stop the animation depending on whether the lifecycle is started. */
    private fun updateAnimation() {
        val animatable = imageView.drawable as? Animatable ?: return
        if (started) animatable.start() else animatable.stop()
    }

    /**
     * Equality and hashCode both rest on the wrapped ImageView, so two targets for the same view
     * count as the same key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageViewTarget && imageView == other.imageView
    }

    override fun hashCode() = imageView.hashCode()
}
