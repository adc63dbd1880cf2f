/*
 * Gives Glide the transition for each drawable load. Images served from the memory cache appear
 * with no animation. All other loads share one cross-fade, created on first use and then reused.
 */
package app.ui2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

class CacheStrategyFactory(val size: Int, val onlyLocal: Boolean) :
    TransitionFactory<Drawable> {
    var cache: DrawableCrossFadeTransition? = null
    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        // With onlyLocal true, the memory-cache branch can never match, so every load gets the
        // fade.
        val s = if (onlyLocal) {
            DataSource.LOCAL
        } else dataSource
        return when (s) {
            DataSource.MEMORY_CACHE -> {
                // no transition for images from the memory cache
                NoTransition.get()
            }

            else -> {
                if (cache == null) {
                    // size is the fade duration in milliseconds.
                    cache = DrawableCrossFadeTransition(size, false)
                }
                cache!!
            }
        }
    }
}
