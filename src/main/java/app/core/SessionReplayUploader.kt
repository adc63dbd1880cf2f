/*
 * Sends one batch of serialized events to the session replay server and acts on the reply.
 * uploadBatch returns a 200 without sending when capture is off, the session is opted out or it is
 * not sampled. Otherwise it uploads with diagnostics and adds the payload size to the daily
 * throttling tally stored under upload-history. handleUploadResponse deletes the stored block on a
 * 200 and keeps it on any other status.
 */
package app.core

import com.amplitude.android.sessionreplay.Diagnostics
import com.amplitude.android.sessionreplay.SessionReplay

import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.channels.Channel

internal class SessionReplayUploader(
    private val sessionReplay: SessionReplay,
    private val storage: SessionStorage,
    private val sessionReplayDispatchers: IoDispatchers,
    private val logger: LogFacade,
    private val bandwidthThrottler: UploadHistory,
) {
    private var isUploading = false
    private var pendingBlocks = listOf<SendDataBlock>()
    private var isFlushing = false

    private val activeUploads = AtomicInteger(0)
    private val sessionSequence = AtomicInteger(1)

    private val dataChannel = Channel<DataEvent>(capacity = Channel.UNLIMITED)
    private val blockChannel = Channel<Any>(capacity = Channel.UNLIMITED)

    /**
     * The shutdown hook calls flush on sessionReplay when the JVM exits.
     */
    init {
        Runtime.getRuntime().addShutdownHook(
            object : Thread() {
                override fun run() {
                    sessionReplay.flush()
                }
            },
        )
    }

    fun uploadBatch(
        uri: String,
        dataItems: ArrayList<String>,
    ): UploadResponse {
        // These early returns report 200, which handleUploadResponse treats as success, so the
        // block is deleted without being sent.
        if (!sessionReplay.captureEnabled) {
            return UploadResponse(HttpURLConnection.HTTP_OK, "Session replay is disabled")
        }
        if (sessionReplay.optOut) {
            return UploadResponse(HttpURLConnection.HTTP_OK, "Session is opted out")
        }
        // The last two dash-separated parts are the session id and the sequence number
        val split = uri.split("-")
        // For a uri such as abc-1700-3, sessionId is 1700 and seqNumber is 3; fewer than two parts
        // or non-numeric parts throw.
        val sessionId = split[split.size - 2].toLong()
        val seqNumber = split[split.size - 1].toInt()
        if (!sessionReplay.sampler.isInSample(sessionId)) {
            return UploadResponse(HttpURLConnection.HTTP_OK, "Session not in sample")
        }
        // A failure to collect diagnostics is logged and does not stop the upload.
        val diagnostics = try {
            Diagnostics.toJsonAndClear(sessionReplay.gson)
        } catch (e: Throwable) {
            sessionReplay.sessionReplayLogger.logException(e) { "Failed to collect diagnostics: ${e.message}" }
            ""
        }

        sessionReplay.sessionReplayLogger.logDebug { "Uploading ${dataItems.size} events" }

        if (sessionReplay.internalOptions.logPayloads) {
            sessionReplay.logger?.b(sessionReplay.prettyGson.toJson(dataItems))
        }
        return sessionReplay.sessionReplayServer.upload(
            serverUrl = sessionReplay.getServerUrl(sessionReplay.serverZone),
            apiKey = sessionReplay.apiKey,
            deviceId = sessionReplay.deviceId,
            events = dataItems,
            diagnosticsStr = diagnostics,
            packageName = sessionReplay.context.packageName,
            library = sessionReplay.library,
            sampleRate = sessionReplay.sampleRate,
            sessionId = sessionId,
            seqNumber = seqNumber,
        ).also {
            // Counting uses the throttler held by sessionReplay; a zero-byte result or disabled
            // throttling adds nothing.
            val throttler = sessionReplay.bandwidthThrottler
            val bytesWritten = it.payloadSize
            if (throttler.throttlingEnabled && bytesWritten != 0) {
                val today = UploadHistory.DATE_FORMAT.format(Date())

                // Same-day uploads accumulate, so 500 bytes so far plus a 200-byte payload stores
                // today|700; otherwise the tally restarts at the payload size.
                if (throttler.lastUploadDate == today) {
                    throttler.bytesUploadedToday += bytesWritten
                } else {
                    throttler.bytesUploadedToday = bytesWritten
                }

                throttler.storage.write("upload-history", "${today}|${throttler.bytesUploadedToday}")
            }
        }.also {
            sessionReplay.sessionReplayLogger.logDebug { "Uploaded ${dataItems.size} events with status ${it.statusCode}" }
        }
    }

    suspend fun handleUploadResponse(
        response: UploadResponse,
        filePath: String?,
    ) {
        when (response.statusCode) {
            HttpURLConnection.HTTP_OK -> {
                // On a 200, the block at filePath is removed by a null write on the storage
                // dispatcher, and join makes the caller wait for that write.
                sessionReplayDispatchers.launchStorageBlock {
                    storage.write(filePath, null)
                }.join()
            }
            else -> {
                // Any other status leaves the stored block in place for a later attempt.
                logger.logError("Error response: ${response.statusCode}. Keeping data block for next upload attempt.")
            }
        }
    }
}
