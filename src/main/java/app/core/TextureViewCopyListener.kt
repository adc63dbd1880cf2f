/*
 * Ends a texture view pixel copy: releases the surface it copied from, logs the result code, and
 * quits the handler thread that delivered the callback.
 */
package app.core

import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Surface

internal class TextureViewCopyListener(private val surface: Surface, private val logger: LogFacade, private val thread: HandlerThread) :
        PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(p0: Int) {
        // Runs first, so the surface is freed on success and on failure alike.
        surface.release()
        if (p0 == PixelCopy.SUCCESS) {
            logger.logDebug("Successfully copied texture view to bitmap")
        } else {
            logger.logError("Failed to copy texture view to bitmap: $p0")
        }
        thread.quitSafely()
    }

}
