/*
 * Value carrying a food id, its type and whether meal logging is disabled.
 */
package app.tracker.ui

import com.veltelio.uniwell.domain.models.trackers.TrackerFood

data class OpenTrackFood(val foodId: String, val type: TrackerFood.Type, val isDisabledLogMeal: Boolean)
