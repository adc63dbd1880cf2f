/*
 * Reduces a page of API workouts to their ids, in the same order, and keeps any null ids.
 */
package app.mapper3

import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel

class WorkoutIdsMapper : PagedResponseMapper<WorkoutApiModel, String?>() {
    override fun mapItems(items: List<WorkoutApiModel>): List<String?> {
        return items.map { it.id }
    }
}
