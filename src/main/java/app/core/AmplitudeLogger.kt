package app.core

import android.util.Log
import xn.a_2

internal class AmplitudeLogger : a_2 {
    companion object {
        private const val TAG = "Amplitude"
    }

    /**
     * Fixed at INFO, so a level check passes only for INFO and the levels ordered above it.
     */
    private val level: a_2.a_3 = a_2.a_3.INFO

    override fun a(message: String) {
        if (level <= a_2.a_3.ERROR) {
            Log.e(TAG, message)
        }
    }

    override fun b(message: String) {
        // Debug messages are logged only when the level is DEBUG or lower.
        if (level <= a_2.a_3.DEBUG) {
            Log.d(TAG, message)
        }
    }

    override fun c(message: String) {
        if (level <= a_2.a_3.INFO) {
            Log.i(TAG, message)
        }
    }

    override fun d(message: String) {
        if (level <= a_2.a_3.WARN) {
            Log.w(TAG, message)
        }
    }

    override fun e(): a_2.a_3 = level
}
