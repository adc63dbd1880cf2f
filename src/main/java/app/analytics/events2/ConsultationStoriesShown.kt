/*
 * Declares a singleton analytics event for shown consultation stories, with a nested enum that
 * gives each story topic, plus UNKNOWN, its string value.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationStoriesShown : Event("consultationStoriesShown") {

    enum class ConsultationStoriesTopic(val value: String) {
        ADVICE_TO_PROGRESS("adviceToProgress"),
        NOT_ROBOT("notRobot"),
        SAFE_SPACE("safeSpace"),
        UNLIMITED_MESSAGES("unlimitedMessages"),
        UNKNOWN("unknown")
    }
}
