/*
 * Depending on kind, either deletes a workout set's exercise relations or sets accessibility
 * semantics, and both paths use workoutSetId.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class WorkoutSetRelationLambda(
    val workoutSetId: String,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // Kind 0 removes every exercise_to_workout_set_relation row with this workout set id on
        // the given connection. step runs the delete once, and finally closes the statement.
        if (kind == 0) {
            val connection = input as SQLiteConnection
            val statement = connection.prepare(
                "DELETE FROM exercise_to_workout_set_relation WHERE workout_set_id=?"
            )
            try {
                statement.bindText(1, workoutSetId)
                statement.step()
            } finally {
                statement.close()
            }
        } else {
            val target = input as SemanticsPropertyReceiver
            // An image's semantics: the id is read out as its description.
            target.contentDescription = workoutSetId
            target.role = Role.Image
        }
        return Unit
    }
}
