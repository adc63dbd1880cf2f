package app.workout2

/**
 * Links one set, by its calculation id, to the details of one workout item
 * (`workout2_set_content_relation`).
 */
data class SetContentRelation(
    val setCalculationId: String,
    val inWorkoutItemDetails: InWorkoutItemDetails,
)
