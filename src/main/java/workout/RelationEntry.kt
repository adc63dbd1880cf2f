package workout

/**
 * One stored row of workout_set: an exercise set or a superset with its counts, its position in
 * the workout and the ids of its first and regular rests.
 */
data class RelationEntry(
    val id: String,
    val type: SetKind,
    val reps: Int,
    val sets: Int,
    val duration: Int,
    val position: Int,
    val firstRestId: String?,
    val regularRestId: String?,
) {
    enum class SetKind {
        Unknown,
        SuperSet,
        Exercise,
    }
}
