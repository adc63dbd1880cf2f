package app.monitoring

import com.amplitude.android.Amplitude

// Forwards an event type and its properties to the client's track call
internal class AmplitudeEventTracker(
    private val receiver: Amplitude,
) : Function2<String, Map<String, Any?>?, Unit> {

    /**
     * Properties may be null and are passed on unchanged; the track call's outcome is not
     * returned.
     */
    override fun invoke(eventType: String, eventProperties: Map<String, Any?>?) {
        receiver.track(eventType, eventProperties)
    }
}
