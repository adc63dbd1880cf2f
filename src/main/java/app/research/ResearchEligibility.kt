/*
 * Decides whether a research should be shown. The user's properties must match, and a qualifying
 * start event must exist. The research condition must then evaluate true over per-event counts
 * plus the days elapsed since that start event.
 */
package app.research

import app.time.now
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.daysUntil
import app.research2.AnalyticsSource
import research.model.Research

object ResearchEligibility {
    suspend fun checkNeedToShowResearch(
        analyticsSource: AnalyticsSource,
        research: Research
    ): Boolean {
        //1 check user properties
        val researchProperties = research.userProperties
        val userVariables = if (researchProperties.isEmpty()) {
            emptyMap()
        } else {
            analyticsSource.getUserProperties(researchProperties.keys.toList())
        }
        // Every required key must be present with an equal value; extra user properties are
        // ignored.
        if (!userVariables.entries.containsAll(researchProperties.entries)) {
            return false
        }

        //2 check events

        val startEvent = research.startEvent
        // Takes the first event in ResearchComparator order whose properties include all of the
        // start event's properties; if there is none, the research is not shown.
        val latestStartEvent = analyticsSource.getAnalyticsEvents(listOf(startEvent.eventName))
            .sortedWith(ResearchComparator())
            .firstOrNull { event ->
                event.properties.entries.containsAll(startEvent.properties.entries)
            } ?: return false

        val periodBetween = latestStartEvent.date.date.daysUntil(LocalDateTime.now().date)

        // Each tracked event starts at 0, so a condition like "x=0" holds for events never seen
        // instead of failing on a missing field.
        val conditionVariables = research.events.associate {
            it.eventName to 0
        }.toMutableMap()

        // Only events at or after the chosen start event's timestamp are counted per name.
        analyticsSource.getAnalyticsEvents(
            research.events.map { it.eventName }
        ).sortedByDescending { it.date }
            .filter { it.date >= latestStartEvent.date }
            .groupBy { it.name }
            .forEach { eventGroups ->
                conditionVariables[eventGroups.key] = eventGroups.value.size
            }

        conditionVariables["DAYS_SINCE_FIRST_EVENT"] = periodBetween

        return try {
            ExpressionEvaluator.evaluate(research.condition, conditionVariables)
        } catch (e: Throwable) {
            false
        }

    }
}
