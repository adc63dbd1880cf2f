/*
 * Loads an image as a circle-cropped square Bitmap through Coil. It tries the given model first
 * and then the fallback resource id. Each attempt runs on the IO dispatcher and returns null
 * instead of a bitmap, so loadCircleBitmap chains the attempts with elvis operators and throws
 * only when both fail.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoader(
  private val context: Context,
) {
  suspend fun loadCircleBitmap(model: Any?, fallbackResId: Int, size: Int): Bitmap {
    return executeRequest(model, size)
      ?: executeRequest(fallbackResId, size)
      ?: throw IllegalStateException("Failed to load Bitmap in BitmapLoader")
  }

  private suspend fun executeRequest(model: Any?, size: Int): Bitmap? {
    return withContext(Dispatchers.IO) {
      if (model == null) return@withContext null
      val request = ImageRequest.Builder(context)
        .data(model)
        .size(size, size)
        .allowHardware(false)
        .transformations(CircleCropTransformation())
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()
      // A result without a drawable ends this attempt with null, which lets the caller move on to
      // the fallback.
      val drawable = context.imageLoader.execute(request).drawable ?: return@withContext null
      drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
  }
}
