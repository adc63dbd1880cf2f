package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits ten seconds and then queues a flush, unless the scope is inactive,
 * uploading is off or a flush is already pending.
 */
suspend fun CoroutineScope.periodicFlushCoroutine(uploader: SessionReplayUploader) {
    uploader.apply {
        if (!isActive || !isUploading) return
        // The flag stops a second call from queuing a duplicate flush during the wait.
        if (isFlushing) return
        isFlushing = true
        // If cancelled during delay, isFlushing stays true.
        delay(10000)
        dataChannel.e(WriteQueueMessage(EventType.FLUSH, null))
        isFlushing = false
    }
}
