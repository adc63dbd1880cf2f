/*
 * Builds one media item from a lesson's fields, with JPEG artwork attached, and loads it into the
 * service session's player at a start position. The artwork work runs on the caller's dispatcher,
 * and the player calls run on the main thread. Cancellation is rethrown so the coroutine stops
 * normally, and any other failure is logged and swallowed.
 */
package com.veltelio.uniwell.presentation.course.lesson.galdara

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import units.DpConverter

internal suspend fun PlaybackService.customCommandCoroutine(
    img: String,
    id: String,
    uri: String,
    title: String,
    subtitle: String,
    position: Long,
    playWhenReady: Boolean
) {
    try {
        // Above S the 1x1 placeholder is always used. On S and below the artwork is fetched at
        // 64dp square, blocking this thread, and the placeholder is used when the load yields
        // null.
        val bitmap = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            PlaybackService.createPlaceholderBitmap(this)
        } else {
            val size = DpConverter.toPx(64)
            PlaybackService.loadArtwork(this, img, size, size)
                ?: PlaybackService.createPlaceholderBitmap(this)
        }
        val metadata = MediaMetadata.Builder()
            .setTitle(title)
            .setArtist(subtitle)
            .setIsPlayable(true)
            .setArtworkData(PlaybackService.bitmapToJpeg(this, bitmap), MediaMetadata.PICTURE_TYPE_OTHER)
            .setExtras(Bundle.EMPTY)
            .build()
        val mediaItem = MediaItem.Builder()
            .setMediaId(id)
            .setUri(Uri.parse(uri))
            .setMediaMetadata(metadata)
            .build()
        // The player was built on the main looper, so it is touched only on Main. If the session
        // or its player is null here, for example after onDestroy, nothing is loaded.
        withContext(Dispatchers.Main) {
            mediaSession?.player?.run {
                this.setMediaItem(mediaItem, position)
                this.prepare()
                this.playWhenReady = playWhenReady
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorLogger.log(e)
    }
}
