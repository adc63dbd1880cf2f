package app.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * kind 0 clears the exercise relations of one workout set; any other kind passes the id to the
 * target.
 */
class WorkoutSetRelationLambda(
    val workoutSetId: String,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        if (kind == 0) {
            val connection = input as SQLiteConnection
            val statement = connection.prepare(
                "DELETE FROM exercise_to_workout_set_relation WHERE workout_set_id=?"
            )
            try {
                statement.bindText(1, workoutSetId)
                // A single step runs the delete; no rows are returned.
                statement.step()
            } finally {
                statement.close()
            }
        } else {
            val target = input as SemanticsPropertyReceiver
            z1.z_2.e(workoutSetId, target)
            z1.z_2.i(target, 5)
        }
        return Unit
    }
}
