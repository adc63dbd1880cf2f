/*
 * Formats the log text for a failed surface pixel copy, including its result code.
 */
package app.core

internal class SurfaceCopyFailedMessage(private val errorCode: Int) : () -> String {
    override fun invoke() = "Failed to copy surface view to bitmap: $errorCode"
}
