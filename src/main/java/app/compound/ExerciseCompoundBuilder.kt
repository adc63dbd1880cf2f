/*
 * Mutable holder for one exercise relation, its target, and its primary and secondary set models,
 * all initially null.
 */
package app.compound

import exercise.Exercise
import exercise.ExerciseSetApiModel
import workout.RelationEntry

class ExerciseCompoundBuilder {
    var exercise: RelationEntry? = null
    var target: Exercise? = null
    var primary: ExerciseSetApiModel? = null
    var secondary: ExerciseSetApiModel? = null
}
