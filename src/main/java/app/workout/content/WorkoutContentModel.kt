package app.workout.content

import app.util2.StringKeyMap
import app.util2.WorkoutLevel
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.content.WorkoutContentApiModel

/**
 * Base for workout content that carries display and timing fields alongside the API fields. The
 * last super argument is always passed as 0.
 */
abstract class WorkoutContentModel(
    activeDurationSeconds: String,
    title: String,
    idNumeric: Int,
    val iconHint: WorkoutLevel,
    val bodyText: String,
    val durationExtraSeconds: Boolean,
    val categoryInfo: CategoryApiModel,
    val contentDurationMinutes: Int,
    val kindList: List<String>,
    val kindType: StringKeyMap?,
    val restIntervalSeconds: Int
) : WorkoutContentApiModel(
    activeDurationSeconds,
    title,
    idNumeric,
    0
)
