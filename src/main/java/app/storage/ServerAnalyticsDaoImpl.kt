package app.storage

import X4.h_2
import X4.u_2
import app.analytics.model.AnalyticsEvent
import app.converter.Converters
import app.json.JsonMaps
import i5.b_2
import i5.d_2
import java.time.ZonedDateTime

public class ServerAnalyticsDaoImpl(
  database: u_2,
) : ServerAnalyticsDao {
  private val converters: Converters = Converters(1)

  private val __db: u_2 = database

  private val __insertAdapterOfAnalyticsEvent: h_2<AnalyticsEvent> =
      object : h_2<AnalyticsEvent>() {
    // A conflicting row is skipped without error. nullif turns a bound id of 0 into NULL, so the
    // database assigns the id.
    protected override fun b(): String = "INSERT OR IGNORE INTO `server_analytics` (`id`,`event_name`,`date_time`,`payload`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun a(statement: d_2, entity: AnalyticsEvent) {
      statement.h(1, entity.timestamp)
      statement.x(2, entity.eventName)
      val _tmpDateTime: String? = converters.fromDateTime(entity.dateTime)
      if (_tmpDateTime == null) {
        statement.i(3)
      } else {
        statement.x(3, _tmpDateTime)
      }
      // A missing payload is stored as an empty string.
      val _params: Map<String, Any>? = entity.params
      // A null params map is written as an empty string, never as SQL NULL.
      val _tmpParams: String? = if (_params == null) "" else JsonMaps.adapter.toJson(_params)
      if (_tmpParams == null) {
        statement.i(4)
      } else {
        statement.x(4, _tmpParams)
      }
    }
  }

  public override suspend fun loadEvents(): List<AnalyticsEvent> = d5.b_2.e(__db, { _connection: b_2 ->
    val _sql: String = "SELECT * FROM server_analytics"
    val _stmt: d_2 = _connection.l1(_sql)
    try {
      val _columnIndexOfId: Int = d5.n_2.d(_stmt, "id")
      val _columnIndexOfEventName: Int = d5.n_2.d(_stmt, "event_name")
      val _columnIndexOfDateTime: Int = d5.n_2.d(_stmt, "date_time")
      val _columnIndexOfParams: Int = d5.n_2.d(_stmt, "payload")
      val _result: MutableList<AnalyticsEvent> = mutableListOf()
      while (_stmt.h1()) {
        val _item: AnalyticsEvent
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpEventName: String
        _tmpEventName = _stmt.P0(_columnIndexOfEventName)
        val _tmpDateTime: ZonedDateTime
        val _tmp: String?
        if (_stmt.B(_columnIndexOfDateTime)) {
          _tmp = null
        } else {
          _tmp = _stmt.P0(_columnIndexOfDateTime)
        }
        val _tmp_2: ZonedDateTime? = converters.toDate(_tmp)
        if (_tmp_2 == null) {
          // Any row whose date_time cannot be converted aborts the whole load with an error.
          error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpDateTime = _tmp_2
        }
        val _tmpParams: Map<String, Any>?
        val _tmp_1: String?
        if (_stmt.B(_columnIndexOfParams)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.P0(_columnIndexOfParams)
        }
        // Only a SQL NULL payload yields null params. An empty-string payload is still passed to
        // JsonMaps.toMap.
        _tmpParams = if (_tmp_1 == null) null else JsonMaps.toMap(_tmp_1)
        _item = AnalyticsEvent(_tmpId,_tmpEventName,_tmpDateTime,_tmpParams)
        _result.add(_item)
      }
      _result
    } finally {
      // The statement is closed even when reading a row throws.
      _stmt.close()
    }
  }, true, false)

  /**
   * Builds one IN list with a placeholder per id. For example, three ids give "IN (?,?,?)".
   */
  public override suspend fun deleteByIds(idList: ArrayList<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM server_analytics WHERE id IN (")
    val _inputSize: Int = idList.size
    d5.p_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return d5.b_2.e(__db, { _connection: b_2 ->
      val _stmt: d_2 = _connection.l1(_sql)
      try {
        // Placeholders are 1-based and are bound in the list's iteration order.
        var _argIndex: Int = 1
        for (_item: Long in idList) {
          _stmt.h(_argIndex, _item)
          _argIndex++
        }
        // Steps the statement once to execute the delete.
        _stmt.h1()
      } finally {
        _stmt.close()
      }
    }, false, true)
  }

  public override suspend fun insert(event: AnalyticsEvent): Unit = d5.b_2.e(__db, { _connection: b_2 ->
    __insertAdapterOfAnalyticsEvent.insert(_connection, event)
  }, false, true)
}
