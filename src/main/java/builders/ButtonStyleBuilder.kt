package builders

import android.graphics.Bitmap
import androidx.annotation.StyleRes
import app.guidance.Guidance

/**
 * Collects what a guidance tip draws over its target button: the guidance it belongs to, the tip
 * type, its two text styles, a snapshot of the target and the target's position in the window.
 */
class ButtonStyleBuilder {
    var guidance: Guidance? = null
        private set
    var type: Int = 0
    @StyleRes
    var styleRes: Int = 0
    @StyleRes
    var secondaryStyleRes: Int = 0
    var image: Bitmap? = null
    var location: IntArray? = null

    fun setGuidance(guidance: Guidance?) {
        this.guidance = guidance
    }
}
