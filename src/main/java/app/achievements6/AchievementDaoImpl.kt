/*
 * Maps Achievement and RecentAchievement objects to and from rows of the user_achievements and
 * recent_achievements tables. Writes go through two insert adapters that bind each entity field to
 * a numbered parameter, and performSuspending runs them inside a write transaction. Reads are
 * Flows from createFlow that rerun their SELECT whenever the watched table changes, rebuilding
 * each object column by column. Enums are stored as their names through the private converters at
 * the end. The write and read spellings must agree, because a string with no matching name makes
 * the read throw.
 */
package app.achievements6

import achievementmodel.Achievement
import achievementmodel.Achievement.AchievementButton
import achievementmodel.Achievement.AchievementProgress
import achievementmodel.Achievement.AchievementStatus
import achievementmodel.AchievementType
import achievementmodel.RecentAchievement
import achievementmodel.RecentAchievement.RecentAchievementStatus
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Wraps the RoomDatabase that supplies connections. Each query and delete method prepares a
 * statement on a connection from it and closes that statement in a finally block, so it does not
 * outlive the call.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class AchievementDaoImpl(
  private val __db: RoomDatabase,
) : AchievementDao {
  /**
   * Writes Achievements with INSERT OR REPLACE. A row that collides with an existing key replaces
   * the old row instead of making the insert fail.
   */
  internal val __insertAdapterOfAchievement_1: EntityInsertAdapter<Achievement> = object : EntityInsertAdapter<Achievement>() {
    // An id of 0 is stored as NULL so that SQLite assigns a new row id.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_achievements` (`id`,`achievement_id`,`name`,`description`,`image`,`animation`,`status`,`entityId`,`type`,`progress_total_steps`,`progress_completed_steps`,`button_title`,`button_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameters are bound by 1-based position in the column list of createQuery. If either the
    // column list or these bind calls is reordered, the other must change with it.
    protected override fun bind(statement: SQLiteStatement, entity: Achievement) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.achievementId.toLong())
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.description)
      statement.bindText(5, entity.image)
      val _tmpAnimation: String? = entity.animation
      if (_tmpAnimation == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAnimation)
      }
      // Status is stored as its enum name. These spellings must match
      // __AchievementStatus_StringToEnum, or the row cannot be read back.
      val _tmp: String = when (entity.status) {
        AchievementStatus.InProgress -> "InProgress"
        AchievementStatus.Closed -> "Closed"
        AchievementStatus.Completed -> "Completed"
        AchievementStatus.Seen -> "Seen"
      }
      statement.bindText(7, _tmp)
      val _tmpEntityId: Int? = entity.entityId
      if (_tmpEntityId == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpEntityId.toLong())
      }
      statement.bindText(9, __AchievementType_enumToString(entity.type))
      // The nested progress object spans two columns. A null progress writes NULL to both, and the
      // readers turn that back into null. A present progress writes both counts, for example 5
      // total and 2 completed.
      val _tmpProgress: AchievementProgress? = entity.progress
      if (_tmpProgress != null) {
        statement.bindLong(10, _tmpProgress.totalSteps.toLong())
        statement.bindLong(11, _tmpProgress.completedSteps.toLong())
      } else {
        statement.bindNull(10)
        statement.bindNull(11)
      }
      // The button uses the same two-column scheme as progress: title and url are NULL together
      // when there is no button.
      val _tmpButton: AchievementButton? = entity.button
      if (_tmpButton != null) {
        statement.bindText(12, _tmpButton.title)
        statement.bindText(13, _tmpButton.url)
      } else {
        statement.bindNull(12)
        statement.bindNull(13)
      }
    }
  }

  /**
   * Writes RecentAchievements. The statement has no id column, so whether it replaces an existing
   * row depends only on the table's own unique constraints.
   */
  internal val __insertAdapterOfRecentAchievement_1: EntityInsertAdapter<RecentAchievement> = object : EntityInsertAdapter<RecentAchievement>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `recent_achievements` (`type`,`title`,`description`,`status`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecentAchievement) {
      val _tmp: String = __AchievementType_enumToString(entity.type)
      statement.bindText(1, _tmp)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTitle)
      }
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpDescription)
      }
      // Recent statuses have their own set of names, including AllCompleted and New. These must
      // match __RecentAchievementStatus_StringToEnum.
      val _tmp_1: String = when (entity.status) {
        RecentAchievementStatus.InProgress -> "InProgress"
        RecentAchievementStatus.Completed -> "Completed"
        RecentAchievementStatus.AllCompleted -> "AllCompleted"
        RecentAchievementStatus.New -> "New"
      }
      statement.bindText(4, _tmp_1)
    }
  }

  /**
   * With false and true, performSuspending runs the block as a write inside a transaction, so the
   * call returns only after the row is stored or the transaction fails.
   */
  public override suspend fun insertAchievement(achievement: Achievement): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAchievement_1.insert(_connection, achievement)
  }

  public override suspend fun insertRecentAchievement(achievement: RecentAchievement): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecentAchievement_1.insert(_connection, achievement)
  }

  /**
   * createFlow reruns the block and emits a fresh list each time user_achievements is invalidated
   * by a write, including the inserts and deletes in this class. The false argument means the read
   * itself is not wrapped in a transaction.
   */
  public override fun observeAchievements(): Flow<List<Achievement>> {
    val _sql: String = "SELECT * FROM user_achievements"
    return createFlow(__db, false, arrayOf("user_achievements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name on every run instead of being assumed from SELECT
        // *. getColumnIndexOrThrow fails the read if a column is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAchievementId: Int = getColumnIndexOrThrow(_stmt, "achievement_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfAnimation: Int = getColumnIndexOrThrow(_stmt, "animation")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProgressTotalSteps: Int = getColumnIndexOrThrow(_stmt, "progress_total_steps")
        val _columnIndexOfProgressCompletedSteps: Int = getColumnIndexOrThrow(_stmt, "progress_completed_steps")
        val _columnIndexOfButtonTitle: Int = getColumnIndexOrThrow(_stmt, "button_title")
        val _columnIndexOfButtonUrl: Int = getColumnIndexOrThrow(_stmt, "button_url")
        val _result: MutableList<Achievement> = mutableListOf()
        // Each step moves to the next row. An empty table ends the loop at once, and the Flow
        // emits an empty list rather than null.
        while (_stmt.step()) {
          val _item: Achievement
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAchievementId: Int
          // The column is read as a 64-bit value and narrowed with toInt, which keeps only the low
          // 32 bits of a larger number.
          _tmpAchievementId = _stmt.getLong(_columnIndexOfAchievementId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpAnimation: String?
          if (_stmt.isNull(_columnIndexOfAnimation)) {
            _tmpAnimation = null
          } else {
            _tmpAnimation = _stmt.getText(_columnIndexOfAnimation)
          }
          val _tmpStatus: AchievementStatus
          _tmpStatus = __AchievementStatus_StringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpEntityId: Int?
          if (_stmt.isNull(_columnIndexOfEntityId)) {
            _tmpEntityId = null
          } else {
            _tmpEntityId = _stmt.getLong(_columnIndexOfEntityId).toInt()
          }
          val _tmpType: AchievementType
          _tmpType = __AchievementType_StringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpProgress: AchievementProgress?
          val _tmpButton: AchievementButton?
          if (_stmt.isNull(_columnIndexOfProgressTotalSteps) && _stmt.isNull(_columnIndexOfProgressCompletedSteps)) {
            _tmpProgress = null
          } else {
            val totalSteps: Int
            totalSteps = _stmt.getLong(_columnIndexOfProgressTotalSteps).toInt()
            val completedSteps: Int
            completedSteps = _stmt.getLong(_columnIndexOfProgressCompletedSteps).toInt()
            _tmpProgress = AchievementProgress(totalSteps,completedSteps)
          }
          // A button is built whenever either column holds a value, and then both are read as
          // text.
          if (_stmt.isNull(_columnIndexOfButtonTitle) && _stmt.isNull(_columnIndexOfButtonUrl)) {
            _tmpButton = null
          } else {
            val title: String
            title = _stmt.getText(_columnIndexOfButtonTitle)
            val url: String
            url = _stmt.getText(_columnIndexOfButtonUrl)
            _tmpButton = AchievementButton(title,url)
          }
          // The constructor takes progress and button before type. This order differs from the
          // column order used when binding.
          _item = Achievement(_tmpId,_tmpAchievementId,_tmpName,_tmpDescription,_tmpImage,_tmpAnimation,_tmpStatus,_tmpEntityId,_tmpProgress,_tmpButton,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAchievementsByTypes(types: List<String>): Flow<List<Achievement>> {
    // The SQL text is built once, when the Flow is created, with one placeholder per list element:
    // types Recent and New give IN (?,?). The values are bound again on every rerun.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM user_achievements WHERE type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("user_achievements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in list order, so the first type binds to 1 and the
        // second to 2.
        var _argIndex: Int = 1
        for (_item: String in types) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAchievementId: Int = getColumnIndexOrThrow(_stmt, "achievement_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfAnimation: Int = getColumnIndexOrThrow(_stmt, "animation")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProgressTotalSteps: Int = getColumnIndexOrThrow(_stmt, "progress_total_steps")
        val _columnIndexOfProgressCompletedSteps: Int = getColumnIndexOrThrow(_stmt, "progress_completed_steps")
        val _columnIndexOfButtonTitle: Int = getColumnIndexOrThrow(_stmt, "button_title")
        val _columnIndexOfButtonUrl: Int = getColumnIndexOrThrow(_stmt, "button_url")
        val _result: MutableList<Achievement> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Achievement
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAchievementId: Int
          _tmpAchievementId = _stmt.getLong(_columnIndexOfAchievementId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpAnimation: String?
          if (_stmt.isNull(_columnIndexOfAnimation)) {
            _tmpAnimation = null
          } else {
            _tmpAnimation = _stmt.getText(_columnIndexOfAnimation)
          }
          val _tmpStatus: AchievementStatus
          _tmpStatus = __AchievementStatus_StringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpEntityId: Int?
          if (_stmt.isNull(_columnIndexOfEntityId)) {
            _tmpEntityId = null
          } else {
            _tmpEntityId = _stmt.getLong(_columnIndexOfEntityId).toInt()
          }
          val _tmpType: AchievementType
          _tmpType = __AchievementType_StringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpProgress: AchievementProgress?
          val _tmpButton: AchievementButton?
          if (_stmt.isNull(_columnIndexOfProgressTotalSteps) && _stmt.isNull(_columnIndexOfProgressCompletedSteps)) {
            _tmpProgress = null
          } else {
            val totalSteps: Int
            totalSteps = _stmt.getLong(_columnIndexOfProgressTotalSteps).toInt()
            val completedSteps: Int
            completedSteps = _stmt.getLong(_columnIndexOfProgressCompletedSteps).toInt()
            _tmpProgress = AchievementProgress(totalSteps,completedSteps)
          }
          if (_stmt.isNull(_columnIndexOfButtonTitle) && _stmt.isNull(_columnIndexOfButtonUrl)) {
            _tmpButton = null
          } else {
            val title: String
            title = _stmt.getText(_columnIndexOfButtonTitle)
            val url: String
            url = _stmt.getText(_columnIndexOfButtonUrl)
            _tmpButton = AchievementButton(title,url)
          }
          _item_1 = Achievement(_tmpId,_tmpAchievementId,_tmpName,_tmpDescription,_tmpImage,_tmpAnimation,_tmpStatus,_tmpEntityId,_tmpProgress,_tmpButton,_tmpType)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The second parameter is bound to the literal Achievements, so the type filter is fixed here
   * just as in the interface query.
   */
  public override fun observeAchievement(achievementId: Int): Flow<Achievement?> {
    val _sql: String = "SELECT * FROM user_achievements WHERE achievement_id=? AND type=?"
    return createFlow(__db, false, arrayOf("user_achievements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, achievementId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, "Achievements")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAchievementId: Int = getColumnIndexOrThrow(_stmt, "achievement_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfAnimation: Int = getColumnIndexOrThrow(_stmt, "animation")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProgressTotalSteps: Int = getColumnIndexOrThrow(_stmt, "progress_total_steps")
        val _columnIndexOfProgressCompletedSteps: Int = getColumnIndexOrThrow(_stmt, "progress_completed_steps")
        val _columnIndexOfButtonTitle: Int = getColumnIndexOrThrow(_stmt, "button_title")
        val _columnIndexOfButtonUrl: Int = getColumnIndexOrThrow(_stmt, "button_url")
        val _result: Achievement?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAchievementId: Int
          _tmpAchievementId = _stmt.getLong(_columnIndexOfAchievementId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpAnimation: String?
          if (_stmt.isNull(_columnIndexOfAnimation)) {
            _tmpAnimation = null
          } else {
            _tmpAnimation = _stmt.getText(_columnIndexOfAnimation)
          }
          val _tmpStatus: AchievementStatus
          _tmpStatus = __AchievementStatus_StringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpEntityId: Int?
          if (_stmt.isNull(_columnIndexOfEntityId)) {
            _tmpEntityId = null
          } else {
            _tmpEntityId = _stmt.getLong(_columnIndexOfEntityId).toInt()
          }
          val _tmpType: AchievementType
          _tmpType = __AchievementType_StringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpProgress: AchievementProgress?
          val _tmpButton: AchievementButton?
          if (_stmt.isNull(_columnIndexOfProgressTotalSteps) && _stmt.isNull(_columnIndexOfProgressCompletedSteps)) {
            _tmpProgress = null
          } else {
            val totalSteps: Int
            totalSteps = _stmt.getLong(_columnIndexOfProgressTotalSteps).toInt()
            val completedSteps: Int
            completedSteps = _stmt.getLong(_columnIndexOfProgressCompletedSteps).toInt()
            _tmpProgress = AchievementProgress(totalSteps,completedSteps)
          }
          if (_stmt.isNull(_columnIndexOfButtonTitle) && _stmt.isNull(_columnIndexOfButtonUrl)) {
            _tmpButton = null
          } else {
            val title: String
            title = _stmt.getText(_columnIndexOfButtonTitle)
            val url: String
            url = _stmt.getText(_columnIndexOfButtonUrl)
            _tmpButton = AchievementButton(title,url)
          }
          _result = Achievement(_tmpId,_tmpAchievementId,_tmpName,_tmpDescription,_tmpImage,_tmpAnimation,_tmpStatus,_tmpEntityId,_tmpProgress,_tmpButton,_tmpType)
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
   * Uses the same placeholder scheme as observeAchievementsByTypes but watches only
   * recent_achievements. Writes to user_achievements therefore do not make this Flow emit.
   */
  public override fun observeRecentAchievementsByTypes(types: List<String>): Flow<List<RecentAchievement>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM recent_achievements WHERE type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("recent_achievements")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in types) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: MutableList<RecentAchievement> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: RecentAchievement
          val _tmpType: AchievementType
          // Type and status pass through the string converters, which throw on unknown names. One
          // bad row therefore fails the whole read.
          _tmpType = __AchievementType_StringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpStatus: RecentAchievementStatus
          _tmpStatus = __RecentAchievementStatus_StringToEnum(_stmt.getText(_columnIndexOfStatus))
          _item_1 = RecentAchievement(_tmpType,_tmpTitle,_tmpDescription,_tmpStatus)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built inside the block on every call. achievementId takes parameter 1 and the types
   * start at 2. For example, with id 7 and types Recent and New, the statement ends
   * achievement_id=? AND type IN (?,?) and is bound to 7, Recent and New.
   */
  public override suspend fun deleteAchievementsByIdAndTypes(achievementId: Int, types: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM user_achievements WHERE achievement_id=? AND type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, achievementId.toLong())
      _argIndex = 2
      for (_item: String in types) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // One step executes the DELETE. The count of removed rows is not returned, so deleting
      // nothing is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every user_achievements row whose type is in the list, whatever its achievement_id.
   */
  public override suspend fun deleteAchievementsByTypes(types: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM user_achievements WHERE type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in types) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears recent_achievements rows by type. Only Flows watching recent_achievements are
   * invalidated by this.
   */
  public override suspend fun deleteRecentAchievementsByTypes(types: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM recent_achievements WHERE type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in types) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * All elements are written inside one transaction, each with the adapter's replace behaviour.
   * Observers of user_achievements see the batch after it commits.
   */
  public override suspend fun insertAchievements(achievements: List<Achievement>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAchievement_1.insert(_connection, achievements)
  }

  /**
   * Maps stored type names back to AchievementType. Any other string throws
   * IllegalArgumentException, which escapes the query block and fails the Flow.
   */
  private fun __AchievementType_StringToEnum(_value: String): AchievementType = when(_value) {
    "Recent" -> AchievementType.Recent
    "Achievements" -> AchievementType.Achievements
    "ProfileRecent" -> AchievementType.ProfileRecent
    "New" -> AchievementType.New
    "NewAchievements" -> AchievementType.NewAchievements
    "Unknown" -> AchievementType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reverses the status mapping in the Achievement insert adapter. Closed and Seen exist only for
   * achievements, not for recent ones.
   */
  private fun __AchievementStatus_StringToEnum(_value: String): AchievementStatus = when(_value) {
    "Seen" -> AchievementStatus.Seen
    "Completed" -> AchievementStatus.Completed
    "InProgress" -> AchievementStatus.InProgress
    "Closed" -> AchievementStatus.Closed
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reverses the status mapping in the RecentAchievement insert adapter. An unknown name throws,
   * just as in the other converters.
   */
  private fun __RecentAchievementStatus_StringToEnum(_value: String): RecentAchievementStatus = when(_value) {
    "AllCompleted" -> RecentAchievementStatus.AllCompleted
    "New" -> RecentAchievementStatus.New
    "Completed" -> RecentAchievementStatus.Completed
    "InProgress" -> RecentAchievementStatus.InProgress
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The when covers every AchievementType case without an else, so a new enum value needs a branch
   * here and in __AchievementType_StringToEnum. These are also the strings callers must pass to
   * the type-filtered queries and deletes.
   */
  private fun __AchievementType_enumToString(_value: AchievementType): String = when(_value) {
    AchievementType.Unknown -> "Unknown"
    AchievementType.Achievements -> "Achievements"
    AchievementType.Recent -> "Recent"
    AchievementType.NewAchievements -> "NewAchievements"
    AchievementType.ProfileRecent -> "ProfileRecent"
    AchievementType.New -> "New"
  }
}
