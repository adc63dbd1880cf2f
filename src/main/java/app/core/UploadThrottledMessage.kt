/*
 * Supplies a fixed log text for when an upload is throttled.
 */
package app.core

object UploadThrottledMessage : () -> String {
    override fun invoke(): String {
        return "Upload throttled"
    }
}
