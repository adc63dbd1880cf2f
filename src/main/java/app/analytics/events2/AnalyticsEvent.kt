package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

/**
 * Coach events logged from the coach screen: [COACH] is the consultation card tap, sent with the
 * coach id and the tapped [Place] (the same keys and values that ConsultationCardTap sends).
 */
object AnalyticsEvent {

    val COACH: Event = ConsultationCardTap

    enum class Place(val value: String) {
        PHOTO("photo"),
        TEXT("text"),
        TAGS("tags"),
        NAME("name"),
        EXPERIENCE("experience"),
    }
}
