/*
 * Logs uncaught exceptions from coroutines whose context holds this element, under the
 * CoroutineExceptionHandler key, through the image loader's logger.
 */
package app.imageloading

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger

/**
 * Logs uncaught coroutine errors of the image loader.
 */
class ImageLoadExceptionHandler(private val imageLoader: RealImageLoader) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val logger: Logger? = imageLoader.logger
        // The logger is read on each failure; with none set, or a level above ERROR, the exception
        // is dropped without output.
        if (logger != null && logger.level <= Log.ERROR) {
            logger.log("RealImageLoader", Log.ERROR, null, exception)
        }
    }
}
