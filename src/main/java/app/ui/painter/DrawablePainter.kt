/*
 * Draws an Android Drawable as a Compose Painter. While remembered, it becomes the drawable's
 * callback target, shows the drawable and starts it if it is animatable; forgetting or abandoning
 * undoes this in reverse. Invalidations from the drawable bump a state counter read in onDraw and
 * update the size state behind intrinsicSize, so Compose can redraw and re-measure.
 */
package app.ui.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

public class DrawablePainter(
  public val drawable: Drawable,
) : Painter(), RememberObserver {
  internal val alpha: MutableState<Int> = mutableStateOf(0)

  internal val drawableIntrinsicSize: MutableState<Size> = mutableStateOf(drawable.intrinsicSize)

  private val callback: Drawable.Callback by lazy {
    DrawableCallbackAdapter(this)
  }

  init {
    // An intrinsic dimension of -1 means the drawable has no intrinsic size, so the bounds are
    // left for onDraw to set.
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
  }

  override fun onRemembered() {
    // The callback is set before setVisible and start, so frames they schedule reach the main
    // handler.
    drawable.callback = callback
    drawable.setVisible(true, true)
    (drawable as? Animatable)?.start()
  }

  override fun onAbandoned() {
    onForgotten()
  }

  override fun onForgotten() {
    (drawable as? Animatable)?.stop()
    drawable.setVisible(false, false)
    drawable.callback = null
  }

  override fun applyAlpha(alpha: Float): Boolean {
    // For example, alpha 0.5 gives 127.5, which rounds to 128; values outside 0..1 are clamped to
    // 0 or 255.
    val alphaInt = (255 * alpha).roundToInt().coerceIn(0, 255)
    drawable.alpha = alphaInt
    return true

  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    val filter = colorFilter?.asAndroidColorFilter()
    drawable.colorFilter = filter
    return true
  }

  override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
    val direction = when (layoutDirection) {
      LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
      LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
    }
    drawable.setLayoutDirection(direction)
    return true
  }

  override val intrinsicSize: Size get() = drawableIntrinsicSize.value

  override fun DrawScope.onDraw() {
    drawIntoCanvas { canvas ->
      // Reading the counter makes this draw run again when the drawable invalidates
      alpha.value
      // Bounds follow the draw area, so a canvas of 100.4 by 50.6 draws the drawable at 100 by 51.
      drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
      canvas.withSave { drawable.draw(canvas.nativeCanvas) }
    }
  }


}

/**
 * Size.Unspecified when either intrinsic dimension is negative.
 */
internal val Drawable.intrinsicSize: Size get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
  Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
} else {
  Size.Unspecified
}
