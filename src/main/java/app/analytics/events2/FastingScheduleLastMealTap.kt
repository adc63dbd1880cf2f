/*
 * Declares the parameterless analytics event sent under the name fastingScheduleLastMealTap.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FastingScheduleLastMealTap : Event("fastingScheduleLastMealTap")
