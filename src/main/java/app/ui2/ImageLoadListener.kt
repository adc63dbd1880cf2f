package app.ui2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException

/**
 * Reports success or failure to callback; failures are also logged with the model.
 */
class ImageLoadListener(val model: Any, val callback: ((Boolean) -> Unit)?) :
    lo.g_2<Drawable> {
    override fun c(
        resource: Drawable,
        model: Any,
        dataSource: Sn.a_2
    ) {
        callback?.invoke(true)
    }

    override fun f(e: GlideException?, target: mo.i_2<Drawable>) {
        timber.log.Timber.e(e, "Can't load $model")
        callback?.invoke(false)
    }
}
