package app.ui2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.base.ImageTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Cancels any pending load before clearing; failures are ignored so clearing never throws.
 */
fun ImageView.clearImage() {
    try {
        Glide.with(this).clear(this)
        setImageDrawable(null)
    } catch (e: Exception) {
    }
}

/**
 * Loads image into this view with Glide: optional circle crop, original size when fade is set,
 * a cross-fade of cacheTimeMillis for loads that don't come from the memory cache, previewId as
 * a thumbnail, and callback told of success or failure.
 */
fun ImageView.loadImage(
    image: Any,
    previewId: Any? = null,
    placeholder: Drawable? = null,
    fade: Boolean = false,
    cacheTimeMillis: Int = 300,
    imageTransformationType: ImageTransformation = ImageTransformation.None,
    callback: ((Boolean) -> Unit)? = null
) {
    var builder = Glide.with(this).load(image)

    builder = when (imageTransformationType) {
        ImageTransformation.None -> builder
        ImageTransformation.CircleCrop -> builder.apply(RequestOptions.circleCropTransform())
    }

    if (fade) {
        builder = builder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    // A non-positive cacheTimeMillis disables the transition.
    if (cacheTimeMillis > 0) {
        builder = builder.transition(DrawableTransitionOptions.with(CacheStrategyFactory(cacheTimeMillis, false)))
    }

    var request = builder
        .apply(RequestOptions())
        .listener(null)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    if (previewId != null) {
        // previewId loads as a thumbnail request without listeners or the main model.
        request = request.thumbnail(request.clone().thumbnail(null as RequestBuilder<Drawable>?).listener(null).load(previewId))
    }

    val finalRequest = (if (placeholder != null) request.placeholder(placeholder) else request)
        .addListener(ImageLoadListener(image, callback))

    finalRequest.into(this)
}
