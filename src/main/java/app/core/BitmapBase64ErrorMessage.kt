/*
 * Supplies a fixed message for failures producing a bitmap's base64.
 */
package app.core

internal object BitmapBase64ErrorMessage: () -> Any? {
    override fun invoke() = "Error getting base64 for bitmap rendering"
}
