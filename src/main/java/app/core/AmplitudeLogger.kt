/*
 * Adapts the Amplitude Logger interface to Android Logcat and writes every message under the
 * Amplitude tag. The level is fixed at INFO. Each method logs only when that level compares at or
 * below the method's own mode in the enum's declared order.
 */
package app.core

import android.util.Log
import com.amplitude.common.Logger

internal class AmplitudeLogger : Logger {
    companion object {
        private const val TAG = "Amplitude"
    }

    private val level: Logger.LogMode = Logger.LogMode.INFO

    override fun error(message: String) {
        if (level <= Logger.LogMode.ERROR) {
            Log.e(TAG, message)
        }
    }

    override fun debug(message: String) {
        if (level <= Logger.LogMode.DEBUG) {
            Log.d(TAG, message)
        }
    }

    override fun info(message: String) {
        if (level <= Logger.LogMode.INFO) {
            Log.i(TAG, message)
        }
    }

    override fun warn(message: String) {
        if (level <= Logger.LogMode.WARN) {
            Log.w(TAG, message)
        }
    }

    // The level stays fixed: a mode set from outside is not taken.
    override var logMode: Logger.LogMode
        get() = level
        set(_) {}
}
