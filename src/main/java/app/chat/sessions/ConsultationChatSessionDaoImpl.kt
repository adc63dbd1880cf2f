/*
 * Implements the consultation session DAO on a Room database, using the consultation_chat_session
 * table with columns session_id, open_time and close_time. Each method runs its SQL inside
 * performSuspending: reads pass the read-only flag, and writes run in a transaction. Inserts go
 * through one insert adapter built in init, which binds entity fields in column order. The other
 * methods prepare a statement per call and close it through use. Beyond the database handle and
 * that adapter, no state is kept between calls.
 */
package app.chat.sessions

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat2.ChatSessionEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@javax.`annotation`.processing.Generated("androidx.room.RoomProcessor")
public class ConsultationChatSessionDaoImpl(
  __db: RoomDatabase,
) : ConsultationChatSessionDao {
  private val __db: RoomDatabase

  internal val __insertAdapterOfChatSessionEntity: EntityInsertAdapter<ChatSessionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfChatSessionEntity = object : EntityInsertAdapter<ChatSessionEntity>() {
      // nullif turns a sessionId of 0 into NULL. Under OR REPLACE, an insert that clashes with an
      // existing key overwrites that row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `consultation_chat_session` (`session_id`,`open_time`,`close_time`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChatSessionEntity) {
        statement.bindLong(1, entity.sessionId)
        statement.bindLong(2, entity.openedAt)
        // closedAt may be null for a session that is still open, so close_time is bound as SQL
        // NULL rather than a number.
        val _tmpClosedAt: Long? = entity.closedAt
        if (_tmpClosedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpClosedAt)
        }
      }
    }
  }

  // Removes the row with this id instead of setting close_time; an unknown id deletes nothing and
  // raises no error.
  public override suspend fun closeSession(sessionId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtOnFailure: String = "DELETE FROM consultation_chat_session WHERE session_id = ?"
    _connection.prepare(_stmtOnFailure).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, sessionId)
      _stmt.step()
    }
  }

  public override suspend fun insertSession(session: ChatSessionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatSessionEntity.insert(_connection, session)
  }

  // Returns every row, oldest open_time first. An empty table gives an empty list.
  public override suspend fun getAllSessions(): List<ChatSessionEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmtOnFailure: String = "SELECT * FROM consultation_chat_session ORDER BY open_time ASC"
    _connection.prepare(_stmtOnFailure).use { _stmt ->
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
      val _columnIndexOfOpenedAt: Int = getColumnIndexOrThrow(_stmt, "open_time")
      val _columnIndexOfClosedAt: Int = getColumnIndexOrThrow(_stmt, "close_time")
      val _result: MutableList<ChatSessionEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ChatSessionEntity
        val _tmpSessionId: Long
        _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId)
        val _tmpOpenedAt: Long
        _tmpOpenedAt = _stmt.getLong(_columnIndexOfOpenedAt)
        val _tmpClosedAt: Long?
        if (_stmt.isNull(_columnIndexOfClosedAt)) {
          _tmpClosedAt = null
        } else {
          _tmpClosedAt = _stmt.getLong(_columnIndexOfClosedAt)
        }
        _item = ChatSessionEntity(_tmpSessionId,_tmpOpenedAt,_tmpClosedAt)
        _result.add(_item)
      }
      _result
    }
  }

  // Returns getTotalChangedRows after the delete, which is the number of rows it removed, e.g. 0
  // for an already empty table.
  public override suspend fun clearSessions(): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int
    val _stmtOnFailure: String = "DELETE FROM consultation_chat_session"
    _connection.prepare(_stmtOnFailure).use { _stmt ->
      _stmt.step()
      _result = getTotalChangedRows(_connection)
    }
    _result
  }

  // Sets close_time for one session. The changed-row count is not returned, so callers cannot tell
  // whether the id matched a row.
  public override suspend fun updateSession(closeTime: Long, sessionId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtOnFailure: String = "UPDATE consultation_chat_session SET close_time = ? WHERE session_id = ?"
    _connection.prepare(_stmtOnFailure).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, closeTime)
      _argIndex = 2
      _stmt.bindLong(_argIndex, sessionId)
      _stmt.step()
    }
  }
}
