package norlavo

/**
 * Passes each event's session id on to the session replay and adds the
 * session replay properties to the event's properties.
 */
internal class NorlaVoEnrichmentPlugin(
    val norlaVo: AmplitudeNorlaVo
) : Cn.k_2 {
    override val type: Cn.k_2.a_2 = Cn.k_2.a_2.Enrichment

    override lateinit var amplitude: An.b_2

    override fun h(event: Bn.a_2): Bn.a_2 {
        event.e?.let { norlaVo.setSessionId(it) }
        val replayProperties = mutableMapOf<String, Any?>()
        replayProperties.putAll(norlaVo.norlaVoProperties)
        val eventProperties = event.O ?: mutableMapOf()
        // Replay properties are added after the event's own, so a key present in both takes the
        // replay value; a missing property map starts empty.
        event.O = eventProperties.plus(replayProperties).toMutableMap()
        return event
    }
}
