package drawable

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A toolbar's back button drawn at a progress from 1 (the header image fully shown) to 0 (the bar
 * collapsed): light over the image, dark over the plain bar.
 */
class ProgressDrawable(private val icon: Drawable) {

    fun invalidateSelf() = icon.invalidateSelf()

    class ProgressState(private val icon: Drawable) {
        var progress: Float = 1f
            set(value) {
                field = value.coerceIn(0f, 1f)
                DrawableCompat.setTint(icon, ColorUtils.blendARGB(Color.DKGRAY, Color.WHITE, field))
            }
    }
}
