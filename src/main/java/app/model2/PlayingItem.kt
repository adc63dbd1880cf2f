/*
 * Describes items in a playback sequence: an audio source, or a fixed delay in milliseconds. An
 * audio item's duration is either supplied or read from the media metadata on first access. Blank
 * sources and unreadable durations are logged and fall back to 0. A data source that cannot be set
 * makes the lookup throw.
 */
package app.model2

import android.media.MediaMetadataRetriever
import com.veltelio.uniwell.domain.exceptions.PlayingItemDurationException
import logging.Logger
import java.io.File
import logging.ErrorLogger

sealed class PlayingItem {
    data class Audio(
        val url: String,
        val trackDurationMs: Long? = null
    ) : PlayingItem() {
        /**
         * Computed once on first read; a supplied trackDurationMs skips the metadata lookup, which
         * can throw PlayingItemDurationException.
         */
        val durationMs: Long by lazy {
            trackDurationMs ?: getDuration(url)
        }
    }
    data class Delay(val millis: Long) : PlayingItem() {
        val durationMillis: Long = millis
    }

    companion object {
        /**
         * Return playing item duration.
         */
        fun getDuration(uri: String): Long {
            var duration: Long? = null
            if (uri.isNotBlank()) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(uri)
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                    // Null or zero is only logged, not thrown; both cases end with 0 returned.
                    if (duration == null || duration == 0L) {
                        Logger.error(
                            throwable = PlayingItemDurationException(
                                "Can't retrieve media source duration, uri " + uri,
                            ),
                        )
                    }
                } catch (_: IllegalArgumentException) {
                    // Before failing, logs the names of files in the uri's parent directory, 75
                    // per debug line, prefixing only the first chunk.
                    File(uri).parentFile?.listFiles()?.asList()?.chunked(size = 75)
                        ?.forEachIndexed { index, files ->
                            Logger.debug(
                                message = (if (index == 0) "Cached files names -> " else "") + " Chunk $index: ${files.map { it.name }}",
                            )
                        }
                    throw PlayingItemDurationException(
                        message = "File is not found, uri: $uri",
                    )
                } finally {
                    // Release failures are logged and swallowed, so they never replace the
                    // returned duration or an exception already being thrown.
                    runCatching {
                        retriever.release()
                    }.onFailure {
                        ErrorLogger.log(
                            throwable = it,
                        )
                    }
                }
            } else {
                Logger.error(
                    throwable = PlayingItemDurationException(
                        message = "Return playing item duration as 0 because of blank uri.",
                    ),
                )
            }
            // For example, a blank uri or absent duration metadata both yield 0L here.
            return duration ?: 0L
        }
    }
}
