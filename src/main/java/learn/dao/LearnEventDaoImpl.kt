/*
 * Stores LearnEvent records in the learn_event table of a Room database. Reads use a read-only
 * connection without a transaction, while inserts and deletes run on a writable connection inside
 * one. The event type is kept as text, converted by two private mappers on the way in and out, and
 * the other fields map column by column.
 */
package learn.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.model.entity.LearnEvent

internal class LearnEventDaoImpl(
    private val database: RoomDatabase,
) : LearnEventDao {
  val insertAdapter: EntityInsertAdapter<LearnEvent> = object : EntityInsertAdapter<LearnEvent>()
      {
    // nullif(?, 0) binds NULL instead of 0, so an entity with id 0 never inserts the literal key
    // 0; with id 7 the key is kept, and if row 7 already exists OR IGNORE drops the new event
    // without an error.
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `learn_event` (`id`,`type`,`utc_time`,`course_id`,`lesson_id`) VALUES (nullif(?, 0),?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: LearnEvent) {
      statement.bindLong(1, entity.id.toLong())
      // The type is stored as its constant name, the same text stringToEnum accepts when reading
      // back.
      val _tmp: String = __LearnEvent_EventType_enumToString(entity.type)
      statement.bindText(2, _tmp)
      statement.bindText(3, entity.utcTime)
      statement.bindText(4, entity.courseId)
      statement.bindText(5, entity.lessonId)
    }
  }

  public override suspend fun getLearnEvents(): List<LearnEvent> {
    val _sql: String = "SELECT * FROM learn_event"
    return performSuspending(database, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      _stmt.use {
        // Columns are found by name, so a missing column throws before any row is read; the query
        // has no ORDER BY, so row order is not guaranteed.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUtcTime: Int = getColumnIndexOrThrow(_stmt, "utc_time")
        val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "course_id")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lesson_id")
        val _result: MutableList<LearnEvent> = ArrayList()
        while (_stmt.step()) {
          _result.add(element = LearnEvent(
            id = it.getLong(_columnIndexOfId).toInt(),
            type = this.__LearnEvent_EventType_stringToEnum(_stmt
                .getText(_columnIndexOfType)),
            utcTime = it.getText(_columnIndexOfUtcTime),
            courseId = it.getText(_columnIndexOfCourseId),
            lessonId = it.getText(_columnIndexOfLessonId)
          ))
        }
        _result
      }
    }
  }

  public override suspend fun insertLearnEvent(event: LearnEvent): Unit {
    return performSuspending(database, false, true) { _connection ->
      insertAdapter.insert(_connection, event)
    }
  }

  public override suspend fun deleteLearnEvent(id: Int): Unit {
    performSuspending(database, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM learn_event WHERE id = ?")
      _stmt.use {
        val _argIndex = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      }
    }
  }

  private fun __LearnEvent_EventType_enumToString(value: LearnEvent.EventType): String = when (value) {
    LearnEvent.EventType.LessonStarted -> "LessonStarted"
    LearnEvent.EventType.LessonCompleted -> "LessonCompleted"
  }

  /**
   * Any stored text other than the two names throws IllegalArgumentException, which aborts the
   * whole getLearnEvents read.
   */
  private fun __LearnEvent_EventType_stringToEnum(value: String): LearnEvent.EventType = when (value) {
    "LessonStarted" -> LearnEvent.EventType.LessonStarted
    "LessonCompleted" -> LearnEvent.EventType.LessonCompleted
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }
}
