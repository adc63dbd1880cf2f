package app.ui2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.base.ImageTransformation

/**
 * Cancels any pending load before clearing; failures are ignored so clearing never throws.
 */
fun ImageView.clearImage() {
    try {
        com.bumptech.glide.b_2.d(this).f(
            com.bumptech.glide.k_2.b_2(this)
        )
        setImageDrawable(null)
    } catch (e: Exception) {
    }
}

/**
 * Cast is needed because a Bitmap target is used for the Drawable request type.
 */
@Suppress("UNCHECKED_CAST")
fun ImageView.loadImage(
    image: Any,
    previewId: Any? = null,
    placeholder: Drawable? = null,
    fade: Boolean = false,
    cacheTimeMillis: Int = 300,
    imageTransformationType: ImageTransformation = ImageTransformation.None,
    callback: ((Boolean) -> Unit)? = null
) {
    val diskCacheStrategy = Un.l_2.d
    val requestOptions = lo.h_2()

    val requestManager = com.bumptech.glide.b_2.d(this)

    var builder = com.bumptech.glide.j_2(
        requestManager.a,
        requestManager,
        Drawable::class.java,
        requestManager.b
    ).C(image)

    builder = when (imageTransformationType) {
        ImageTransformation.None -> builder
        ImageTransformation.CircleCrop -> {
            // Shared circle-crop options, created and locked once
            if (lo.h_2.t == null) {
                val circleCropOptions = lo.h_2().t(bo.m_2.b, bo.l_2())
                // A locked object that is not auto-locked cannot be auto-locked again.
                if (circleCropOptions.o && !circleCropOptions.q) {
                    throw IllegalStateException(
                        "You cannot auto lock an already locked options object, try clone() first"
                    )
                }
                circleCropOptions.q = true
                circleCropOptions.o = true
                lo.h_2.t = circleCropOptions
            }
            builder.a(lo.h_2.t)
        }
    }

    if (fade) {
        builder = builder.j(Int.MIN_VALUE, Int.MIN_VALUE)
    }

    // A non-positive cacheTimeMillis disables the transition.
    if (cacheTimeMillis > 0) {
        val transitionOptions = eo.d_2()
        transitionOptions.a = CacheStrategyFactory(cacheTimeMillis, false)
        builder = builder.F(transitionOptions)
    }

    var request = builder
        .a(requestOptions)
        .E(null)
        .e(diskCacheStrategy)

    if (previewId != null) {
        // previewId loads as a thumbnail request without listeners or the main model.
        request = request.A(request.clone().A(null).E(null).C(previewId))
    }

    val finalRequest = (if (placeholder != null) request.k(placeholder) else request)
        .w(ImageLoadListener(image, callback))

    // Load must start on the main thread, with a non-null view.
    po.m_2.a()
    po.l_2.b(this)

    // Scale-type transformation, used only when none was set and transformations are allowed
    val options = if (!lo.a_2.h(finalRequest.a_5, 2048) && finalRequest.j && scaleType != null) {
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP ->
                finalRequest.clone().i(bo.m_2.c, bo.j_2())

            ImageView.ScaleType.CENTER_INSIDE ->
                finalRequest.clone().i(bo.m_2.b, bo.k_2()).also { it.r = true }

            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_END ->
                finalRequest.clone().i(bo.m_2.a, bo.r_2()).also { it.r = true }

            ImageView.ScaleType.FIT_XY ->
                finalRequest.clone().i(bo.m_2.b, bo.k_2()).also { it.r = true }

            else -> finalRequest
        }
    } else {
        finalRequest
    }

    val transcodeClass = finalRequest.v
    val target: mo.f_2<Drawable> = if (Bitmap::class.java.equals(transcodeClass)) {
        mo.b_2(this) as mo.f_2<Drawable>
    } else {
        // Only Bitmap or Drawable-compatible results can be shown in this view.
        if (!Drawable::class.java.isAssignableFrom(transcodeClass)) {
            throw IllegalArgumentException(
                "Unhandled class: $transcodeClass, try .as*(Class).transcode(ResourceTranscoder)"
            )
        }
        mo.e_2(this)
    }
    finalRequest.B(target, null, options, po.e_2.a)
}
