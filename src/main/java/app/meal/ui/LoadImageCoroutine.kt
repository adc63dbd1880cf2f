/*
 * Fetches the image at its original size, crops and scales it to the given size, rounds its
 * corners and saves it. The call returns whatever saveBitmap returns.
 */
package app.meal.ui

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.models.WidgetSize
import androidx.compose.ui.unit.DpSize

class LoadImageCoroutine(
  private val context: Context,
  private val imageUrl: String,
  private val size: DpSize,
  private val target: WidgetSize,
  private val label: String
) {

  suspend fun load(): String? {
    // get() blocks the calling thread until the bitmap arrives. Hardware bitmaps are disallowed so
    // the pixels stay readable for the later steps.
    val raw = Glide.with(context).asBitmap()
      .apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).disallowHardwareConfig())
      .load(imageUrl)
      .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
      .get()

    // The dp values are truncated to Int, so 120.7 becomes 120.
    val scaled = cropAndScale(raw, size.width.value.toInt(), size.height.value.toInt())

    val rounded = roundCorners(scaled, context, CORNER_RADIUS.toInt())
    return saveBitmap(rounded, context, target, label)
  }
}
