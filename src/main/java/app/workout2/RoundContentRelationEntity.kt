/*
 * Links a round, by its id, to one InWorkoutItemDetails value.
 */
package app.workout2

data class RoundContentRelationEntity(
    val roundId: String,
    val inWorkoutItemDetails: InWorkoutItemDetails
)
