/*
 * A superset with its calculation id, optional name, duration, set count and id.
 */
package workout.superset

data class WorkoutSuperSetEntity(

    val calculationId: String,

    val name: String?,

    val duration: Int,

    val sets: Int,

    val id: String,
)
