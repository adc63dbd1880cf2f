package research.firebase

import kotlinx.serialization.Serializable

/**
 * Data model for driving remote events tracking
 * @param startEvent start tracking experiment
 * @param events events performed during experiment
 * @param condition determined whether user is part of the experiment
 * @param dialogData parameters to show experiment information for users
 */
@Serializable
data class ResearchModel(
    val startEvent: AnalyticsEvent,
    val events: List<AnalyticsEvent>,
    val userProperties: Map<String, String> = emptyMap(),
    val condition: String,
    val dialogData:  DialogData,
){
    /**
     * Only eventName is required; uniquePerDay and properties have defaults, so the JSON may leave
     * them out.
     */
    @Serializable
    data class AnalyticsEvent(
        val eventName: String,
        val uniquePerDay: Boolean = false,
        val properties: Map<String, String> = emptyMap(),
    )
    /**
     * None of these fields has a default, so decoding fails if any one is missing from the JSON.
     */
    @Serializable
    data class DialogData(
        val researchName: String,
        val title: String,
        val subtitle: String,
        val image: String,
        val buttonText: String,
        val buttonActionUrl: String,
    )
}
