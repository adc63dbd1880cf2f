/*
 * Implements DaySessionDao with explicit statements over Room's connection API. Each method
 * prepares its SQL, binds text arguments by 1-based index, steps through the result and closes the
 * statement in finally, even when binding or reading throws. Reads go through performSuspending on
 * a read-only connection without a transaction. The delete and the upsert run on a writable
 * connection inside a transaction. getSessionsBetween wraps the same range query in createFlow
 * watching day_sessions, so it reruns and emits a fresh list after the table changes.
 */
package app.database.dao2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.entity.DaySessionEntity
import kotlinx.coroutines.flow.Flow

class DaySessionDaoImpl(
  private val __db: RoomDatabase,
) : DaySessionDao {
  /**
   * Used only by upsertSession. Its placeholders follow the column list order: date first, then
   * sessions_count.
   */
  internal val __insertAdapterOfDaySessionEntity: EntityInsertAdapter<DaySessionEntity> = object :
      EntityInsertAdapter<DaySessionEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `day_sessions` (`date`,`sessions_count`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DaySessionEntity) {
      statement.bindText(1, entity.date)
      // The Int count is bound as a Long. The read paths narrow it back with toInt.
      statement.bindLong(2, entity.sessionsCount.toLong())
    }
  }

  public override suspend fun findSessionsBetween(startDate: String, endDate: String):
      List<DaySessionEntity> {
    val _sql: String = "SELECT * FROM day_sessions WHERE date BETWEEN ? AND ?"
    // The flags (true, false) mean a read-only connection and no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindText(_argIndex, endDate)
        // Column indexes are resolved once before stepping. getColumnIndexOrThrow throws if the
        // result lacks the named column.
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSessionsCount: Int = getColumnIndexOrThrow(_stmt, "sessions_count")
        val _result: MutableList<DaySessionEntity> = mutableListOf()
        // Each step yields one row. An empty range returns an empty list, never null.
        while (_stmt.step()) {
          val _item: DaySessionEntity
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpSessionsCount: Int
          _tmpSessionsCount = _stmt.getLong(_columnIndexOfSessionsCount).toInt()
          _item = DaySessionEntity(_tmpDate,_tmpSessionsCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findSession(date: String): DaySessionEntity? {
    val _sql: String = "SELECT * FROM day_sessions WHERE date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSessionsCount: Int = getColumnIndexOrThrow(_stmt, "sessions_count")
        val _result: DaySessionEntity?
        if (_stmt.step()) {
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpSessionsCount: Int
          _tmpSessionsCount = _stmt.getLong(_columnIndexOfSessionsCount).toInt()
          _result = DaySessionEntity(_tmpDate,_tmpSessionsCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flags (false, true) mean a writable connection inside a transaction. One step executes the
   * DELETE, because it produces no rows.
   */
  public override suspend fun deleteOlderThan(date: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM day_sessions WHERE date <= ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, date)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getSessionsBetween(startDate: String, endDate: String):
      Flow<List<DaySessionEntity>> {
    val _sql: String = "SELECT * FROM day_sessions WHERE date BETWEEN ? AND ?"
    // inTransaction is false and the watched table is day_sessions. For example, an upsertSession
    // or deleteOlderThan call invalidates the table, the block reruns, and the Flow emits the new
    // list.
    return createFlow(__db, false, arrayOf("day_sessions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindText(_argIndex, endDate)
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSessionsCount: Int = getColumnIndexOrThrow(_stmt, "sessions_count")
        val _result: MutableList<DaySessionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DaySessionEntity
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpSessionsCount: Int
          _tmpSessionsCount = _stmt.getLong(_columnIndexOfSessionsCount).toInt()
          _item = DaySessionEntity(_tmpDate,_tmpSessionsCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Delegates to the shared insert adapter in a write transaction, so a conflicting row is
   * replaced rather than raising an error.
   */
  public override suspend fun upsertSession(data: DaySessionEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDaySessionEntity.insert(_connection, data)
  }
}
