package app.core

import com.amplitude.android.sessionreplay.SessionReplay

/** Captures a snapshot, or supplies the captureEnabled opt-out log message. */
internal class SessionReplayTask(
    private val sessionReplay: SessionReplay,
    private val kind: Int, // 0 = captureSnapshot, otherwise opt-out log message
) : Function0<Any> {
    /**
     * Returns Unit after a capture and the message string for every other kind.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                sessionReplay.captureSnapshot()
                return kotlin.Unit
            }
            else -> {
                // Any kind other than 0 yields this text, and no capture takes place.
                return "Opting session(${sessionReplay.sessionId}) out of recording due to captureEnabled config."
            }
        }
    }
}
