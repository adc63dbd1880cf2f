/*
 * Mutable aggregate of an exercise relation, its target, primary and secondary set models, and
 * per-set builders that default to an empty list.
 */
package app.compound

import exercise.Exercise
import exercise.ExerciseSetApiModel
import workout.RelationEntry

class ExerciseCompound {
    var exercise: RelationEntry? = null
    var target: Exercise? = null
    var sets: List<ExerciseCompoundBuilder> = listOf()
    var primary: ExerciseSetApiModel? = null
    var secondary: ExerciseSetApiModel? = null
}
