/*
 * Groups Room read and write callbacks, plus one click handler, into one Function1 chosen by kind.
 * For the database kinds, p0 is the SQLiteConnection, while owner and argument carry the DAO, id,
 * SQL or entity in an order that differs between kinds. Write kinds hand the entity to an adapter
 * on the DAO and return Unit. Read kinds prepare a statement, bind the id, map at most one row
 * into a model and return it, or null. Every statement prepared here is closed in a finally block.
 */
package app.database.dao

import android.widget.ImageView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import workout.IngredientQueries_Impl
import app.database.NutritionRestrictionsDao_Impl
import app.callbacks6.TrackerFoodDaoImpl
import app.ids.ExerciseWorkoutSetIds
import app.ingredients.model.NutritionRestriction
import app.meal.SwapSearchItem
import quaririx.QuariRixUpsertData
import exercise.ExerciseSetApiModel
import exercise.ExerciseSetApiModel.RestType
import app.tracker.model.FoodSource
import app.tracker.model.FoodType
import app.tracker.model.TrackerFoodEntity
import nutrition.AmountType
import com.veltelio.uniwell.data.api.models.dairy.FoodTag
import com.veltelio.uniwell.presentation.swap.adapter.controller.SwapSearchController

class ReadWriteLambda(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> { val connection = p0 as SQLiteConnection; val dao = owner as RelationDaoImpl; val relation = argument as ExerciseWorkoutSetIds
            dao.exerciseToWorkoutSetAdapter.insert(connection, relation); Unit }
        // Here owner is the rest id and argument is the DAO, the reverse of the order in kind 0.
        1 -> { val connection = p0 as SQLiteConnection; val restId = owner as String; val dao = argument as WorkoutRestDaoImpl
            val sqlite_sql = "SELECT * FROM workout_rest WHERE id=?"; val _stmt = connection.prepare(sqlite_sql)
            try { var _argIndex = 1; _stmt.bindText(_argIndex, restId)
                // Column indexes are looked up by name once, before stepping.
                // getColumnIndexOrThrow throws when the result lacks a column, so a missing column
                // fails here instead of reading from a wrong position.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id"); val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name"); val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                // Only the first row is read. If step() returns false the result stays null, and
                // any later rows are never visited.
                val _columnIndexOfVoiceOverAnnouncementUrl = getColumnIndexOrThrow(_stmt, "voice_over_announcement_url"); val _result: ExerciseSetApiModel?
                if (_stmt.step()) { val _tmpId: String; _tmpId = _stmt.getText(_columnIndexOfId); val _tmpType: RestType?; val _tmp: String?
                    _tmp = _stmt.getText(_columnIndexOfType); _tmpType = dao.__restType_stringToEnum(_tmp)
                    val _tmpName: String; _tmpName = _stmt.getText(_columnIndexOfName); val _tmpDuration: Int
                    // The duration is read as a 64-bit integer and narrowed with toInt, so a
                    // stored 2147483648 would come out as -2147483648.
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt(); val _tmpVoiceOverAnnouncementUrl: String?
                    if (_stmt.isNull(_columnIndexOfVoiceOverAnnouncementUrl)) { _tmpVoiceOverAnnouncementUrl = null } else { _tmpVoiceOverAnnouncementUrl = _stmt.getText(_columnIndexOfVoiceOverAnnouncementUrl) }
                    // The type text passes through the DAO's string-to-enum converter. The
                    // voice-over URL is the only column here checked with isNull, so a NULL there
                    // becomes a null field.
                    _result = ExerciseSetApiModel(id = _tmpId, type = _tmpType, name = _tmpName, duration = _tmpDuration, voiceOverAnnouncementUrl = _tmpVoiceOverAnnouncementUrl)
                } else { _result = null }; _result } finally { _stmt.close() } }
        // Same single-row lookup as kind 1, but against tracker_food, yielding a TrackerFoodEntity
        // or null.
        2 -> { val connection = p0 as SQLiteConnection; val foodId = owner as String; val dao = argument as TrackerFoodDaoImpl
            val sqliteSql = "SELECT * FROM tracker_food WHERE id=?"; val _stmt = connection.prepare(sqliteSql)
            // SQLite parameter indexes start at 1, so the id fills the single placeholder.
            try { var _argIndex = 1; _stmt.bindText(_argIndex, foodId)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id"); val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfBrand = getColumnIndexOrThrow(_stmt, "brand"); val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type"); val _columnIndexOfCaloriesAmount = getColumnIndexOrThrow(_stmt, "calories_amount")
                val _columnIndexOfCaloriesAmountType = getColumnIndexOrThrow(_stmt, "calories_amount_type")
                val _columnIndexOfCarbsAmount = getColumnIndexOrThrow(_stmt, "carbs_amount")
                val _columnIndexOfCarbsAmountType = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
                val _columnIndexOfFatsAmount = getColumnIndexOrThrow(_stmt, "fats_amount")
                val _columnIndexOfFatsAmountType = getColumnIndexOrThrow(_stmt, "fats_amount_type")
                val _columnIndexOfProteinsAmount = getColumnIndexOrThrow(_stmt, "proteins_amount")
                val _columnIndexOfProteinsAmountType = getColumnIndexOrThrow(_stmt, "proteins_amount_type")
                val _columnIndexOfServingLabel = getColumnIndexOrThrow(_stmt, "serving_label"); val _columnIndexOfTags = getColumnIndexOrThrow(_stmt, "tags")
                val _result_1: TrackerFoodEntity?
                if (_stmt.step()) { val _tmpId: String; _tmpId = _stmt.getText(_columnIndexOfId); val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName); val _tmpBrand: String?; _tmpBrand = _stmt.getText(_columnIndexOfBrand)
                    val _tmpSource: FoodSource; val _tmp: String?; _tmp = _stmt.getText(_columnIndexOfSource)
                    // Source, type and the four amount-type columns are stored as text and turned
                    // into enums by the DAO's converters.
                    _tmpSource = dao.__FoodSource_stringToEnum(_tmp); val _tmpType: FoodType?
                    val _tmp_1: String?; _tmp_1 = _stmt.getText(_columnIndexOfType); _tmpType = dao.__FoodType_stringToEnum(_tmp_1)
                    // All four amounts are read as doubles and narrowed to Float, keeping roughly
                    // seven significant digits.
                    val _tmpCaloriesAmount: Float; _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                    val _tmpCaloriesAmountType: AmountType?; val _tmp_2: String?
                    _tmp_2 = _stmt.getText(_columnIndexOfCaloriesAmountType); _tmpCaloriesAmountType = dao.__AmountType_stringToEnum(_tmp_2)
                    val _tmpCarbsAmount: Float; _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
                    val _tmpCarbsAmountType: AmountType?; val _tmp_3: String?
                    _tmp_3 = _stmt.getText(_columnIndexOfCarbsAmountType); _tmpCarbsAmountType = dao.__AmountType_stringToEnum(_tmp_3)
                    val _tmpFatsAmount: Float; _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
                    val _tmpFatsAmountType: AmountType?; val _tmp_4: String?
                    _tmp_4 = _stmt.getText(_columnIndexOfFatsAmountType); _tmpFatsAmountType = dao.__AmountType_stringToEnum(_tmp_4)
                    val _tmpProteinsAmount: Float; _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
                    val _tmpProteinsAmountType: AmountType?; val _tmp_5: String?
                    _tmp_5 = _stmt.getText(_columnIndexOfProteinsAmountType); _tmpProteinsAmountType = dao.__AmountType_stringToEnum(_tmp_5)
                    val _tmpServingLabel: String; _tmpServingLabel = _stmt.getText(_columnIndexOfServingLabel)
                    val _tmpTags: List<FoodTag>?; val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfTags)) { _tmp_6 = null } else { _tmp_6 = _stmt.getText(_columnIndexOfTags) }
                    // Tags are parsed only when the column is not NULL. A NULL column gives null
                    // tags rather than an empty list, and parsing goes through the DAO's lazily
                    // created converter.
                    if (_tmp_6 != null) { _tmpTags = dao.converterLazy.value.parseTags(_tmp_6) } else { _tmpTags = null }
                    _result_1 = TrackerFoodEntity(id = _tmpId, name = _tmpName, brand = _tmpBrand, source = _tmpSource, type = _tmpType, caloriesAmount = _tmpCaloriesAmount, caloriesAmountType = _tmpCaloriesAmountType, carbsAmount = _tmpCarbsAmount, carbsAmountType = _tmpCarbsAmountType, fatsAmount = _tmpFatsAmount, fatsAmountType = _tmpFatsAmountType, proteinsAmount = _tmpProteinsAmount, proteinsAmountType = _tmpProteinsAmountType, servingLabel = _tmpServingLabel, tags = _tmpTags)
                } else { _result_1 = null }; _result_1 } finally { _stmt.close() } }
        // The upsert adapter inserts the row, or updates it when a row with the same key already
        // exists.
        3 -> { val connection = p0 as SQLiteConnection; val dao = owner as IngredientQueries_Impl; val upsertData = argument as QuariRixUpsertData
            dao.entityUpsertAdapter.upsert(connection, upsertData); Unit }
        4 -> { val connection = p0 as SQLiteConnection; val dao = owner as NutritionRestrictionsDao_Impl; val entity = argument as NutritionRestriction
            dao.__updateAdapterOfNutritionRestriction.handle(connection, entity); Unit }
        // Here owner is complete SQL text and argument holds its parameter values. Each element is
        // cast to String, so any other element type throws. Elements are bound to placeholders in
        // list order: for example, a list of "a" and "b" binds "a" to 1 and "b" to 2.
        5 -> { val connection = p0 as SQLiteConnection; val sql = owner as String; val types = argument as List<*>
            val sqlite_sql = sql; val _stmt = connection.prepare(sqlite_sql)
            // A single step() is enough to execute a statement that yields no rows.
            try { var _idx = 1; for (type in types) { _stmt.bindText(_idx, type as String); _idx++ }; _stmt.step() } finally { _stmt.close() }; Unit }
        else -> { val item = argument as SwapSearchItem; val view = p0 as ImageView; SwapSearchController.onItemClick(owner as SwapSearchController, item, view) }
    }
}
