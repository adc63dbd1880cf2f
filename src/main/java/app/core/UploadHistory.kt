/*
 * Holds the per-day upload throttling state and restores today's byte count from the stored
 * upload-history record at construction.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class UploadHistory(
    private val bandwidthLimit: Int,
    val storage: SessionStorage,
    private val logger: LogFacade,
) {
    var throttlingEnabled: Boolean = true
    var lastUploadDate: String = ""
    var bytesUploadedToday: Int = 0

    init {
        val today = DATE_FORMAT.format(Date())

        // Stored as "<date>|<bytes uploaded on that date>"
        storage.read("upload-history")?.also {
            // Splitting with limit 2 cuts only at the first bar. The date is kept even when it is
            // stale, but bytes are restored only for today, and a non-numeric count leaves 0.
            val parts = Regex("\\|").split(it, 2)
            lastUploadDate = parts.getOrNull(0) ?: lastUploadDate
            if (lastUploadDate == today && parts.size > 1) {
                try {
                    bytesUploadedToday = parts[1].toInt()
                } catch (e: NumberFormatException) {
                    // no op
                }
            }
        }
    }

    companion object {
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
