package app.core

import androidx.compose.foundation.gestures.Orientation
import java.io.Serializable
import androidx.compose.foundation.text.TextFieldScrollerPosition

/**
 * Key 0 expects data to be a Throwable; any other key expects a Orientation, and a mismatch throws
 * ClassCastException.
 */
internal class LifecycleCallbackMessage(private val key: Int, private val data: Serializable) : () -> Any {

    override fun invoke(): Any {
        return when(key) {
            0 -> {
                "Error registering activity lifecycle callbacks: ${data as Throwable}"
            }
            else -> {
                TextFieldScrollerPosition(data as Orientation)
            }
        }
    }
}
