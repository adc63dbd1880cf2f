package app.mapper3

import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel

class WorkoutIdsMapper : PagedResponseMapper() {
    /**
     * Keeps order and length; ids that are null stay as null entries.
     */
    override fun mapItems(source: List<WorkoutApiModel>): List<String?> {
        return source.map { it.id }
    }
}
