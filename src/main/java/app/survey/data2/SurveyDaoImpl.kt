/*
 * Carries out SurveyDao directly on Room's connection API. Writes go through an insert adapter
 * whose bind step maps each SurveyEntity field to a numbered SQL parameter. Reads prepare a
 * statement, step it once and rebuild an entity from columns looked up by name. Both methods run
 * inside performSuspending, which supplies the connection, read-only for the lookup and inside a
 * transaction for the insert.
 */
package app.survey.data2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import survey.SurveyEntity

class SurveyDaoImpl(private val database: RoomDatabase) : SurveyDao {

	val insertionAdapter = object : EntityInsertAdapter<SurveyEntity>() {
		override fun createQuery(): String {
			// The column order here fixes the 1-based parameter positions used in bind; OR REPLACE
			// matches the DAO's REPLACE conflict strategy.
			return "INSERT OR REPLACE INTO `survey` (`type`,`enabled`,`titleKey`,`bodyKey`," +
				"`buttonTextKey`,`surveyId`,`locale`,`day`,`count`,`goal`) VALUES (?,?,?,?,?," +
				"?,?,?,?,?)"
		}

		// Nullable fields go through bindNull, because bindText takes only a non-null String; type
		// and surveyId are bound directly.
		override fun bind(statement: SQLiteStatement, entity: SurveyEntity) {
			statement.bindText(1, entity.type)
			// SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as true
			// for any non-zero value.
			statement.bindLong(2, if (entity.enabled) 1L else 0L)
			val titleKey = entity.titleKey
			if (titleKey == null) {
				statement.bindNull(3)
			} else {
				statement.bindText(3, titleKey)
			}
			val bodyKey = entity.bodyKey
			if (bodyKey == null) {
				statement.bindNull(4)
			} else {
				statement.bindText(4, bodyKey)
			}
			val buttonTextKey = entity.buttonTextKey
			if (buttonTextKey == null) {
				statement.bindNull(5)
			} else {
				statement.bindText(5, buttonTextKey)
			}
			statement.bindText(6, entity.surveyId)
			val locale = entity.locale
			if (locale == null) {
				statement.bindNull(7)
			} else {
				statement.bindText(7, locale)
			}
			// Int fields are widened to Long for bindLong and narrowed again with toInt when read.
			statement.bindLong(8, entity.day.toLong())
			statement.bindLong(9, entity.count.toLong())
			val goal = entity.goal
			if (goal == null) {
				statement.bindNull(10)
			} else {
				statement.bindText(10, goal)
			}
		}
	}

	/**
	 * All rows are written in one transaction, so a failure on any row leaves none of the batch
	 * written.
	 */
	override suspend fun insertAll(data: ArrayList<SurveyEntity>): Unit = performSuspending(database, false, true) { connection ->
		insertionAdapter.insert(connection, data)
	}

	override suspend fun loadSurvey(surveyType: String): SurveyEntity? = performSuspending(database, true, false) { connection ->
		val sql = "SELECT * FROM survey WHERE type = ?"
		val statement = connection.prepare(sql)
		// SQL parameter positions start at 1.
		var index = 1
		statement.bindText(index, surveyType)
		statement.use { statement ->
			val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
			val _columnIndexOfEnabled = getColumnIndexOrThrow(statement, "enabled")
			val _columnIndexOfTitleKey = getColumnIndexOrThrow(statement, "titleKey")
			val _columnIndexOfBodyKey = getColumnIndexOrThrow(statement, "bodyKey")
			val _columnIndexOfButtonTextKey = getColumnIndexOrThrow(statement, "buttonTextKey")
			val _columnIndexOfSurveyId = getColumnIndexOrThrow(statement, "surveyId")
			val _columnIndexOfLocale = getColumnIndexOrThrow(statement, "locale")
			val _columnIndexOfDay = getColumnIndexOrThrow(statement, "day")
			val _columnIndexOfCount = getColumnIndexOrThrow(statement, "count")
			val _columnIndexOfGoal = getColumnIndexOrThrow(statement, "goal")
			val _result: SurveyEntity?
			if (statement.step()) {
				val _tmpType: String
				_tmpType = statement.getText(_columnIndexOfType)
				val _tmpEnabled: Boolean
				val _tmp: Int
				// For example, a stored 1 gives true and a stored 0 gives false.
				_tmp = statement.getLong(_columnIndexOfEnabled).toInt()
				_tmpEnabled = _tmp != 0
				val _tmpTitleKey: String?
				if (statement.isNull(_columnIndexOfTitleKey)) {
					_tmpTitleKey = null
				} else {
					_tmpTitleKey = statement.getText(_columnIndexOfTitleKey)
				}
				val _tmpBodyKey: String?
				if (statement.isNull(_columnIndexOfBodyKey)) {
					_tmpBodyKey = null
				} else {
					_tmpBodyKey = statement.getText(_columnIndexOfBodyKey)
				}
				val _tmpButtonTextKey: String?
				if (statement.isNull(_columnIndexOfButtonTextKey)) {
					_tmpButtonTextKey = null
				} else {
					_tmpButtonTextKey = statement.getText(_columnIndexOfButtonTextKey)
				}
				val _tmpSurveyId: String
				_tmpSurveyId = statement.getText(_columnIndexOfSurveyId)
				val _tmpLocale: String?
				if (statement.isNull(_columnIndexOfLocale)) {
					_tmpLocale = null
				} else {
					_tmpLocale = statement.getText(_columnIndexOfLocale)
				}
				val _tmpDay: Int
				// toInt keeps only the low 32 bits, so a stored value beyond Int range would come
				// back wrapped.
				_tmpDay = statement.getLong(_columnIndexOfDay).toInt()
				val _tmpCount: Int
				_tmpCount = statement.getLong(_columnIndexOfCount).toInt()
				val _tmpGoal: String?
				if (statement.isNull(_columnIndexOfGoal)) {
					_tmpGoal = null
				} else {
					_tmpGoal = statement.getText(_columnIndexOfGoal)
				}
				// The arguments are positional and must follow SurveyEntity's constructor order.
				_result = SurveyEntity(_tmpType,_tmpEnabled,_tmpTitleKey,_tmpBodyKey,_tmpButtonTextKey,_tmpSurveyId,_tmpLocale,_tmpDay,_tmpCount,_tmpGoal)
			} else {
				_result = null
			}
			// use closes the statement after the result is returned or an exception is thrown.
			_result
		}
	}
}
