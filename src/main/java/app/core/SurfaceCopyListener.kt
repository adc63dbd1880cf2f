/*
 * Logs whether a surface view pixel copy succeeded and then quits the handler thread that
 * delivered the callback, whatever the result.
 */
package app.core

import android.os.HandlerThread
import android.view.PixelCopy

internal class SurfaceCopyListener(private val logger: LogFacade, private val thread: HandlerThread) :
        PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(p0: Int) {
        if (p0 == PixelCopy.SUCCESS) {
            logger.logDebug("Successfully copied surface view to bitmap")
        } else {
            logger.errorLazy(SurfaceCopyFailedMessage(p0))
        }
        thread.quitSafely()
    }

}
