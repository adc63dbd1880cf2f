/*
 * Runs one of two single-placeholder statements on the SQLiteConnection passed to invoke, with
 * argument bound to the placeholder. Case 0 fetches at most one lessons_changing_data row by id
 * and maps it to a LessonChangingEntity, or returns null when no row matches. Any other caseIndex
 * deletes the ingredient_to_day_relation rows for a day and returns Unit. Both paths get their
 * statement from StatementFactory.prepare and close it in a finally block.
 */
package learn.dao

import app.callbacks.StatementFactory
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.entity.LessonChangingEntity

/**
 * Runs one of two queries, chosen by [caseIndex], bound to [argument].
 */
class LessonChangingDataQuery(
    val argument: String,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        p1: Any?
    ): Any? {
        // Only 0 has its own branch. Every other caseIndex falls through to the delete below.
        when (caseIndex) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                // argument is passed to prepare and is also bound as the single id placeholder.
                val _stmt = StatementFactory.prepare(argument, "\$id", _connection, "_connection", "SELECT * FROM lessons_changing_data WHERE id=?")
                var _argIndex = 1
                try {
                    _stmt.bindText((_argIndex).toInt(), argument)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfLessonId = getColumnIndexOrThrow(_stmt, "lesson_id")
                    val _columnIndexOfCourseId = getColumnIndexOrThrow(_stmt, "course_id")
                    val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                    val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _result: LessonChangingEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText((_columnIndexOfId).toInt())
                        val _tmpLessonId: String
                        _tmpLessonId = _stmt.getText((_columnIndexOfLessonId).toInt())
                        val _tmpCourseId: String
                        _tmpCourseId = _stmt.getText((_columnIndexOfCourseId).toInt())
                        val _tmpRating: Int?
                        if (_stmt.isNull((_columnIndexOfRating).toInt())) {
                            _tmpRating = null
                        } else {
                            // rating may be NULL and maps to null. progress and order are Longs
                            // narrowed to Int.
                            _tmpRating = _stmt.getLong((_columnIndexOfRating).toInt()).toInt()
                        }
                        val _tmpProgress: Int
                        _tmpProgress = _stmt.getLong((_columnIndexOfProgress).toInt()).toInt()
                        val _tmpOrder: Int
                        _tmpOrder = _stmt.getLong((_columnIndexOfOrder).toInt()).toInt()
                        _result = LessonChangingEntity(_tmpId, _tmpLessonId, _tmpCourseId, _tmpRating, _tmpProgress, _tmpOrder)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
        val _connection = p1 as SQLiteConnection
        // The same argument is bound to day_id here.
        val _stmt = StatementFactory.prepare(argument, "\$dayId", _connection, "_connection", "DELETE FROM ingredient_to_day_relation WHERE day_id=?")
        var _argIndex = 1
        try {
            _stmt.bindText((_argIndex).toInt(), argument)
            // One step runs the delete. Deleting zero rows is not an error, and the step's result
            // is not checked.
            _stmt.step()
            return Unit
        } finally {
            _stmt.close()
        }
    }

}
