/*
 * Runs one upload pass per element received from blockChannel until the channel closes. Each pass
 * loads pendingBlocks on IO, deletes blocks that have no data, stops at the daily bandwidth limit
 * and uploads one event per block. pendingBlocks is cleared after every pass.
 */
package app.core

import app.logging.UploaderLogMessage
import java.util.Date

internal suspend fun SessionReplayUploader.uploadLoop() {
    for (i in blockChannel) {
        // A non-empty list means earlier blocks are still present, so this signal is skipped.
        if (pendingBlocks.isNotEmpty()) {
            logger.warnLazy(UploaderLogMessage(this, 1))
            continue
        }

        // Joining ensures pendingBlocks is filled before it is checked.
        val deferred = dispatchers.launchOnIO { loadPendingBlocks() }
        deferred.join()

        if (pendingBlocks.isEmpty()) {
            logger.debug("No data to upload. Skipping.")
            continue
        }

        try {
            // Iterate through blocks
            for (block in pendingBlocks) {
                val data = storage.loadBlockData(block)

                if (data == null) {
                    logger.warn("Empty data block. Skipping.")
                    val cleanupDeferred = dispatchers.launchOnIO { deleteSingleBlock(block) }
                    cleanupDeferred.join()
                } else {
                    val throttler = bandwidthThrottler
                    val limit = throttler.bandwidthLimit

                    // Breaks only when throttling is on, the limit is not Int.MAX_VALUE, the last
                    // upload date is today and bytesUploadedToday has reached the limit. With
                    // limit 1000 and 1000 bytes sent today, 1000 < 1000 is false, so the pass
                    // stops; on a new day uploading resumes.
                    if (!(!throttler.throttlingEnabled || limit == Int.MAX_VALUE || (run {
                            val today = UploadHistory.DATE_FORMAT.format(Date())
                            today != throttler.lastUploadDate || throttler.bytesUploadedToday < limit
                        }))
                    ) {
                        throttler.logger.debugLazy(
                            BandwidthLimitReport(throttler, 0),
                        )
                        logger.infoLazy(UploadThrottledMessage)
                        break
                    }

                    val event = createUploadEvent(block, data)

                    uploadBatch(event, block)
                }
            }
        } catch (t: Throwable) {
            logger.logError("Error when uploading data from pipeline. Error: ${t.message}")
        } finally {
            // Clearing this even after an error or a break lets the next signal get past the
            // emptiness check.
            pendingBlocks = emptyList()
        }
    }

    logger.debug(
        "Reached end of upload channel, may not upload again",
    )
}
