/*
 * Meal card row data that keeps calories both as display text and as an Int, plus the source
 * TrackerFood as payload.
 */
package app.tracker.ui

import com.veltelio.uniwell.domain.models.trackers.TrackerFood

internal data class MealCardItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val calories: String,
    val caloriesAmount: Int,
    val type: TrackerFood.Type,
    val trackedRecordId: String?,
    val isTrackEnabled: Boolean,
    val payload: TrackerFood,
)
