package sessionreplay

/**
 * Passes each event's session id on to the session replay and adds the
 * session replay properties to the event's properties.
 */
internal class SessionReplayEnrichmentPlugin(
    val sessionReplay: AmplitudeSessionReplay
) : com.amplitude.core.platform.Plugin {
    override val type: com.amplitude.core.platform.Plugin.Type = com.amplitude.core.platform.Plugin.Type.Enrichment

    override lateinit var amplitude: com.amplitude.core.Amplitude

    override fun execute(event: com.amplitude.core.events.BaseEvent): com.amplitude.core.events.BaseEvent {
        event.sessionId?.let { sessionReplay.setSessionId(it) }
        val replayProperties = mutableMapOf<String, Any?>()
        replayProperties.putAll(sessionReplay.sessionReplayProperties)
        val eventProperties = event.eventProperties ?: mutableMapOf()
        // Replay properties are added after the event's own, so a key present in both takes the
        // replay value; a missing property map starts empty.
        event.eventProperties = eventProperties.plus(replayProperties).toMutableMap()
        return event
    }
}
