/*
 * One numbered round of a superset, linked by its calculation id.
 */
package workout.superset

data class SuperSetRound(

    val id: String,

    val superSetCalculationId: String,

    val number: Int,
)
