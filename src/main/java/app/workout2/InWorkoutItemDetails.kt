package app.workout2

/**
 * Where a playing item stands in a round: the item's id, its index in the round, and its
 * duration in seconds or its repetitions.
 */
data class InWorkoutItemDetails(
    val playingItemId: String,
    val index: Int,
    val durationSec: Int,
    val reps: Int,
)
