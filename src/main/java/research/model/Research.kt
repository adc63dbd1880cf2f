/*
 * A research definition: its start event, tracked events, user properties, condition and dialog
 * content.
 */
package research.model

data class Research(
    val startEvent: AnalyticsEvent,
    val events: ArrayList<AnalyticsEvent>,
    val userProperties: Map<String, String>,
    val condition: String,
    val dialogData: DialogData
) {
    /**
     * Inside Research this nested type shadows research.model.AnalyticsEvent, so startEvent uses
     * it.
     */
    data class AnalyticsEvent(
        val eventName: String,
        val uniquePerDay: Boolean,
        val properties: Map<String, String>
    )
}
