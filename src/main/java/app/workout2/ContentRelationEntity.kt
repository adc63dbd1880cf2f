package app.workout2

/**
 * One row of `workout2_content_relation`: the item of type [contentType] with [calculationId] at
 * position [index] of the workout [workoutId].
 */
data class ContentRelationEntity(
    val id: String,
    val workoutId: String,
    val contentType: String,
    val calculationId: String,
    val index: Int,
)
