/*
 * Implements ReminderDao on a RoomDatabase by preparing SQLite statements directly. Two insert
 * adapters turn ReminderEntity and ReminderNotification objects into INSERT OR REPLACE rows,
 * storing the type enum as its name, the boolean as 1 or 0 and the days list as comma-separated
 * text. getRemindersWithContents reverses those conversions and attaches each reminder's
 * notifications, which __fillRelationMapForContent loads with batched IN queries keyed by reminder
 * id. Writes go through performSuspending inside a transaction, and the read is a Flow that runs
 * again when either table changes.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.reminder2.ReminderEntity
import app.reminder2.ReminderNotification
import app.reminder2.ReminderWithContents
import kotlinx.coroutines.flow.Flow

@Suppress("unchecked_cast", "NAME_SHADOWING")
public class ReminderDaoImpl(
  private val __db: RoomDatabase,
) : ReminderDao {
  /**
   * Writes one reminders row per entity; with INSERT OR REPLACE, a row that clashes on a unique
   * key replaces the old one instead of failing. The bind indexes must follow the column list: id,
   * type, title, is_enabled, time, days.
   */
  val __insertAdapterOfReminderEntity: EntityInsertAdapter<ReminderEntity> = object : EntityInsertAdapter<ReminderEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `reminders` (`id`,`type`,`title`,`is_enabled`,`time`,`days`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ReminderEntity) {
      statement.bindText(1, entity.id)
      // The type is stored as its enum name so __ReminderType_stringToEnum can read it back; a new
      // type needs a case here and there.
      val _tmp: String = when (entity.type) {
        ReminderEntity.ReminderType.Unknown -> "Unknown"
        ReminderEntity.ReminderType.Meal -> "Meal"
        ReminderEntity.ReminderType.Workout -> "Workout"
        ReminderEntity.ReminderType.Water -> "Water"
      }
      statement.bindText(2, _tmp)
      statement.bindText(3, entity.title)
      // Booleans are stored as 1 or 0; reading treats any non-zero value as true.
      val _tmp_1: Int = if (entity.isEnabled) 1 else 0
      statement.bindLong(4, _tmp_1.toLong())
      val _tmpTime: String? = entity.time
      if (_tmpTime == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTime)
      }
      // Days are joined with commas, so [1, 3, 5] is stored as "1,3,5"; a null list stays SQL NULL
      // rather than text.
      val _tmpDays: String? = entity.days?.joinToString(",")
      if (_tmpDays == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpDays)
      }
    }
  }

  /**
   * Writes reminders_content rows; the tag property goes into the deep_link column, and a null tag
   * becomes SQL NULL.
   */
  val __insertAdapterOfReminderContent: EntityInsertAdapter<ReminderNotification> = object : EntityInsertAdapter<ReminderNotification>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `reminders_content` (`id`,`reminder_id`,`title`,`body`,`deep_link`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ReminderNotification) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.reminderId)
      statement.bindText(3, entity.title)
      statement.bindText(4, entity.body)
      val _tmpTag: String? = entity.tag
      if (_tmpTag == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpTag)
      }
    }
  }

  public override suspend fun insertReminders(entities: ArrayList<ReminderEntity>) {
    // Runs as a write inside a transaction, so the list is inserted as one unit.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReminderEntity.insert(_connection, entities)
    }
  }

  public override suspend fun deleteAllReminders() {
    val _sql: String = "DELETE FROM reminders"
    // Removes every reminder row; the statement is closed in finally even when step throws.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertReminderContents(contents: List<ReminderNotification>) {
    // Each content row replaces any existing row it clashes with, through the adapter's INSERT OR
    // REPLACE.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfReminderContent.insert(_connection, contents)
    }
  }

  public override fun getRemindersWithContents(): Flow<List<ReminderWithContents>> {
    val _sql: String = "SELECT * FROM reminders"
    // The Flow watches both tables, so it queries again whenever reminders or reminders_content
    // change, not only reminders.
    return createFlow(__db, true, arrayOf<String>("reminders_content",
        "reminders")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looking indexes up by name lets SELECT * work whatever the column order; a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_enabled")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "days")
        // First pass collects the reminder ids so their contents can be loaded in one go.
        val _collectionContent: ArrayMap<String, MutableList<ReminderNotification>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionContent.containsKey(_tmpKey)) {
            _collectionContent.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the second pass reads the same rows again, now that every id
        // has its list filled.
        _stmt.reset()
        __fillRelationMapForContent(_connection, _collectionContent)
        val _result: MutableList<ReminderWithContents> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ReminderWithContents
          val _tmp_3: ReminderEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: ReminderEntity.ReminderType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __ReminderType_stringToEnum(_tmp)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpTime: String?
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime)
          }
          val _tmpDays: List<Int>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDays)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDays)
          }
          // Pieces that are not integers are dropped, so "1,x,5" reads back as [1, 5].
          _tmpDays = _tmp_2?.split(",")?.mapNotNull { it.toIntOrNull() }
          _tmp_3 = ReminderEntity(_tmpId,_tmpType,_tmpTitle,_tmpIsEnabled,_tmpTime,_tmpDays)
          val _tmpContentCollection: MutableList<ReminderNotification>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here because the first pass added every id; a reminder without
          // contents gets the empty list created there.
          _tmpContentCollection = _collectionContent.getValue(_tmpKey_1)
          _item_1 = ReminderWithContents(_tmp_3, _tmpContentCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inverse of the mapping in the insert adapter; any other text in the type column throws
   * IllegalArgumentException, which fails the whole query.
   */
  internal fun __ReminderType_stringToEnum(_value: String): ReminderEntity.ReminderType = when (_value) {
    "Unknown" -> ReminderEntity.ReminderType.Unknown
    "Meal" -> ReminderEntity.ReminderType.Meal
    "Workout" -> ReminderEntity.ReminderType.Workout
    "Water" -> ReminderEntity.ReminderType.Water
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Fills each list in _map in place with the reminders_content rows whose reminder_id equals its
   * key; keys with no rows keep an empty list.
   */
  internal fun __fillRelationMapForContent(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ReminderNotification>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // SQLite's default limit is 999 bound variables, so a larger map is split into smaller maps by
    // recursiveFetchArrayMap and each is filled by a recursive call.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fillRelationMapForContent(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`reminder_id`,`title`,`body`,`deep_link` FROM `reminders_content` WHERE `reminder_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // One placeholder per key, so three keys give IN (?,?,?), bound in key-set order starting at
    // index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "reminder_id")
      // Without a reminder_id column no row can be matched, so the lists stay empty; finally still
      // closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ReminderNotification>? = _map[_tmpKey]
        // Rows whose reminder_id is not a key of the map are skipped.
        if (_tmpRelation != null) {
          val _item_1: ReminderNotification
          val _tmpId: String
          // Fixed indexes 0 to 4 follow the column order in the SELECT above.
          _tmpId = _stmt.getText(0)
          val _tmpReminderId: String
          _tmpReminderId = _stmt.getText(1)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(2)
          val _tmpBody: String
          _tmpBody = _stmt.getText(3)
          val _tmpTag: String?
          if (_stmt.isNull(4)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(4)
          }
          _item_1 = ReminderNotification(_tmpId,_tmpReminderId,_tmpTitle,_tmpBody,_tmpTag)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
