/*
 * Stores analytics events in the server_analytics table of a Room database. Each event's timestamp
 * goes into the id column, its date into date_time as converted text, and its params into payload
 * as JSON. Writes bind these four columns in the same order, and loadEvents rebuilds events from
 * them by column name. Writes run through performSuspending as writable and in a transaction,
 * while loadEvents runs read-only and without one.
 */
package app.storage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import app.analytics.model.AnalyticsEvent
import app.converter.Converters
import app.json.JsonMaps
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.ZonedDateTime

public class ServerAnalyticsDaoImpl(
  database: RoomDatabase,
) : ServerAnalyticsDao {
  /**
   * Converts ZonedDateTime to and from the text kept in date_time, for both writes and reads.
   */
  private val converters: Converters = Converters()

  private val __db: RoomDatabase = database

  /** Inserts an event, or updates the row with the same id when the insert conflicts. */
  internal val __upsertionAdapterOfAnalyticsEvent: EntityUpsertAdapter<AnalyticsEvent> =
      EntityUpsertAdapter(object : EntityInsertAdapter<AnalyticsEvent>() {
    // nullif(?, 0) turns a zero timestamp into NULL for the id column; any other timestamp is
    // stored as the id.
    protected override fun createQuery(): String = "INSERT INTO `server_analytics` (`id`,`event_name`,`date_time`,`payload`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AnalyticsEvent) {
      // The timestamp fills the id column, and loadEvents passes that id back as the first
      // AnalyticsEvent constructor argument.
      statement.bindLong(1, entity.timestamp)
      statement.bindText(2, entity.eventName)
      val _tmpDateTime: String? = converters.fromDateTime(entity.dateTime)
      if (_tmpDateTime == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpDateTime)
      }
      // A missing payload is stored as an empty string.
      val _params: Map<String, Any>? = entity.params
      val _tmpParams: String? = if (_params == null) "" else JsonMaps.mapAdapter.toJson(_params)
      if (_tmpParams == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpParams)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<AnalyticsEvent>() {
    protected override fun createQuery(): String = "UPDATE `server_analytics` SET `id` = ?,`event_name` = ?,`date_time` = ?,`payload` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AnalyticsEvent) {
      statement.bindLong(1, entity.timestamp)
      statement.bindText(2, entity.eventName)
      val _tmpDateTime: String? = converters.fromDateTime(entity.dateTime)
      if (_tmpDateTime == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpDateTime)
      }
      // A missing payload is stored as an empty string.
      val _params: Map<String, Any>? = entity.params
      val _tmpParams: String? = if (_params == null) "" else JsonMaps.mapAdapter.toJson(_params)
      if (_tmpParams == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpParams)
      }
      // The fifth placeholder repeats the timestamp, so the WHERE clause targets the row whose id
      // equals it.
      statement.bindLong(5, entity.timestamp)
    }
  })

  private val __insertAdapterOfAnalyticsEvent: EntityInsertAdapter<AnalyticsEvent> =
      object : EntityInsertAdapter<AnalyticsEvent>() {
    // OR IGNORE means a row that breaks a table constraint is skipped without raising an error.
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `server_analytics` (`id`,`event_name`,`date_time`,`payload`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AnalyticsEvent) {
      statement.bindLong(1, entity.timestamp)
      statement.bindText(2, entity.eventName)
      val _tmpDateTime: String? = converters.fromDateTime(entity.dateTime)
      if (_tmpDateTime == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpDateTime)
      }
      // A missing payload is stored as an empty string.
      val _params: Map<String, Any>? = entity.params
      val _tmpParams: String? = if (_params == null) "" else JsonMaps.mapAdapter.toJson(_params)
      if (_tmpParams == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpParams)
      }
    }
  }

  /**
   * Reads every row with no filter or ORDER BY, so the order of the result is not fixed by this
   * query.
   */
  public override suspend fun loadEvents(): List<AnalyticsEvent> = androidx.room.util.performSuspending(__db, true, false, { _connection: SQLiteConnection ->
    val _sql: String = "SELECT * FROM server_analytics"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Columns are looked up by name once, before the loop; a missing column throws instead of
      // returning a bad index.
      val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEventName: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "event_name")
      val _columnIndexOfDateTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "date_time")
      val _columnIndexOfParams: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "payload")
      val _result: MutableList<AnalyticsEvent> = mutableListOf()
      while (_stmt.step()) {
        val _item: AnalyticsEvent
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpEventName: String
        _tmpEventName = _stmt.getText(_columnIndexOfEventName)
        val _tmpDateTime: ZonedDateTime
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfDateTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfDateTime)
        }
        val _tmp_2: ZonedDateTime? = converters.toDate(_tmp)
        if (_tmp_2 == null) {
          // When date_time is NULL or converters.toDate returns null, the whole load stops with
          // IllegalStateException and no list is returned.
          error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpDateTime = _tmp_2
        }
        val _tmpParams: Map<String, Any>?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfParams)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfParams)
        }
        // The empty string written for missing params is not NULL, so it goes through
        // parseJsonMap; only a NULL column gives null params.
        _tmpParams = if (_tmp_1 == null) null else @Suppress("UNCHECKED_CAST") (JsonMaps.parseJsonMap(_tmp_1) as Map<String, Any>?)
        _item = AnalyticsEvent(_tmpId,_tmpEventName,_tmpDateTime,_tmpParams)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  /**
   * Builds a single IN list with one placeholder per id; for example, three ids give DELETE FROM
   * server_analytics WHERE id IN (?,?,?).
   */
  public override suspend fun deleteByIds(idList: ArrayList<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM server_analytics WHERE id IN (")
    val _inputSize: Int = idList.size
    androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return androidx.room.util.performSuspending(__db, false, true, { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite placeholders are 1-based, so binding starts at 1 and follows the list order.
        var _argIndex: Int = 1
        for (_item: Long in idList) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // One step runs the delete, and its return value is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Goes through the INSERT OR IGNORE adapter, not the upsert adapter, so a conflicting row keeps
   * its stored values.
   */
  public override suspend fun insert(event: AnalyticsEvent): Unit = androidx.room.util.performSuspending(__db, false, true, { _connection: SQLiteConnection ->
    __insertAdapterOfAnalyticsEvent.insert(_connection, event)
  })
}
