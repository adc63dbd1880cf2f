/*
 * Reads the tracked food records for one diary date and eating type in two passes over the same
 * statement. The first pass collects each record's food id and serving id as map keys. After a
 * reset, [owner] fills those maps with the related food and serving. The second pass builds one
 * MealPlanDay per record from the row and the two maps. Running the loaders between the passes
 * lets each related row be loaded once per distinct id rather than once per record.
 */
package app.callbacks6

import androidx.collection.ArrayMap
import app.callbacks.StatementFactory
import app.mealplan.diary.MealPlanDay
import app.mealplan.diary.MealPlanSection
import app.tracker.model.DiaryFoodEntry
import app.tracker.model.AlteTor2
import app.tracker.model.MacroAmounts
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

// Loads the tracked food records of one diary and eating type together with their food and serving.
class TrackedFoodQuery(
    val owner: TrackerFoodDaoImpl,
    val alteTor: AlteTor2,
    val date: String,
) : (Any) -> Any {
    /**
     * The argument must be a SQLiteConnection. The result is an ArrayList of MealPlanDay, which is
     * empty when no record matches.
     */
    override fun invoke(its: Any): Any {
        val connection = its as SQLiteConnection
        val prepared = StatementFactory.prepare(date, "\$date", connection, "_connection", "SELECT * FROM tracked_food_record WHERE diary_eating_type=? AND diary_id=?")
        try {
            // Parameters follow the SQL order: the eating type first, converted to text by [owner]
            // so it matches the stored column, then the diary id.
            prepared.bindText(1, owner.__AlteTor2_enumToString(alteTor))
            prepared.bindText(2, date)
            val indexOfId = getColumnIndexOrThrow(prepared, "id")
            val indexOfFoodId = getColumnIndexOrThrow(prepared, "food_id")
            val indexOfServingId = getColumnIndexOrThrow(prepared, "tracked_serving_id")
            val indexOfServingAmount = getColumnIndexOrThrow(prepared, "tracked_serving_amount")
            val indexOfDiaryId = getColumnIndexOrThrow(prepared, "diary_id")
            val indexOfDiaryAlteTor = getColumnIndexOrThrow(prepared, "diary_eating_type")
            // Values start as null placeholders. Duplicate ids collapse into one key, so records
            // sharing food id f1 share a single loaded food.
            val keys = ArrayMap<String, MealPlanSection?>()
            val keys1 = ArrayMap<String, MacroAmounts?>()
            while (prepared.step()) {
                keys.put(prepared.getText(indexOfFoodId), null)
                keys1.put(prepared.getText(indexOfServingId), null)
            }
            // Reset rewinds the statement so the second loop sees the same rows again. The bound
            // parameters are kept across the reset.
            prepared.reset()
            // These loaders must run before the second pass, which reads the filled-in values from
            // the maps.
            owner.loadTrackerFoodRelations(connection, keys)
            owner.loadServings(connection, keys1)
            val resultList = ArrayList<MealPlanDay>()
            while (prepared.step()) {
                val tmpTmpTrackedFoodRecordEntityId = prepared.getText(indexOfId)
                val tmpTmpTrackedFoodRecordEntityFoodId = prepared.getText(indexOfFoodId)
                val tmpTmpTrackedFoodRecordEntityServingId = prepared.getText(indexOfServingId)
                val _tmpTrackedServingAmount = prepared.getDouble(indexOfServingAmount).toFloat()
                val tmpTmpTrackedFoodRecordEntityDiaryId = prepared.getText(indexOfDiaryId)
                val _tmpAlteTor = prepared.getText(indexOfDiaryAlteTor)
                val tmpTmpTrackedFoodRecordEntityDiaryAlteTor = owner.__AlteTor_stringToEnum(_tmpAlteTor)
                val tmpTmpTrackedFoodRecordEntity = DiaryFoodEntry(tmpTmpTrackedFoodRecordEntityId, tmpTmpTrackedFoodRecordEntityFoodId, tmpTmpTrackedFoodRecordEntityServingId, _tmpTrackedServingAmount, tmpTmpTrackedFoodRecordEntityDiaryId, tmpTmpTrackedFoodRecordEntityDiaryAlteTor)
                // A missing food entry is treated as a broken relation and throws. A missing
                // serving, by contrast, is allowed to stay null.
                val tmpTmpTrackedFoodEntity: MealPlanSection = keys.get(prepared.getText(indexOfFoodId)) ?: error("Relationship item 'food' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'food_id' and entityColumn named 'id'.")
                val tmpTmpServingEntity: MacroAmounts? = keys1.get(prepared.getText(indexOfServingId))
                val _item = MealPlanDay()
                _item.date = tmpTmpTrackedFoodRecordEntity
                _item.section = tmpTmpTrackedFoodEntity
                _item.plannedMeal = tmpTmpServingEntity
                resultList.add(_item)
            }
            return resultList
        } finally {
            // The statement is closed whether the list is returned or the food lookup throws.
            prepared.close()
        }
    }
}
