// Stand-in: Amplitude Session Replay for Android (not served by Maven Central). Records no screens;
// it keeps the device and session ids and tags events with the replay id while it is enabled.
package com.amplitude.android.sessionreplay

import android.content.Context
import android.view.View
import android.view.Window
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.amplitude.common.Logger
import com.amplitude.core.ServerZone

open class SessionReplay(
    val apiKey: String?,
    val context: Context?,
    deviceId: String?,
    sessionId: Long,
    val optOut: Boolean,
    val sampleRate: Number?,
    val logger: Logger?,
    val enabled: Boolean,
    val serverZone: ServerZone?,
    val replayId: String?,
    val recordingMinDuration: Int?,
    val recordingMaxDuration: Int?,
    val internalOptions: InternalOptions?,
    val privacyConfig: PrivacyConfig?,
    val pluginType: String?,
    val captureEnabled: Boolean,
) {
    var deviceId: String? = deviceId
        private set
    var sessionId: Long = sessionId
        private set

    /** Event properties that link an event to this session's replay; empty while not recording. */
    val sessionReplayProperties: Map<String, Any?>
        get() = if (enabled && !optOut && captureEnabled && sessionId > 0 && deviceId != null) {
            mapOf(REPLAY_ID_PROPERTY to "$deviceId/$sessionId")
        } else {
            emptyMap()
        }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    fun setSessionId(sessionId: Long) {
        this.sessionId = sessionId
    }

    /** Nothing is buffered here, so there is nothing to send. */
    fun flush() = Unit

    /** Records no screens: attaching to a window's views starts no recording. */
    fun attachToView(view: View, window: Window) = Unit

    /** Records no screens, so no snapshot is taken. */
    fun captureSnapshot() = Unit

    /** Nothing is recorded, so the given session events are not queued. */
    fun storeEventsForSessionInBackgroundQueue(sessionEvents: List<Any>) = Unit

    companion object {
        const val REPLAY_ID_PROPERTY = "[Amplitude] Session Replay ID"
    }
}
