package kj

import android.graphics.Bitmap
import androidx.annotation.StyleRes
import app.guidance.Guidance

/**
 * Collects what a guidance overlay draws over its target button: the guidance it belongs to, the padding
 * around the target, the text appearance, a snapshot of the target and the target's position in the window.
 */
class ButtonStyleBuilder {
    var guidance: Guidance? = null
        private set
    var padding: Int = 0
    @StyleRes
    var textAppearance: Int = 0
    var bitmap: Bitmap? = null
    var location: IntArray? = null

    fun setGuidance(guidance: Guidance?) {
        this.guidance = guidance
    }
}
