/*
 * Room-style data access for the workout2_playing_item_entity table: it inserts, updates, upserts
 * and looks up ContentItem rows by id. The two adapters built in init bind a ContentItem to the
 * same eleven columns in the same order, and the update adapter binds the id a twelfth time for
 * its WHERE clause. Writes call performSuspending as a non-read-only transaction, while the lookup
 * runs read-only without one. insertItem hands its work to DaoCallbackFunction case 0, which uses
 * the insert adapter stored here. Enums are stored by name through the converters at the end of
 * the class, and the description list is stored as one joined string.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.json.adapters.StringListUtils
import app.workout.entities.ContentItem
import app.workout.entities.ExerciseType

/**
 * The database and both adapters are public fields, so DaoCallbackFunction in the same package can
 * reach the insert adapter.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class PlayingItemDaoImpl(
    __db: RoomDatabase,
) : ContentItemRepository {
    public val __db: RoomDatabase

    /**
     * Used through insertItem; with INSERT OR IGNORE, a row that hits a uniqueness conflict is
     * skipped instead of raising an error.
     */
    public val __insertAdapterOfContentItem: EntityInsertAdapter<ContentItem>

    /**
     * Used by updateItem; with UPDATE OR REPLACE, a conflicting row is replaced instead of the
     * update failing.
     */
    public val __updateAdapterOfContentItem: EntityDeleteOrUpdateAdapter<ContentItem>

    init {
        this.__db = __db
        this.__insertAdapterOfContentItem = object : EntityInsertAdapter<ContentItem>() {
            // The eleven column names must stay in the same order as the bind indices 1 to 11
            // below.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `workout2_playing_item_entity` (`id`,`type`,`image_url`,`video_main_url`,`voice_over_name_url`,`voice_over_details_url`,`name`,`has_countdown`,`set_units`,`is_dark`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Nullable properties bind SQL NULL when they are null, and the two boolean flags are
            // stored as 1 or 0.
            protected override fun bind(statement: SQLiteStatement, entity: ContentItem) {
                statement.bindText(1, entity.id)
                // The kind is stored as its exact name; for example, WarmUp is stored as "WarmUp",
                // which __ExerciseKind_stringToEnum reads back.
                statement.bindText(2, __ExerciseKind_enumToString(entity.type))
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpImageUrl)
                }
                val _tmpVideoMainUrl: String? = entity.videoMainUrl
                if (_tmpVideoMainUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpVideoMainUrl)
                }
                val _tmpVoiceOverNameUrl: String? = entity.voiceOverNameUrl
                if (_tmpVoiceOverNameUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpVoiceOverNameUrl)
                }
                val _tmpVoiceOverDetailsUrl: String? = entity.voiceOverDetailsUrl
                if (_tmpVoiceOverDetailsUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpVoiceOverDetailsUrl)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpName)
                }
                val _tmp: Int = if (entity.hasCountdown) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                statement.bindText(9, __ExerciseUnit_enumToString(entity.setUnits))
                val _tmp_1: Int = if (entity.isDark) 1 else 0
                statement.bindLong(10, _tmp_1.toLong())
                // The description list is stored as the string from
                // StringListUtils.joinWithSeparator, or as NULL when that returns null;
                // findItemById reverses this with splitToStringList.
                val _tmp_2: String? = StringListUtils.joinWithSeparator(entity.description)
                if (_tmp_2 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_2)
                }
            }
        }
        this.__updateAdapterOfContentItem = object : EntityDeleteOrUpdateAdapter<ContentItem>() {
            // Sets every column, id included, and matches the existing row by the id bound in slot
            // 12.
            protected override fun createQuery(): String = "UPDATE OR REPLACE `workout2_playing_item_entity` SET `id` = ?,`type` = ?,`image_url` = ?,`video_main_url` = ?,`voice_over_name_url` = ?,`voice_over_details_url` = ?,`name` = ?,`has_countdown` = ?,`set_units` = ?,`is_dark` = ?,`description` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ContentItem) {
                statement.bindText(1, entity.id)
                statement.bindText(2, __ExerciseKind_enumToString(entity.type))
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpImageUrl)
                }
                val _tmpVideoMainUrl: String? = entity.videoMainUrl
                if (_tmpVideoMainUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpVideoMainUrl)
                }
                val _tmpVoiceOverNameUrl: String? = entity.voiceOverNameUrl
                if (_tmpVoiceOverNameUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpVoiceOverNameUrl)
                }
                val _tmpVoiceOverDetailsUrl: String? = entity.voiceOverDetailsUrl
                if (_tmpVoiceOverDetailsUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpVoiceOverDetailsUrl)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpName)
                }
                val _tmp: Int = if (entity.hasCountdown) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                statement.bindText(9, __ExerciseUnit_enumToString(entity.setUnits))
                val _tmp_1: Int = if (entity.isDark) 1 else 0
                statement.bindLong(10, _tmp_1.toLong())
                val _tmp_2: String? = StringListUtils.joinWithSeparator(entity.description)
                if (_tmp_2 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_2)
                }
                // Slot 12 feeds the WHERE clause; it holds the same id as slot 1, so the row keeps
                // its id.
                statement.bindText(12, entity.id)
            }
        }
    }

    /**
     * The cast to Long depends on DaoCallbackFunction case 0 returning the insertAndReturnId
     * result.
     */
    public override suspend fun insertItem(item: ContentItem): Long {
        return performSuspending(__db, false, true, DaoCallbackFunction(0, this, item)) as Long
    }

    public override suspend fun updateItem(item: ContentItem) {
        // handle runs the UPDATE for this one item through the update adapter.
        performSuspending(__db, false, true) { __connection ->
            __updateAdapterOfContentItem.handle(__connection, item)
        }
    }

    public override suspend fun mergeItem(item: ContentItem) {
        // Runs UpsertWorkoutPlayingItemLambda, built with this DAO and the item, inside a database
        // transaction.
        performInTransactionSuspending(__db, UpsertWorkoutPlayingItemLambda(this, item))
    }

    public override suspend fun findItemById(id: String): ContentItem? {
        // Returns null when no row has the id; otherwise it maps the first row.
        return performSuspending(__db, true, false) { __connection ->
            val _sql: String = "SELECT * FROM workout2_playing_item_entity WHERE id=?"
            val _stmt: SQLiteStatement = __connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Lookup by name throws if the result lacks any of these columns.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                val _columnIndexOfVideoMainUrl: Int = getColumnIndexOrThrow(_stmt, "video_main_url")
                val _columnIndexOfVoiceOverNameUrl: Int = getColumnIndexOrThrow(_stmt, "voice_over_name_url")
                val _columnIndexOfVoiceOverDetailsUrl: Int = getColumnIndexOrThrow(_stmt, "voice_over_details_url")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfHasCountdown: Int = getColumnIndexOrThrow(_stmt, "has_countdown")
                val _columnIndexOfSetUnits: Int = getColumnIndexOrThrow(_stmt, "set_units")
                val _columnIndexOfIsDark: Int = getColumnIndexOrThrow(_stmt, "is_dark")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _result: ContentItem?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: ContentItem.ExerciseKind
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // A stored name that matches no kind throws IllegalArgumentException from the
                    // converter, which ends the query after the finally closes the statement.
                    _tmpType = __ExerciseKind_stringToEnum(_tmp)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpVideoMainUrl: String?
                    if (_stmt.isNull(_columnIndexOfVideoMainUrl)) {
                        _tmpVideoMainUrl = null
                    } else {
                        _tmpVideoMainUrl = _stmt.getText(_columnIndexOfVideoMainUrl)
                    }
                    val _tmpVoiceOverNameUrl: String?
                    if (_stmt.isNull(_columnIndexOfVoiceOverNameUrl)) {
                        _tmpVoiceOverNameUrl = null
                    } else {
                        _tmpVoiceOverNameUrl = _stmt.getText(_columnIndexOfVoiceOverNameUrl)
                    }
                    val _tmpVoiceOverDetailsUrl: String?
                    if (_stmt.isNull(_columnIndexOfVoiceOverDetailsUrl)) {
                        _tmpVoiceOverDetailsUrl = null
                    } else {
                        _tmpVoiceOverDetailsUrl = _stmt.getText(_columnIndexOfVoiceOverDetailsUrl)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpHasCountdown: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfHasCountdown).toInt()
                    // Any nonzero stored integer counts as true.
                    _tmpHasCountdown = _tmp_1 != 0
                    val _tmpSetUnits: ExerciseType
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfSetUnits)
                    _tmpSetUnits = __ExerciseUnit_stringToEnum(_tmp_2)
                    val _tmpIsDark: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsDark).toInt()
                    _tmpIsDark = _tmp_3 != 0
                    val _tmpDescription: List<String>?
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfDescription)
                    }
                    // A NULL description column is passed on to splitToStringList as null.
                    _tmpDescription = StringListUtils.splitToStringList(_tmp_4)
                    _result = ContentItem(_tmpId,_tmpType,_tmpImageUrl,_tmpVideoMainUrl,_tmpVoiceOverNameUrl,_tmpVoiceOverDetailsUrl,_tmpName,_tmpHasCountdown,_tmpSetUnits,_tmpIsDark,_tmpDescription)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                // Closed even when a converter or a column read throws.
                _stmt.close()
            }
        }
    }

    /**
     * The when covers all three ExerciseType values; adding a value stops this compiling until a
     * name is added here, and reading it back also needs a matching case in
     * __ExerciseUnit_stringToEnum.
     */
    private fun __ExerciseUnit_enumToString(_value: ExerciseType): String {
        val _tmp: String
        when (_value) {
            ExerciseType.Unknown -> _tmp = "Unknown"
            ExerciseType.Repeats -> _tmp = "Repeats"
            ExerciseType.Time -> _tmp = "Time"
        }
        return _tmp
    }

    /**
     * These names are the stored values, so renaming one leaves existing rows unreadable by
     * __ExerciseKind_stringToEnum.
     */
    private fun __ExerciseKind_enumToString(_value: ContentItem.ExerciseKind): String {
        val _tmp: String
        when (_value) {
            ContentItem.ExerciseKind.Preview -> _tmp = "Preview"
            ContentItem.ExerciseKind.Exercise -> _tmp = "Exercise"
            ContentItem.ExerciseKind.RestBetweenSet -> _tmp = "RestBetweenSet"
            ContentItem.ExerciseKind.RestBetweenRoundExercise -> _tmp = "RestBetweenRoundExercise"
            ContentItem.ExerciseKind.RestCompletedRoundExercise ->
                _tmp = "RestCompletedRoundExercise"
            ContentItem.ExerciseKind.RestCompletedSetExercise ->
                _tmp = "RestCompletedSetExercise"
            ContentItem.ExerciseKind.WarmUp -> _tmp = "WarmUp"
            ContentItem.ExerciseKind.CoolDown -> _tmp = "CoolDown"
        }
        return _tmp
    }

    /**
     * Inverse of __ExerciseUnit_enumToString. Matching is exact and case-sensitive, so "time"
     * throws IllegalArgumentException.
     */
    fun __ExerciseUnit_stringToEnum(_value: String): ExerciseType {
        when (_value) {
            "Unknown" -> return ExerciseType.Unknown
            "Repeats" -> return ExerciseType.Repeats
            "Time" -> return ExerciseType.Time
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    /**
     * Inverse of __ExerciseKind_enumToString; any other text throws IllegalArgumentException with
     * the value in its message.
     */
    fun __ExerciseKind_stringToEnum(_value: String): ContentItem.ExerciseKind {
        when (_value) {
            "Preview" -> return ContentItem.ExerciseKind.Preview
            "Exercise" -> return ContentItem.ExerciseKind.Exercise
            "RestBetweenSet" -> return ContentItem.ExerciseKind.RestBetweenSet
            "RestBetweenRoundExercise" -> return ContentItem.ExerciseKind.RestBetweenRoundExercise
            "RestCompletedRoundExercise" -> return ContentItem.ExerciseKind.RestCompletedRoundExercise
            "RestCompletedSetExercise" -> return ContentItem.ExerciseKind.RestCompletedSetExercise
            "WarmUp" -> return ContentItem.ExerciseKind.WarmUp
            "CoolDown" -> return ContentItem.ExerciseKind.CoolDown
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }
}
