/*
 * Packs three unrelated database jobs into one function object, chosen by kind. The fields first
 * and second hold that job's arguments, and invoke's input carries either the connection or a map.
 * Kind 0 reads one meals row by id into a Meal or null, and kind 1 lists the day_sessions rows
 * inside an inclusive date range. Every other kind hands a map and a connection to
 * DiaryDao.loadRelations. The casts fix which type each slot must hold, and a mismatch throws
 * ClassCastException before any SQL runs.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.collection.ArrayMap
import app.database.entity.DaySessionEntity
import app.ingredients.model.Meal
import androidx.sqlite.SQLiteConnection
import app.tracker.dao.DiaryDao

class MealQueryFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * The kinds disagree on where the connection lives: kinds 0 and 1 take it as input, while the
     * fallback branch takes it from second and treats input as the map.
     */
    override fun invoke(
        input: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val _connection = input as SQLiteConnection
                val id = first as String
                val dao = second as MealDao_Impl
                val _stmt = _connection.prepare("SELECT * FROM meals WHERE id=?")
                try {
                    _stmt.bindText(1, id)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfTrackerType = getColumnIndexOrThrow(_stmt, "tracker_type")
                    var _result: Meal? = null
                    // Only the first returned row is read; when step() finds none, _result stays
                    // null and that null is returned.
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getText(_columnIndexOfId)
                        // A NULL position becomes null; otherwise the 64-bit column value is
                        // narrowed with toInt, e.g. 7 stays 7.
                        val _tmpPosition: Int? = if (_stmt.isNull(_columnIndexOfPosition)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfPosition).toInt()
                        }
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        // The tracker_type text is converted by MealDao_Impl.toMealType before the
                        // Meal is built, so the stored text must be something that converter
                        // accepts.
                        val _tmpTrackerType = MealDao_Impl.toMealType(_stmt.getText(_columnIndexOfTrackerType))
                        _result = Meal(_tmpId, _tmpPosition, _tmpName, _tmpTrackerType)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement whether the branch returns
                    // normally or a getter or converter throws.
                    _stmt.close()
                }
            }
            1 -> {
                val _connection = input as SQLiteConnection
                val startDate = first as String
                val endDate = second as String
                // BETWEEN includes both bounds, so rows whose date equals startDate or endDate are
                // returned too.
                val _stmt = _connection.prepare("SELECT * FROM day_sessions WHERE date BETWEEN ? AND ?")
                try {
                    // Indexes 1 and 2 match the two ? placeholders in order: the start bound
                    // first, the end bound second.
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, startDate)

                    _argIndex = 2
                    _stmt.bindText(_argIndex, endDate)

                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfSessionsCount = getColumnIndexOrThrow(_stmt, "sessions_count")

                    val result = ArrayList<DaySessionEntity>()
                    // Every matching row is collected; a range with no rows yields an empty list
                    // rather than null.
                    while (_stmt.step()) {
                        // sessions_count is read as a Long and narrowed to Int.
                        val _item = DaySessionEntity(
                            date = _stmt.getText(_columnIndexOfDate),
                            sessionsCount = _stmt.getLong(_columnIndexOfSessionsCount).toInt()
                        )
                        result += _item
                    }
                    return result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // In this branch input is the map, and the connection comes from second, not from
                // input.
                val _tmpMap = input as ArrayMap<*, *>
                val dao = first as DiaryDao
                val _connection = second as SQLiteConnection
                dao.loadRelations(_connection, _tmpMap)
                // This branch has no value of its own to return; Unit satisfies the (Any?) -> Any?
                // signature.
                return Unit
            }
        }
    }
}
