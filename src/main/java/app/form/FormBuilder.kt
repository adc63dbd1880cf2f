package app.form

import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.guidance.Guidance
import java.io.ByteArrayOutputStream
import workout.guidance.FormItem

/** Builds the FormItem a guidance request shows; [form] is null until an item is added. */
class FormBuilder {
    var form: FormItem? = null
        private set

    /** A bubble with one button, pointing at a snapshot of the anchor view. */
    /** The item that was added, as the guidance requests emit it. */
    val item: FormItem? get() = form

    /** Adds the item that [block] makes. */
    fun setItem(block: () -> FormItem) {
        form = block()
    }

    fun button(block: Button.() -> Unit) {
        form = Button().apply(block).build()
    }

    class Button {
        private var guidance: Guidance? = null
        @StringRes var textRes: Int = 0
        @StyleRes var style: Int = 0
        var spacing: Int = 0
        var icon: Bitmap? = null
        var location: IntArray = IntArray(2)
        var marginStart: Float = 0f
        var marginEnd: Float = 0f

        fun guidance(guidance: Guidance) {
            this.guidance = guidance
        }

        internal fun build(): FormItem = FormItem.Bubble(
            requireNotNull(guidance),
            FormItem.ContentCard.Content(primaryButtonRes = textRes),
            FormItem.Anchor(icon?.let(::pngBytes), location),
        )

        private fun pngBytes(bitmap: Bitmap): ByteArray =
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
