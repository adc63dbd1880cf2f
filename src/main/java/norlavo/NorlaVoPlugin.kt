package norlavo

import com.amplitude.android.sessionreplay.config.PrivacyConfig

class NorlaVoPlugin(val privacyConfig: PrivacyConfig) : Cn.a_2() {

    private val sampleRate: Number = 0.1
    private val sessionRecordingEnabled = true
    private val norlaVoId: String? = null
    private val recordingMinDuration: Int? = null
    private val recordingMaxDuration: Int? = null
    private val internalOptions = tn.a_2()
    private val captureEnabled: Boolean = true

    override val type: Cn.k_2.a_2 = Cn.k_2.a_2.Destination

    override lateinit var amplitude: An.b_2

    lateinit var androidConfiguration: kn.f_2

    lateinit var norlaVo: AmplitudeNorlaVo

    override fun e(amplitude: An.b_2) {
        super.e(amplitude)
        this.amplitude = amplitude
        // The cast assumes the Android Amplitude instance; any other instance fails here with a
        // ClassCastException.
        val _amplitude = amplitude as kn.d_2
        androidConfiguration = amplitude.a_5 as kn.f_2
        // A missing device id is passed as an empty string, and the build callback below sets the
        // real one.
        val tmpDeviceId = amplitude.f() ?: ""
        val tmpSessionId = _amplitude.p()
        norlaVo = AmplitudeNorlaVo(
            androidConfiguration.a,
            androidConfiguration.c,
            tmpDeviceId,
            tmpSessionId,
            androidConfiguration.g,
            sampleRate,
            amplitude.k,
            sessionRecordingEnabled,
            androidConfiguration.o,
            norlaVoId,
            recordingMinDuration,
            recordingMaxDuration,
            internalOptions,
            privacyConfig,
            "plugin-session-replay-android/0.20.8",
            captureEnabled
        )

        // The enrichment plugin shares this session replay, so each event's session id reaches the
        // same recorder.
        this.amplitude.a(
            NorlaVoEnrichmentPlugin(
                norlaVo
            )
        )

        // once the Amplitude instance is built, pass its device id and session id on to the session replay
        this.amplitude.m.N {
            val deviceId = amplitude.f()
            val androidAmplitude = amplitude as kn.d_2
            amplitude.k.b("NorlaVoPlugin Amplitude.isBuilt deviceId=$deviceId sessionId=${androidAmplitude.p()}")

            norlaVo.setDeviceId(amplitude.f() ?: "session-replay-test-device-id")
            norlaVo.setSessionId(androidAmplitude.p())
        }
    }

    /**
     * Flushing this destination flushes the session replay.
     */
    override fun flush() {
        norlaVo.flush()
    }
}
