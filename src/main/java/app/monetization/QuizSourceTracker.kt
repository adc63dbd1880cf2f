/*
 * Analytics parameter hook for the no-reminders-pressed event. It sets source to the quiz value,
 * overwriting any earlier source, and never reads the event.
 */
package app.monetization

import app.analytics.events2.NoRemindersPressedEvent
import com.veltelio.uniwell.analytics.event.Event

class QuizSourceTracker : Function2<MutableMap<String, Any>, NoRemindersPressedEvent, Unit> {

    override fun invoke(params: MutableMap<String, Any>, event: NoRemindersPressedEvent) {
        params["source"] = Event.SourceValue.Quiz
    }
}
