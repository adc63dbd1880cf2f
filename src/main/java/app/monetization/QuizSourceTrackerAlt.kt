/*
 * Analytics parameter hook for the notifications-turn-on event. It writes the quiz value under
 * source, replacing any earlier value, and ignores the event.
 */
package app.monetization

import app.analytics.events2.NotificationsTurnOnPressedEvent
import com.veltelio.uniwell.analytics.event.Event

class QuizSourceTrackerAlt : Function2<MutableMap<String, Any>, NotificationsTurnOnPressedEvent, Unit> {

    override fun invoke(params: MutableMap<String, Any>, event: NotificationsTurnOnPressedEvent) {
        params["source"] = Event.SourceValue.Quiz
    }
}
