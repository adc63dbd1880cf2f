/*
 * Supplies the Compose Canvas class, or null if loading it throws.
 */
package app.core

import androidx.compose.ui.graphics.Canvas

internal object CanvasClassLookup : () -> Class<*>? {
    override fun invoke(): Class<*>? {
        return try { Canvas::class.java } catch( t: Throwable) { null }
    }
}
