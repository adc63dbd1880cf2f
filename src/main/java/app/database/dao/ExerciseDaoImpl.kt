/*
 * Saves and loads Exercise rows in the exercises table of a Room database. Two adapters, built
 * once in init, hold the insert and update SQL and bind an Exercise's eleven fields to the
 * placeholders in table column order. findById reads a row back using the inverse conversions.
 * Each public method runs its work inside performSuspending on __db, which passes the lambda a
 * connection. The description list is stored as one joined string and setUnits as fixed text, so
 * StringListUtils and the companion's two converters must stay in step with what is read back.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.json.adapters.StringListUtils
import exercise.Exercise
import exercise.Exercise.ExerciseType
import org.jetbrains.annotations.NotNull

class ExerciseDaoImpl(
@NotNull
val __db: RoomDatabase,
): ContentDao {
    /**
     * Used by insert. With INSERT OR REPLACE, a row whose id already exists is replaced instead of
     * raising a conflict error.
     */
    val __insertAdapterOfExercise: EntityInsertAdapter<Exercise>

    /**
     * Used by update, and also called directly by DaoCallback case 0, which supplies its own
     * connection.
     */
    val __updateAdapterOfExercise: EntityDeleteOrUpdateAdapter<Exercise>

    init {
        this.__insertAdapterOfExercise = object : EntityInsertAdapter<Exercise>() {
            // The column order here fixes the placeholder indexes 1 to 11 that bind uses, so a new
            // column has to be added in both places at the same position.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `exercises` (`id`,`name`,`image_url`,`description`,`is_dark`,`set_units`,`video_start_url`,`video_main_url`,`voice_over_name_url`,`voice_over_details_url`,`voice_over_duration_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Exercise) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                  statement.bindNull(3)
                } else {
                  statement.bindText(3, _tmpImageUrl)
                }
                // The description list is joined into one string. A null result is stored as SQL
                // NULL, and findById later splits the text back with splitToStringList.
                val _tmp: String? = StringListUtils.joinWithSeparator(entity.description)
                if (_tmp == null) {
                  statement.bindNull(4)
                } else {
                  statement.bindText(4, _tmp)
                }
                // SQLite has no boolean type, so isDark is stored as 1 or 0, and findById reads
                // any non-zero value as true.
                val _tmp_1: Int = if (entity.isDark) 1 else 0
                statement.bindLong(5, _tmp_1.toLong())
                // set_units is bound with no null check, and typeToString always returns one of
                // "Repeats", "Time" or "Unknown", so the column never gets NULL from this adapter.
                statement.bindText(6, typeToString(this@ExerciseDaoImpl, entity.setUnits))
                val _tmpVideoStartUrl: String? = entity.videoStartUrl
                if (_tmpVideoStartUrl == null) {
                  statement.bindNull(7)
                } else {
                  statement.bindText(7, _tmpVideoStartUrl)
                }
                val _tmpVideoMainUrl: String? = entity.videoMainUrl
                if (_tmpVideoMainUrl == null) {
                  statement.bindNull(8)
                } else {
                  statement.bindText(8, _tmpVideoMainUrl)
                }
                val _tmpVoiceOverNameUrl: String? = entity.voiceOverNameUrl
                if (_tmpVoiceOverNameUrl == null) {
                  statement.bindNull(9)
                } else {
                  statement.bindText(9, _tmpVoiceOverNameUrl)
                }
                val _tmpVoiceOverDetailsUrl: String? = entity.voiceOverDetailsUrl
                if (_tmpVoiceOverDetailsUrl == null) {
                  statement.bindNull(10)
                } else {
                  statement.bindText(10, _tmpVoiceOverDetailsUrl)
                }
                val _tmpVoiceOverDurationUrl: String? = entity.voiceOverDurationUrl
                if (_tmpVoiceOverDurationUrl == null) {
                  statement.bindNull(11)
                } else {
                  statement.bindText(11, _tmpVoiceOverDurationUrl)
                }
              }
        }
        this.__updateAdapterOfExercise = object : EntityDeleteOrUpdateAdapter<Exercise>() {
            // The WHERE clause finds the row by the entity's own id, bound again as placeholder
            // 12. If no row has that id, the statement changes nothing and inserts nothing.
            protected override fun createQuery(): String =
                    "UPDATE OR REPLACE `exercises` SET `id` = ?,`name` = ?,`image_url` = ?,`description` = ?,`is_dark` = ?,`set_units` = ?,`video_start_url` = ?,`video_main_url` = ?,`voice_over_name_url` = ?,`voice_over_details_url` = ?,`voice_over_duration_url` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Exercise) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                  statement.bindNull(3)
                } else {
                  statement.bindText(3, _tmpImageUrl)
                }
                val _tmp: String? = StringListUtils.joinWithSeparator(entity.description)
                if (_tmp == null) {
                  statement.bindNull(4)
                } else {
                  statement.bindText(4, _tmp)
                }
                val _tmp_1: Int = if (entity.isDark) 1 else 0
                statement.bindLong(5, _tmp_1.toLong())
                statement.bindText(6, typeToString(this@ExerciseDaoImpl, entity.setUnits))
                val _tmpVideoStartUrl: String? = entity.videoStartUrl
                if (_tmpVideoStartUrl == null) {
                  statement.bindNull(7)
                } else {
                  statement.bindText(7, _tmpVideoStartUrl)
                }
                val _tmpVideoMainUrl: String? = entity.videoMainUrl
                if (_tmpVideoMainUrl == null) {
                  statement.bindNull(8)
                } else {
                  statement.bindText(8, _tmpVideoMainUrl)
                }
                val _tmpVoiceOverNameUrl: String? = entity.voiceOverNameUrl
                if (_tmpVoiceOverNameUrl == null) {
                  statement.bindNull(9)
                } else {
                  statement.bindText(9, _tmpVoiceOverNameUrl)
                }
                val _tmpVoiceOverDetailsUrl: String? = entity.voiceOverDetailsUrl
                if (_tmpVoiceOverDetailsUrl == null) {
                  statement.bindNull(10)
                } else {
                  statement.bindText(10, _tmpVoiceOverDetailsUrl)
                }
                val _tmpVoiceOverDurationUrl: String? = entity.voiceOverDurationUrl
                if (_tmpVoiceOverDurationUrl == null) {
                  statement.bindNull(11)
                } else {
                  statement.bindText(11, _tmpVoiceOverDurationUrl)
                }
                // Placeholder 12 is the WHERE key. It has the same value as placeholder 1, so SET
                // `id` writes back the id the row already has.
                statement.bindText(12, entity.id)
              }
        }
    }

    /**
     * Returns the first row whose id matches, or null if there is none.
     */
    override suspend fun findById(id: String): Exercise? = run {
          val _functionName: String = "SELECT * FROM exercises WHERE id = ?"
          // Reads pass the flags true, false to performSuspending, while insert and update pass
          // false, true.
          performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _sql: String = _functionName
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, id)
              // Columns are found by name, so the order from SELECT * does not matter. A missing
              // column throws here, before any row is read.
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
              val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
              val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
              val _columnIndexOfIsDark: Int = getColumnIndexOrThrow(_stmt, "is_dark")
              val _columnIndexOfSetUnits: Int = getColumnIndexOrThrow(_stmt, "set_units")
              val _columnIndexOfVideoStartUrl: Int = getColumnIndexOrThrow(_stmt, "video_start_url")
              val _columnIndexOfVideoMainUrl: Int = getColumnIndexOrThrow(_stmt, "video_main_url")
              val _columnIndexOfVoiceOverNameUrl: Int = getColumnIndexOrThrow(_stmt, "voice_over_name_url")
              val _columnIndexOfVoiceOverDetailsUrl: Int = getColumnIndexOrThrow(_stmt, "voice_over_details_url")
              val _columnIndexOfVoiceOverDurationUrl: Int = getColumnIndexOrThrow(_stmt, "voice_over_duration_url")
              val _result: Exercise?
              if (_stmt.step()) {
                _result = Exercise(
                    _stmt.getText(_columnIndexOfId), 
                    _stmt.getText(_columnIndexOfName), 
                    if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl), 
                    StringListUtils.splitToStringList(if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)), 
                    (_stmt.getLong(_columnIndexOfIsDark).toInt()) != 0, 
                    stringToType(_stmt.getText(_columnIndexOfSetUnits)), 
                    if (_stmt.isNull(_columnIndexOfVideoStartUrl)) null else _stmt.getText(_columnIndexOfVideoStartUrl), 
                    if (_stmt.isNull(_columnIndexOfVideoMainUrl)) null else _stmt.getText(_columnIndexOfVideoMainUrl), 
                    if (_stmt.isNull(_columnIndexOfVoiceOverNameUrl)) null else _stmt.getText(_columnIndexOfVoiceOverNameUrl), 
                    if (_stmt.isNull(_columnIndexOfVoiceOverDetailsUrl)) null else _stmt.getText(_columnIndexOfVoiceOverDetailsUrl), 
                    if (_stmt.isNull(_columnIndexOfVoiceOverDurationUrl)) null else _stmt.getText(_columnIndexOfVoiceOverDurationUrl)
                )
              } else {
                // With no matching row the statement's first step returns false, and the method
                // returns null instead of throwing.
                _result = null
              }
              _result
            } finally {
              // Closing in finally releases the statement even when a column lookup or a
              // conversion throws.
              _stmt.close()
            }
          }
        }

    /**
     * Goes through the insert adapter, so an existing exercise with the same id is overwritten.
     */
    override suspend fun insert(entity: Exercise) {
          performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            this@ExerciseDaoImpl.__insertAdapterOfExercise.insert(_connection, entity)
          }
        }

    /**
     * Only changes an existing row. Calling update for an exercise that was never inserted leaves
     * the table unchanged.
     */
    override suspend fun update(entity: Exercise) {
          performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            this@ExerciseDaoImpl.__updateAdapterOfExercise.handle(_connection, entity)
          }
        }

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "repeats" or an empty string throws
         * IllegalArgumentException, so a row with any other set_units text makes findById fail
         * rather than return null.
         */
        fun stringToType(_value: String): ExerciseType = when (_value) {
            "Repeats" -> ExerciseType.Repeats
            "Time" -> ExerciseType.Time
            "Unknown" -> ExerciseType.Unknown
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

        /**
         * The when covers all three ExerciseType values with no else, so adding a value to the
         * enum needs a new branch here and a matching string in stringToType.
         */
        fun typeToString(dao: ExerciseDaoImpl, _value: ExerciseType): String = when (_value) {
            ExerciseType.Repeats -> "Repeats"
            ExerciseType.Time -> "Time"
            ExerciseType.Unknown -> "Unknown"
        }
    }
}
