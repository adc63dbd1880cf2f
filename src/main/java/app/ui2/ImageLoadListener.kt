/*
 * Reports the outcome of a Glide load to an optional callback. Success passes true. Failure passes
 * false after logging the error together with the model the listener was built with.
 */
package app.ui2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(val model: Any, val callback: ((Boolean) -> Unit)?) :
    RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        callback?.invoke(true)
        // Returning false leaves Glide to update the target as it normally would.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        timber.log.Timber.e(e, "Can't load ${this.model}")
        callback?.invoke(false)
        return false
    }
}
