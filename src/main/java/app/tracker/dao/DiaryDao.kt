/*
 * Reads and writes meal categories and builds a day's diary row with its related records, using
 * hand-written SQLite statements on Room's connection API. getById steps its diary query once to
 * gather relation keys into maps. It then resets the statement, lets the load helpers fill those
 * maps with one IN query per batch of up to 999 keys, and steps again to build the result. The
 * helpers nest the same way: loadFoodRecords calls loadTrackedFoods and loadServingsById,
 * loadTrackedFoods calls loadServingsByFood, and loadWorkouts calls loadWorkoutProperties. Enum
 * columns are stored as text and read back by the companion converters, which throw on any
 * unlisted text. Writes go through performSuspending and the meal-category insert adapter built in
 * init.
 */
package app.tracker.dao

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
import app.tracker.model.AlteTor2
import app.tracker.model.FoodSource
import app.tracker.model.FoodType
import app.tracker.model.MacroAmounts
import app.tracker.model.DiaryFoodEntry
import app.tracker.model.TrackerFoodEntity
import app.mealplan.diary.MealPlanDay
import app.mealplan.diary.MealPlanSection
import app.journal.Achievement
import app.journal.FilterType
import app.json.adapters.FoodTagsAdapter
import app.compound.WorkoutCompound
import app.database.dao.ConnectionLambda3
import nutrition.AmountType
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import diary.DiaryCompoundWithMeals
import diary.MealEntry
import workout.WorkoutDate
import workout.WorkoutEntity
import workout.WorkoutCategory
import kotlinx.coroutines.flow.Flow

/**
 * Takes the RoomDatabase that every statement here runs on; the same instance also supplies the
 * tags type converter used when tracker foods are read.
 */
internal class DiaryDao(
    __db: RoomDatabase,
) : ChatRemoteSource {

    /**
     * Resolved on the first tag parse, not at construction, so reads that meet only NULL tags
     * never touch it. If the database has no FoodTagsAdapter registered, checkNotNull throws
     * IllegalStateException at that first use. Kotlin's lazy stays uninitialized after a throwing
     * initializer, so the next access tries the lookup again.
     */
    private val lazyConverter: Lazy<FoodTagsAdapter> = lazy {
        checkNotNull(__db.getTypeConverter(FoodTagsAdapter::class))
    }

    /**
     * Assigned once in init and passed to performSuspending and createFlow by every query and
     * write method of this class.
     */
    private val database: RoomDatabase

    /**
     * Built in init and used by sendBatch; each insert call on it prepares the statement from
     * createQuery and binds one MealEntry per row.
     */
    val __insertAdapterOfMealEntry: EntityInsertAdapter<MealEntry>

    init {
        this.database = __db
        this.__insertAdapterOfMealEntry = object : EntityInsertAdapter<MealEntry>() {
            // Placeholder positions follow the column list in createQuery: index 1 is eating_type
            // and index 2 is date. Swapping the two binds would store the date as the meal kind,
            // and toAlteTor would then throw when the row is read.
            override fun bind(statement: SQLiteStatement, entity: MealEntry) {
                // The stored text must be spelled exactly as toAlteTor expects when reading, or
                // reading the row back throws.
                val _tmp: String = when (entity.alteTor) {
                    // The when has no else branch, so it must cover every AlteTor2 constant.
                    // Adding a constant to AlteTor2 stops this from compiling until a branch is
                    // added here, and toAlteTor then needs the matching spelling as well.
                    AlteTor2.Unknown -> "Unknown"
                    AlteTor2.Breakfast -> "Breakfast"
                    AlteTor2.Snack -> "Snack"
                    AlteTor2.Lunch -> "Lunch"
                    AlteTor2.Dinner -> "Dinner"
                    AlteTor2.ExtraMeal -> "ExtraMeal"
                }
                statement.bindText(1, _tmp)
                // The date is stored exactly as given. loadMealCategories later finds rows by
                // comparing this text with diary dates, so a date written in a different format is
                // never joined back to its diary row.
                statement.bindText(2, entity.date)
            }

            // INSERT OR REPLACE means that a new row clashing with an existing one on a primary
            // key or unique constraint deletes the old row first, so sending the same entry twice
            // does not fail.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `today_meal_category` (`eating_type`,`date`) VALUES (?,?)"
        }
    }

    /**
     * Holds the text-to-enum converters that the loaders call once per enum column per row. Any
     * throw leaves the row loop at once; the finally blocks close the open statements and the
     * exception reaches the flow collector or the caller.
     */
    companion object {
    /**
     * Maps the stored text back to AlteTor2. Any text not listed here, including a differently
     * cased name, throws IllegalArgumentException and fails the whole query.
     */
    fun toAlteTor(value: String): AlteTor2 = when (value) {
        "Lunch" -> AlteTor2.Lunch
        "Snack" -> AlteTor2.Snack
        "Breakfast" -> AlteTor2.Breakfast
        "Unknown" -> AlteTor2.Unknown
        "ExtraMeal" -> AlteTor2.ExtraMeal
        "Dinner" -> AlteTor2.Dinner
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    /**
     * Called for every amount-type column of servings, tracker foods and workouts. A single row
     * holding an unlisted unit, for example "Grams", makes the whole enclosing load fail, not just
     * that row.
     */
    fun toMeasureUnit(value: String): AmountType = when (value) {
        "Length" -> AmountType.Length
        "Duration" -> AmountType.Duration
        "Slices" -> AmountType.Slices
        "Volume" -> AmountType.Volume
        "Weight" -> AmountType.Weight
        "Quantity" -> AmountType.Quantity
        "IntegerQuantity" -> AmountType.IntegerQuantity
        "Bar" -> AmountType.Bar
        "Cup" -> AmountType.Cup
        "Spoon" -> AmountType.Spoon
        "TableSpoon" -> AmountType.TableSpoon
        "Portion" -> AmountType.Portion
        "Unknown" -> AmountType.Unknown
        "Energy" -> AmountType.Energy
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    /**
     * Reads the source column of tracker_food in loadTrackedFoods. Four spellings are accepted,
     * each mapped to the FoodSource constant of the same name, and any other text throws.
     */
    fun toMealSource(value: String): FoodSource = when (value) {
        "MealPlan" -> FoodSource.MealPlan
        "Api" -> FoodSource.Api
        "Meal" -> FoodSource.Meal
        "Unknown" -> FoodSource.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    /**
     * Reads tracker_food.type. Seven spellings are accepted, each mapped to the FoodType constant
     * of the same name; matching is exact, so extra spaces or other casing throw.
     */
    fun toFoodType(value: String): FoodType = when (value) {
        "Recipe" -> FoodType.Recipe
        "CustomLanvaNor" -> FoodType.CustomLanvaNor
        "MealCalculation" -> FoodType.MealCalculation
        "Api" -> FoodType.Api
        "Food" -> FoodType.Food
        "Unknown" -> FoodType.Unknown
        "Custom" -> FoodType.Custom
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    /**
     * Reads workout_properties.type in loadWorkoutProperties. The text "Length" is accepted both
     * here and by toMeasureUnit, each time mapped into its own enum, so what the stored word means
     * depends on the column it came from.
     */
    fun toWorkoutPropertyType(value: String): FilterType = when (value) {
        "Length" -> FilterType.Length
        "EquipmentType" -> FilterType.EquipmentType
        "ProblemZones" -> FilterType.ProblemZones
        "Difficulty" -> FilterType.Difficulty
        "Goal" -> FilterType.Goal
        "Place" -> FilterType.Place
        "ImprovePosture" -> FilterType.ImprovePosture
        "Unknown" -> FilterType.Unknown
        "BodyPart" -> FilterType.BodyPart
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
    }

    /**
     * Deletes the meal categories of the given date (as DeleteByIdLambda kind 1 does); zero matching rows is not
     * an error. Runs as a write on the database's suspending connection.
     */
    override suspend fun fetchItem(date: String) {
        // The flags ask for a writable connection inside a transaction. The DELETE finishes within
        // a single step() call, and that call's Boolean result is ignored because a DELETE
        // produces no result rows.
        performSuspending(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM today_meal_category WHERE date = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, date)
                _stmt.step()
            } finally {
                // Closing in finally releases the prepared statement even when binding or stepping
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * Emits the diary row for the date with its meal categories, food records, workout completions
     * and achievement. Room runs the block again after each write to any listed table. When no
     * diary row matches, the block throws instead of emitting null, which is where it differs from
     * observeDiaryWithMeals.
     */
    override fun getById(date: String): Flow<MealPlanWeek> {
        val _sql: String = "SELECT * FROM diary WHERE selectedDate = ?"
        // The true flag runs the block inside a transaction, so the parent query and the nested
        // loaders all read one consistent state. The table list has to name every table that any
        // nested loader reads; a table missing from it would not trigger a new emission when it
        // changes.
        return createFlow(database, true, arrayOf("today_meal_category", "property_to_workout_relation", "workout_properties", "workouts", "achievements", "serving_to_tracker_food_relation", "servings", "tracker_food", "tracked_food_record", "workout_complete", "diary")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, date)
                // The OrThrow variant fails with an exception when the column is missing, instead
                // of returning -1 as getColumnIndex does in the loaders.
                val _columnIndexOfSelectedDate: Int = getColumnIndexOrThrow(_stmt, "selectedDate")
                val _columnIndexOfAchievements: Int = getColumnIndexOrThrow(_stmt, "achievements")
                // There is one map per relation, keyed by the parent's column value. The list maps
                // start with empty lists, so a date with no related rows still gets an empty list.
                // The achievement map starts with null values that loadAchievements overwrites.
                val _collectionMealCategories: ArrayMap<String, MutableList<MealEntry>> = ArrayMap()
                val _collectionFoodRecords: ArrayMap<String, MutableList<MealPlanDay>> = ArrayMap()
                val _collectionWorkouts: ArrayMap<String, MutableList<WorkoutDate>> = ArrayMap()
                val _collectionAchievements: ArrayMap<String, Achievement?> = ArrayMap()
                // The first pass only gathers keys. For example, two rows with the date "d"
                // produce a single key "d", because containsKey skips the second put.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfSelectedDate)
                    if (!_collectionMealCategories.containsKey(_tmpKey)) {
                        _collectionMealCategories.put(_tmpKey, mutableListOf<MealEntry>())
                    }
                    if (!_collectionFoodRecords.containsKey(_tmpKey)) {
                        _collectionFoodRecords.put(_tmpKey, mutableListOf<MealPlanDay>())
                    }
                    if (!_collectionWorkouts.containsKey(_tmpKey)) {
                        _collectionWorkouts.put(_tmpKey, mutableListOf<WorkoutDate>())
                    }
                    // A NULL achievements column adds no key, so loadAchievements never looks it
                    // up, and the achievement in the result is set to null further down.
                    if (!_stmt.isNull(_columnIndexOfAchievements)) {
                        _collectionAchievements.put(_stmt.getText(_columnIndexOfAchievements), null)
                    }
                }
                // reset rewinds this statement so that the second step() starts again at the first
                // row. In between, the loaders prepare and close their own statements on the same
                // connection.
                _stmt.reset()
                // All four loads must finish before the second pass, because it reads the maps
                // they fill. Their order among themselves does not matter, since no two of them
                // share a map.
                loadMealCategories(_connection, _collectionMealCategories)
                loadFoodRecords(_connection, _collectionFoodRecords)
                loadWorkoutCompletes(_connection, _collectionWorkouts)
                loadAchievements(_connection, _collectionAchievements)
                val _result: MealPlanWeek
                // Only the first row becomes the result. Any further matching rows had their keys
                // gathered and their relations loaded, but they are dropped here.
                if (_stmt.step()) {
                    val _item_1: String
                    _item_1 = _stmt.getText(_columnIndexOfSelectedDate)
                    val _key: String = _stmt.getText(_columnIndexOfSelectedDate)
                    // getValue finds each key because the first pass put every selectedDate it
                    // read, and the loaders only append to those lists; they never remove keys.
                    val _item_2: List<MealEntry> = _collectionMealCategories.getValue(_key)
                    val _item_3: List<MealPlanDay> = _collectionFoodRecords.getValue(_key)
                    val _item_4: List<WorkoutDate> = _collectionWorkouts.getValue(_key)
                    val _item: Achievement?
                    val _key_3: String? = if (_stmt.isNull(_columnIndexOfAchievements)) null else _stmt.getText(_columnIndexOfAchievements)
                    if (_key_3 != null) {
                        // ArrayMap.get returns null both for a missing key and for a key whose
                        // value stayed null. The second case happens when no achievements row has
                        // that id, and either case throws below.
                        val _tmpRelation_3: Achievement? = _collectionAchievements.get(_key_3)
                        if (_tmpRelation_3 == null) {
                            throw IllegalStateException("Relationship item 'achievements' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'achievements' and entityColumn named 'id'.")
                        } else {
                            _item = _tmpRelation_3
                        }
                    } else {
                        _item = null
                    }
                    _result = MealPlanWeek(_item_1, _item_2, _item_3, _item_4, _item)
                } else {
                    // error throws IllegalStateException, so the flow ends with that exception
                    // rather than emitting a value.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <MealPlanWeek>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the diary row of the given date with its relations and meal entries, or null when no
     * row has that date; the row is read by ConnectionLambda3 kind 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeDiaryWithMeals(date: String): Flow<DiaryCompoundWithMeals?> {
        // Uses the same table list as getById, so both flows query again after the same writes.
        // Because of generic erasure the cast is not checked at run time, so an element of the
        // wrong type only shows up where a collector uses it.
        return createFlow(database, true, arrayOf("today_meal_category", "property_to_workout_relation", "workout_properties", "workouts", "achievements", "serving_to_tracker_food_relation", "servings", "tracker_food", "tracked_food_record", "workout_complete", "diary"), ConnectionLambda3(6, date, this)) as Flow<DiaryCompoundWithMeals?>
    }

    /**
     * Inserts every item in one write transaction, with the adapter preparing its statement once
     * for the whole batch. An empty list inserts nothing, and an exception on any item rolls back
     * the items already written in this call.
     */
    override suspend fun sendBatch(items: List<MealEntry>) {
        performSuspending(database, false, true) { _connection ->
            __insertAdapterOfMealEntry.insert(_connection, items)
        }
    }

    /**
     * The meal-category loader under the untyped map the shared recursion lambda
     * (MealQueryFunction's last branch) hands over: keys are diary dates.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadRelations(_connection: SQLiteConnection, _map: ArrayMap<*, *>) {
        loadMealCategories(_connection, _map as ArrayMap<String, MutableList<MealEntry>>)
    }

    /**
     * The workout-property loader under the untyped map the shared recursion lambda
     * (ActionFunction2 kind 8) hands over: keys are workout ids.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchRelationship(_connection: SQLiteConnection, _map: ArrayMap<*, *>) {
        loadWorkoutProperties(_connection, _map as ArrayMap<String, MutableList<WorkoutCategory>>)
    }

    /**
     * Fills a map from achievement id to null with the matching achievements rows. Ids that have
     * no row keep their null value, which getById turns into an IllegalStateException. Rows whose
     * id is not a key of the map are skipped.
     */
    fun loadAchievements(_connection: SQLiteConnection, _map: ArrayMap<String, Achievement?>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            // false marks single-object values, so after each batch the helper copies the batch
            // map's results back into this map. The list loaders pass true, because their lists
            // are shared by reference and need no copy. For example, 2500 keys run as batches of
            // 999, 999 and 502.
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadAchievements(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The column order in this text fixes the hard-coded indexes below, from id at 0 to
        // sub_title at 14. Adding or moving a column here means shifting every index after it.
        _stringBuilder.append("SELECT `id`,`weight_goal_id`,`name`,`image_url`,`icon_url`,`icon_title`,`type`,`completed`,`target`,`index`,`profile_id`,`target_relative`,`share_link`,`title`,`sub_title` FROM `achievements` WHERE `id` IN (")
        val _inputSize: Int = __mapKeySet.size
        // appendPlaceholders writes one question mark per key, separated by commas. For example,
        // three keys give "IN (?,?,?)", and the loop binds indexes 1 to 3 in key-set order.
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            // -1 would mean the result has no id column. Returning here leaves every value in the
            // map null.
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfWeightGoalId: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfImageUrl: Int = 3
            val _columnIndexOfIconUrl: Int = 4
            val _columnIndexOfIconTitle: Int = 5
            val _columnIndexOfType: Int = 6
            val _columnIndexOfCompleted: Int = 7
            val _columnIndexOfTarget: Int = 8
            val _columnIndexOfIndex: Int = 9
            val _columnIndexOfProfileId: Int = 10
            val _columnIndexOfTargetRelative: Int = 11
            val _columnIndexOfShareLink: Int = 12
            val _columnIndexOfTitle: Int = 13
            val _columnIndexOfSubTitle: Int = 14
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_itemKeyIndex)
                // Rows whose id is outside this batch are skipped. If the same id came back twice,
                // the later row's Achievement would overwrite the earlier one.
                if (_map.containsKey(_key)) {
                    val _item_1: Achievement?
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpWeightGoalId: Long?
                    if (_stmt.isNull(_columnIndexOfWeightGoalId)) {
                        _tmpWeightGoalId = null
                    } else {
                        _tmpWeightGoalId = _stmt.getLong(_columnIndexOfWeightGoalId)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpIconUrl: String?
                    if (_stmt.isNull(_columnIndexOfIconUrl)) {
                        _tmpIconUrl = null
                    } else {
                        _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
                    }
                    val _tmpIconTitle: String
                    _tmpIconTitle = _stmt.getText(_columnIndexOfIconTitle)
                    val _tmpType: Achievement.AchievementType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // The type column is decoded inline rather than through a companion converter.
                    // Only "Unknown" and "WeightGoal" are accepted, and any other text throws
                    // IllegalArgumentException.
                    _tmpType = when (_tmp) {
                        "Unknown" -> Achievement.AchievementType.Unknown
                        "WeightGoal" -> Achievement.AchievementType.WeightGoal
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                    }
                    val _tmpCompleted: Boolean
                    val _tmp_1: Int
                    // Booleans are stored as integers: 0 reads as false, and any other value, such
                    // as 2 or -1, reads as true.
                    _tmp_1 = _stmt.getLong(_columnIndexOfCompleted).toInt()
                    _tmpCompleted = _tmp_1 != 0
                    val _tmpTarget: Int
                    // toInt keeps the low 32 bits of the Long, so a stored 4294967297 would read
                    // as 1. Values within the Int range pass through unchanged.
                    _tmpTarget = _stmt.getLong(_columnIndexOfTarget).toInt()
                    val _tmpIndex: Int
                    _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
                    val _tmpProfileId: String
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    val _tmpTargetRelative: Int
                    _tmpTargetRelative = _stmt.getLong(_columnIndexOfTargetRelative).toInt()
                    val _tmpShareLink: String
                    _tmpShareLink = _stmt.getText(_columnIndexOfShareLink)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpSubTitle: String
                    _tmpSubTitle = _stmt.getText(_columnIndexOfSubTitle)
                    _item_1 = Achievement(_tmpId,_tmpWeightGoalId,_tmpName,_tmpImageUrl,_tmpIconUrl,_tmpIconTitle,_tmpType,_tmpCompleted,_tmpTarget,_tmpIndex,_tmpProfileId,_tmpTargetRelative,_tmpShareLink,_tmpTitle,_tmpSubTitle)
                    _map[_key] = _item_1
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends servings to per-food lists through the serving_to_tracker_food_relation junction.
     * The caller has to create an empty list for each food id beforehand, and a food with no
     * junction rows keeps its empty list.
     */
    fun loadServingsByFood(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<MacroAmounts>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadServingsByFood(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `servings`.`id` AS `id`,`servings`.`calories_amount` AS `calories_amount`,`servings`.`calories_amount_type` AS `calories_amount_type`,`servings`.`carbs_amount` AS `carbs_amount`,`servings`.`carbs_amount_type` AS `carbs_amount_type`,`servings`.`fats_amount` AS `fats_amount`,`servings`.`fats_amount_type` AS `fats_amount_type`,`servings`.`proteins_amount` AS `proteins_amount`,`servings`.`proteins_amount_type` AS `proteins_amount_type`,`servings`.`is_default` AS `is_default`,`servings`.`label` AS `label`,_junction.`tracker_food_id` FROM `serving_to_tracker_food_relation` AS _junction INNER JOIN `servings` ON (_junction.`serving_id` = `servings`.`id`) WHERE _junction.`tracker_food_id` IN (")
        val _inputSize: Int = __mapKeySet.size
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
            // The junction's tracker_food_id is the last selected column.
            val _itemKeyIndex: Int = 11
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfCaloriesAmount: Int = 1
            val _columnIndexOfCaloriesAmountType: Int = 2
            val _columnIndexOfCarbsAmount: Int = 3
            val _columnIndexOfCarbsAmountType: Int = 4
            val _columnIndexOfFatsAmount: Int = 5
            val _columnIndexOfFatsAmountType: Int = 6
            val _columnIndexOfProteinsAmount: Int = 7
            val _columnIndexOfProteinsAmountType: Int = 8
            val _columnIndexOfIsDefault: Int = 9
            val _columnIndexOfLabel: Int = 10
            // A serving linked to two requested foods comes back as two joined rows, and each row
            // becomes its own MacroAmounts object in its food's list.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<MacroAmounts>? = _map[_key]
                if (_tmpRelation != null) {
                    val _item_1: MacroAmounts
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCaloriesAmount: Float
                    // getDouble followed by toFloat narrows the precision. A stored 0.1, for
                    // example, reads as the nearest Float, about 0.10000000149.
                    _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                    val _tmpCaloriesAmountType: AmountType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
                    // All four amount-type columns go through toMeasureUnit, so a single unknown
                    // unit string fails the whole batch.
                    _tmpCaloriesAmountType = toMeasureUnit(_tmp)
                    val _tmpCarbsAmount: Float
                    _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
                    val _tmpCarbsAmountType: AmountType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfCarbsAmountType)
                    _tmpCarbsAmountType = toMeasureUnit(_tmp_1)
                    val _tmpFatsAmount: Float
                    _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
                    val _tmpFatsAmountType: AmountType
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfFatsAmountType)
                    _tmpFatsAmountType = toMeasureUnit(_tmp_2)
                    val _tmpProteinsAmount: Float
                    _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
                    val _tmpProteinsAmountType: AmountType
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfProteinsAmountType)
                    _tmpProteinsAmountType = toMeasureUnit(_tmp_3)
                    val _tmpIsDefault: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
                    _tmpIsDefault = _tmp_4 != 0
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    val _item_2: MacroAmounts = MacroAmounts(_tmpId,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpIsDefault,_tmpLabel)
                    _item_1 = _item_2
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills a map from serving id to null with single rows read straight from the servings table.
     * Ids without a row stay null, which loadFoodRecords accepts as a missing plannedMeal.
     */
    fun loadServingsById(_connection: SQLiteConnection, _map: ArrayMap<String, MacroAmounts?>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadServingsById(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Same column order as loadServingsByFood but without the junction column, so indexes 0 to
        // 10 mean the same fields in both loaders.
        _stringBuilder.append("SELECT `id`,`calories_amount`,`calories_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`proteins_amount`,`proteins_amount_type`,`is_default`,`label` FROM `servings` WHERE `id` IN (")
        val _inputSize: Int = __mapKeySet.size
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfCaloriesAmount: Int = 1
            val _columnIndexOfCaloriesAmountType: Int = 2
            val _columnIndexOfCarbsAmount: Int = 3
            val _columnIndexOfCarbsAmountType: Int = 4
            val _columnIndexOfFatsAmount: Int = 5
            val _columnIndexOfFatsAmountType: Int = 6
            val _columnIndexOfProteinsAmount: Int = 7
            val _columnIndexOfProteinsAmountType: Int = 8
            val _columnIndexOfIsDefault: Int = 9
            val _columnIndexOfLabel: Int = 10
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_key)) {
                    val _item_1: MacroAmounts
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCaloriesAmount: Float
                    _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                    val _tmpCaloriesAmountType: AmountType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
                    _tmpCaloriesAmountType = toMeasureUnit(_tmp)
                    val _tmpCarbsAmount: Float
                    _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
                    val _tmpCarbsAmountType: AmountType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfCarbsAmountType)
                    _tmpCarbsAmountType = toMeasureUnit(_tmp_1)
                    val _tmpFatsAmount: Float
                    _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
                    val _tmpFatsAmountType: AmountType
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfFatsAmountType)
                    _tmpFatsAmountType = toMeasureUnit(_tmp_2)
                    val _tmpProteinsAmount: Float
                    _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
                    val _tmpProteinsAmountType: AmountType
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfProteinsAmountType)
                    _tmpProteinsAmountType = toMeasureUnit(_tmp_3)
                    val _tmpIsDefault: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
                    _tmpIsDefault = _tmp_4 != 0
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    val _item_2: MacroAmounts = MacroAmounts(_tmpId,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpIsDefault,_tmpLabel)
                    _item_1 = _item_2
                    _map[_key] = _item_1
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends the today_meal_category rows of each requested date to that date's list. Dates with
     * no rows keep the empty list the caller created.
     */
    fun loadMealCategories(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<MealEntry>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadMealCategories(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `eating_type`,`date` FROM `today_meal_category` WHERE `date` IN (")
        val _inputSize: Int = __mapKeySet.size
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
            // The date column is looked up by name here and resolves to 1 for this SELECT. The
            // same value serves as the key index and as the date read into each entry.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "date")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfAlteTor: Int = 0
            val _columnIndexOfDate: Int = 1
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<MealEntry>? = _map[_key]
                if (_tmpRelation != null) {
                    val _item_1: MealEntry
                    val _tmpAlteTor: AlteTor2
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfAlteTor)
                    // toAlteTor throws on any stored text it does not list, which stops the whole
                    // getById emission, not just this entry.
                    _tmpAlteTor = toAlteTor(_tmp)
                    val _tmpDate: String
                    _tmpDate = _stmt.getText(_columnIndexOfDate)
                    // MealEntry takes the meal kind first and the date second, the same order in
                    // which the insert adapter binds them.
                    _item_1 = MealEntry(_tmpAlteTor,_tmpDate)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends the tracked_food_record rows of each requested diary id to that id's list, each
     * joined with its tracker food and its tracked serving. The statement is stepped twice: once
     * to collect food and serving ids, then, after the nested loads, to build the entries.
     */
    fun loadFoodRecords(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<MealPlanDay>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadFoodRecords(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`food_id`,`tracked_serving_id`,`tracked_serving_amount`,`diary_id`,`diary_eating_type` FROM `tracked_food_record` WHERE `diary_id` IN (")
        val _inputSize: Int = __mapKeySet.size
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "diary_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfFoodId: Int = 1
            val _columnIndexOfTrackedServingId: Int = 2
            val _columnIndexOfTrackedServingAmount: Int = 3
            val _columnIndexOfDiaryId: Int = 4
            val _columnIndexOfDiaryAlteTor: Int = 5
            // Both maps start with null values, and repeated ids collapse into one key. Three
            // records of the same food therefore cause just one lookup of that food.
            val _collectionFood: ArrayMap<String, MealPlanSection?> = ArrayMap()
            val _collectionServing: ArrayMap<String, MacroAmounts?> = ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfFoodId)
                _collectionFood.put(_tmpKey, null)
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_columnIndexOfTrackedServingId)
                _collectionServing.put(_tmpKey_1, null)
            }
            // The reset comes before the nested loaders, which prepare their own statements. The
            // second loop then reads the same rows from the start.
            _stmt.reset()
            // loadTrackedFoods itself calls loadServingsByFood, so this line runs two queries per
            // batch. The next line runs a separate lookup of servings by serving id.
            loadTrackedFoods(_connection, _collectionFood)
            loadServingsById(_connection, _collectionServing)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<MealPlanDay>? = _map[_key]
                if (_tmpRelation != null) {
                    val _item_1: MealPlanDay
                    val _item_2: DiaryFoodEntry
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpFoodId: String
                    _tmpFoodId = _stmt.getText(_columnIndexOfFoodId)
                    val _tmpTrackedServingId: String
                    _tmpTrackedServingId = _stmt.getText(_columnIndexOfTrackedServingId)
                    val _tmpTrackedServingAmount: Float
                    _tmpTrackedServingAmount = _stmt.getDouble(_columnIndexOfTrackedServingAmount).toFloat()
                    val _tmpDiaryId: String
                    _tmpDiaryId = _stmt.getText(_columnIndexOfDiaryId)
                    val _tmpDiaryAlteTor: AlteTor2
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfDiaryAlteTor)
                    _tmpDiaryAlteTor = toAlteTor(_tmp)
                    // The meal kind is first decoded into AlteTor2 and then converted to AlteTor
                    // by constant name. For example, "Dinner" becomes AlteTor2.Dinner and then
                    // AlteTor.valueOf("Dinner"). valueOf throws IllegalArgumentException if
                    // AlteTor has no constant with that name.
                    _item_2 = DiaryFoodEntry(_tmpId,_tmpFoodId,_tmpTrackedServingId,_tmpTrackedServingAmount,_tmpDiaryId,AlteTor.valueOf(_tmpDiaryAlteTor.name))
                    val _tmpKey_2: String = _stmt.getText(_columnIndexOfFoodId)
                    val _tmpFood: MealPlanSection? = _collectionFood.get(_tmpKey_2)
                    // A record whose food_id has no tracker_food row makes checkNotNull throw
                    // IllegalStateException, which fails the whole load. A missing serving a few
                    // lines below is allowed and simply stays null.
                    checkNotNull(_tmpFood) {
                        "Relationship item 'food' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'food_id' and entityColumn named 'id'."
                    }
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfTrackedServingId)
                    val _tmpPlannedMeal: MacroAmounts? = _collectionServing.get(_tmpKey_3)
                    // MealPlanDay is created empty and filled through its properties: date takes
                    // the record, section the food with its servings, and plannedMeal the tracked
                    // serving, which may be null.
                    _item_1 = MealPlanDay()
                    _item_1.date = _item_2
                    _item_1.section = _tmpFood
                    _item_1.plannedMeal = _tmpPlannedMeal
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Replaces the null value of each requested food id with a MealPlanSection holding the
     * tracker_food row and its servings. Ids without a row keep their null value.
     */
    fun loadTrackedFoods(_connection: SQLiteConnection, _map: ArrayMap<String, MealPlanSection?>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadTrackedFoods(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`brand`,`source`,`type`,`calories_amount`,`calories_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`proteins_amount`,`proteins_amount_type`,`serving_label`,`tags` FROM `tracker_food` WHERE `id` IN (")
        val _inputSize: Int = __mapKeySet.size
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfName: Int = 1
            val _columnIndexOfBrand: Int = 2
            val _columnIndexOfSource: Int = 3
            val _columnIndexOfType: Int = 4
            val _columnIndexOfCaloriesAmount: Int = 5
            val _columnIndexOfCaloriesAmountType: Int = 6
            val _columnIndexOfCarbsAmount: Int = 7
            val _columnIndexOfCarbsAmountType: Int = 8
            val _columnIndexOfFatsAmount: Int = 9
            val _columnIndexOfFatsAmountType: Int = 10
            val _columnIndexOfProteinsAmount: Int = 11
            val _columnIndexOfProteinsAmountType: Int = 12
            val _columnIndexOfServingLabel: Int = 13
            val _columnIndexOfTags: Int = 14
            // Keyed by every food id the query returns, each with a fresh list. loadServingsByFood
            // then appends into these same list objects, which the second pass hands to the
            // sections.
            val _collectionServings: ArrayMap<String, MutableList<MacroAmounts>> = ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfId)
                if (!_collectionServings.containsKey(_tmpKey)) {
                    val _tmpValue: MutableList<MacroAmounts> = mutableListOf<MacroAmounts>()
                    _collectionServings.put(_tmpKey, _tmpValue)
                }
            }
            _stmt.reset()
            // Has to run between the two passes. The second pass reads the filled lists through
            // getValue, which would throw for any id the first pass did not add.
            loadServingsByFood(_connection, _collectionServings)
            while (_stmt.step()) {
                val _key_1: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_key_1)) {
                    val _item_1: TrackerFoodEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpBrand: String
                    _tmpBrand = _stmt.getText(_columnIndexOfBrand)
                    val _tmpSource: FoodSource
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSource)
                    _tmpSource = toMealSource(_tmp)
                    val _tmpType: FoodType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfType)
                    _tmpType = toFoodType(_tmp_1)
                    val _tmpCaloriesAmount: Float
                    _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                    val _tmpCaloriesAmountType: AmountType
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfCaloriesAmountType)
                    _tmpCaloriesAmountType = toMeasureUnit(_tmp_2)
                    val _tmpCarbsAmount: Float
                    _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
                    val _tmpCarbsAmountType: AmountType
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfCarbsAmountType)
                    _tmpCarbsAmountType = toMeasureUnit(_tmp_3)
                    val _tmpFatsAmount: Float
                    _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
                    val _tmpFatsAmountType: AmountType
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfFatsAmountType)
                    _tmpFatsAmountType = toMeasureUnit(_tmp_4)
                    val _tmpProteinsAmount: Float
                    _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
                    val _tmpProteinsAmountType: AmountType
                    val _tmp_5: String
                    _tmp_5 = _stmt.getText(_columnIndexOfProteinsAmountType)
                    _tmpProteinsAmountType = toMeasureUnit(_tmp_5)
                    val _tmpServingLabel: String
                    _tmpServingLabel = _stmt.getText(_columnIndexOfServingLabel)
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfTags)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfTags)
                    }
                    // The converter is touched only for non-null tags, so a NULL tags column stays
                    // null rather than becoming an empty collection.
                    val _tmpTags = if (_tmp_6 == null) null else lazyConverter.value.parseTags(_tmp_6)
                    val _item_2: TrackerFoodEntity = TrackerFoodEntity(_tmpId,_tmpName,_tmpBrand,_tmpSource,_tmpType,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpServingLabel,_tmpTags)
                    _item_1 = _item_2
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                    val _tmpServings: MutableList<MacroAmounts> = _collectionServings.getValue(_tmpKey_1)
                    val _item: MealPlanSection = MealPlanSection()
                    _item.mealType = _item_1
                    _item.items = _tmpServings
                    // put replaces the caller's null value. With more than 999 keys,
                    // recursiveFetchArrayMap copies these values back from its batch map into the
                    // original map.
                    _map.put(_key_1, _item)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends workout_complete rows to each requested date's list. The keys here are dates,
     * matched against the date column, not workout ids.
     */
    fun loadWorkoutCompletes(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<WorkoutDate>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadWorkoutCompletes(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`date`,`workout_id`,`completed_workout` FROM `workout_complete` WHERE `date` IN (")
        val _inputSize: Int = __mapKeySet.size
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "date")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfDate: Int = 1
            val _columnIndexOfWorkoutId: Int = 2
            val _columnIndexOfCompletedWorkout: Int = 3
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<WorkoutDate>? = _map[_key]
                if (_tmpRelation != null) {
                    val _item_1: WorkoutDate
                    val _tmpId: Int
                    // The integer row id is narrowed to Int with the same low-32-bit truncation as
                    // the other integer columns.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDate: String
                    _tmpDate = _stmt.getText(_columnIndexOfDate)
                    val _tmpWorkoutId: String
                    _tmpWorkoutId = _stmt.getText(_columnIndexOfWorkoutId)
                    val _tmpCompletedWorkout: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfCompletedWorkout).toInt()
                    _tmpCompletedWorkout = _tmp != 0
                    // WorkoutDate takes date, workout id, row id and completion flag in that
                    // order, which differs from the SELECT order. Date and workout id are both
                    // String, so swapping them would still compile.
                    _item_1 = WorkoutDate(_tmpDate,_tmpWorkoutId,_tmpId,_tmpCompletedWorkout)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends workout_properties rows to each requested workout id's list through the
     * property_to_workout_relation junction. A property linked to several requested workouts is
     * read once per link, giving a separate object in each list.
     */
    fun loadWorkoutProperties(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<WorkoutCategory>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadWorkoutProperties(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `workout_properties`.`id` AS `id`,`workout_properties`.`type` AS `type`,`workout_properties`.`name` AS `name`,`workout_properties`.`system_name` AS `system_name`,_junction.`workout_id` FROM `property_to_workout_relation` AS _junction INNER JOIN `workout_properties` ON (_junction.`property_id` = `workout_properties`.`id`) WHERE _junction.`workout_id` IN (")
        val _inputSize: Int = __mapKeySet.size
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
            // The junction's workout_id is the last selected column.
            val _itemKeyIndex: Int = 4
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfType: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfSystemName: Int = 3
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<WorkoutCategory>? = _map[_key]
                if (_tmpRelation != null) {
                    val _item_1: WorkoutCategory
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: FilterType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // An unlisted type string throws here and fails the whole batch, as well as
                    // any load that called this one.
                    _tmpType = toWorkoutPropertyType(_tmp)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpSystemName: String
                    _tmpSystemName = _stmt.getText(_columnIndexOfSystemName)
                    // WorkoutCategory takes id, type, name and system name in the same order as
                    // the SELECT columns 0 to 3.
                    _item_1 = WorkoutCategory(_tmpId,_tmpType,_tmpName,_tmpSystemName)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Replaces the null value of each requested workout id with a WorkoutCompound holding the
     * workouts row and its properties. Ids without a row keep their null value. Like
     * loadTrackedFoods, it steps its statement twice, once on each side of loadWorkoutProperties.
     */
    fun loadWorkouts(_connection: SQLiteConnection, _map: ArrayMap<String, WorkoutCompound?>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in smaller chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadWorkouts(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`image_url`,`duration`,`short_rest_duration`,`exercise_count`,`calories_amount`,`calories_amount_type`,`perfect_match` FROM `workouts` WHERE `id` IN (")
        val _inputSize: Int = __mapKeySet.size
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfName: Int = 1
            val _columnIndexOfImageUrl: Int = 2
            val _columnIndexOfDuration: Int = 3
            val _columnIndexOfShortRestDuration: Int = 4
            val _columnIndexOfExerciseCount: Int = 5
            val _columnIndexOfCaloriesAmount: Int = 6
            val _columnIndexOfCaloriesAmountType: Int = 7
            val _columnIndexOfPerfectMatch: Int = 8
            val _collectionProperties: ArrayMap<String, MutableList<WorkoutCategory>> = ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfId)
                if (!_collectionProperties.containsKey(_tmpKey)) {
                    val _tmpValue: MutableList<WorkoutCategory> = mutableListOf<WorkoutCategory>()
                    _collectionProperties.put(_tmpKey, _tmpValue)
                }
            }
            _stmt.reset()
            // Has to run before the second pass, whose getValue reads the property lists filled
            // here; a workout with no linked properties gets an empty list.
            loadWorkoutProperties(_connection, _collectionProperties)
            while (_stmt.step()) {
                val _key_1: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_key_1)) {
                    val _item_1: WorkoutEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                    val _tmpShortRestDuration: Int
                    _tmpShortRestDuration = _stmt.getLong(_columnIndexOfShortRestDuration).toInt()
                    val _tmpExerciseCount: Int
                    _tmpExerciseCount = _stmt.getLong(_columnIndexOfExerciseCount).toInt()
                    val _tmpCaloriesAmount: Float
                    _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                    val _tmpCaloriesAmountType: AmountType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
                    _tmpCaloriesAmountType = toMeasureUnit(_tmp)
                    val _tmpPerfectMatch: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfPerfectMatch).toInt()
                    _tmpPerfectMatch = _tmp_1 != 0
                    // The arguments follow the SELECT order, from id to perfect_match. image_url
                    // is the only nullable column read here.
                    _item_1 = WorkoutEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDuration,_tmpShortRestDuration,_tmpExerciseCount,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpPerfectMatch)
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                    val _tmpSets: MutableList<WorkoutCategory> = _collectionProperties.getValue(_tmpKey_3)
                    val _item: WorkoutCompound = WorkoutCompound()
                    _item.workout = _item_1
                    _item.sets = _tmpSets
                    // put replaces the caller's null value. With more than 999 keys,
                    // recursiveFetchArrayMap copies the value back into the original map once the
                    // batch finishes.
                    _map.put(_key_1, _item)
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
