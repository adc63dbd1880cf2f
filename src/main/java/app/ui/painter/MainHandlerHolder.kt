/*
 * Holds one Handler on the main looper, created on first use.
 */
package app.ui.painter

import android.os.Handler
import android.os.Looper

internal object MainHandlerHolder {
    val mainHandler: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
