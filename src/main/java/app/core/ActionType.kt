/*
 * Builds a log message for opting the current session out of recording: key 0 gives the
 * sample-rate reason, and any other key gives the low-memory reason.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay

internal class ActionType(private val data: SessionReplay, private val key: Int) : () -> String {
    override fun invoke(): String {
        return when(this.key) {
            0 -> { "Opting session ${data.sessionId} out of recording due to sample rate."

            }
            else -> { "Opting session(${data.sessionId}) out of recording due to low memory" }
        }
    }
}
