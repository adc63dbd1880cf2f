/*
 * Builds a session replay when the plugin is set up with an Android Amplitude instance, taking the
 * API key, context, opt-out and server zone from its configuration and the recording settings from
 * fixed private fields. It then registers an enrichment plugin that holds the same replay object.
 * Device and session ids are passed to the replay at setup and again once the instance finishes
 * building. setup must run before flush, since sessionReplay is lateinit.
 */
package sessionreplay

import com.amplitude.android.sessionreplay.config.PrivacyConfig

class SessionReplayPlugin(val privacyConfig: PrivacyConfig) : com.amplitude.core.platform.DestinationPlugin() {

    /**
     * Sample rate handed to the replay unchanged; the fields below are likewise fixed values
     * passed straight through.
     */
    private val sampleRate: Number = 0.1
    private val sessionRecordingEnabled = true
    private val sessionReplayId: String? = null
    private val recordingMinDuration: Int? = null
    private val recordingMaxDuration: Int? = null
    private val internalOptions = com.amplitude.android.sessionreplay.internal.InternalOptions()
    private val captureEnabled: Boolean = true

    override val type: com.amplitude.core.platform.Plugin.Type = com.amplitude.core.platform.Plugin.Type.Destination

    override lateinit var amplitude: com.amplitude.core.Amplitude

    lateinit var androidConfiguration: com.amplitude.android.Configuration

    lateinit var sessionReplay: AmplitudeSessionReplay

    override fun setup(amplitude: com.amplitude.core.Amplitude) {
        super.setup(amplitude)
        this.amplitude = amplitude
        // Both casts throw ClassCastException if the instance or its configuration is not the
        // Android type.
        val _amplitude = amplitude as com.amplitude.android.Amplitude
        androidConfiguration = amplitude.configuration as com.amplitude.android.Configuration
        // A null device id becomes an empty string here; the isBuilt callback sets it again later.
        val tmpDeviceId = amplitude.getDeviceId() ?: ""
        val tmpSessionId = _amplitude.sessionId
        sessionReplay = AmplitudeSessionReplay(
            androidConfiguration.apiKey,
            androidConfiguration.context,
            tmpDeviceId,
            tmpSessionId,
            androidConfiguration.optOut,
            sampleRate,
            amplitude.logger,
            sessionRecordingEnabled,
            androidConfiguration.serverZone,
            sessionReplayId,
            recordingMinDuration,
            recordingMaxDuration,
            internalOptions,
            privacyConfig,
            "plugin-session-replay-android/0.20.8",
            captureEnabled
        )

        // The enrichment plugin gets this same replay, so the session ids it forwards and the
        // properties it adds come from one object.
        this.amplitude.add(
            SessionReplayEnrichmentPlugin(
                sessionReplay
            )
        )

        // once the Amplitude instance is built, pass its device id and session id on to the session replay
        this.amplitude.isBuilt.invokeOnCompletion {
            val deviceId = amplitude.getDeviceId()
            val androidAmplitude = amplitude as com.amplitude.android.Amplitude
            amplitude.logger.debug("SessionReplayPlugin Amplitude.isBuilt deviceId=$deviceId sessionId=${androidAmplitude.sessionId}")

            // If the built instance still has no device id, a fixed string is passed instead.
            sessionReplay.setDeviceId(amplitude.getDeviceId() ?: "session-replay-test-device-id")
            sessionReplay.setSessionId(androidAmplitude.sessionId)
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setup has assigned
     * sessionReplay.
     */
    override fun flush() {
        sessionReplay.flush()
    }
}
