/*
 * Stores diary food entries, foods and servings in a RoomDatabase, and rebuilds them into nested
 * objects on read. Writes go through six prebuilt insert and update adapters. Each binds an
 * entity's fields to fixed placeholder positions, writes enums as their constant names and writes
 * the tag list as JSON. Reads of diary entries step the row query twice. The first pass collects
 * food and serving ids, the batch loaders fill maps keyed by those ids, and the second pass
 * assembles MealPlanDay objects from the maps. Foods get their servings through the
 * serving_to_tracker_food_relation junction. The observe methods wrap these reads in flows that
 * rerun when Room's invalidation tracker reports a change to the listed tables. The string and
 * enum converters at the end must keep accepting every name already stored.
 */
package app.callbacks6

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.veltelio.uniwell.data.api.models.dairy.FoodTag
import app.json.adapters.FoodTagsAdapter
import app.tracker.model.DiaryFoodEntry
import app.tracker.model.AlteTor2
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import app.tracker.model.FoodSource
import app.tracker.model.FoodType
import app.tracker.model.MacroAmounts
import app.tracker.model.TrackerFoodEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nutrition.AmountType
import app.mealplan.diary.MealPlanSection
import app.mealplan.diary.MealPlanDay

/**
 * Implements TrackerFoodDao with hand-bound SQL. Each public method picks a connection mode
 * through performSuspending's read-only and in-transaction flags, or wraps an inherited body in
 * performInTransactionSuspending.
 */
@Suppress("UNCHECKED_CAST")
public class TrackerFoodDaoImpl(
  __db: RoomDatabase,
) : TrackerFoodDao {
  /**
   * Database used by every adapter, query and flow here. It is assigned once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Inserts diary rows with INSERT OR IGNORE, so inserting an id that already exists keeps the
   * stored row unchanged.
   */
  internal val __insertionAdapterOfTrackedFoodRecordEntity: EntityInsertAdapter<DiaryFoodEntry>

  /**
   * Inserts foods with the same ignore-on-conflict rule. Column 15 receives the tags as JSON text,
   * or NULL when the list is null.
   */
  internal val __insertionAdapterOfTrackerFoodEntity: EntityInsertAdapter<TrackerFoodEntity>

  /**
   * Inserts MacroAmounts as servings rows, with selected written to is_default as 1 or 0.
   */
  internal val servingInsertAdapter: EntityInsertAdapter<MacroAmounts>

  /**
   * Rewrites a whole diary row found by id. Slot 7 repeats the id for the WHERE clause.
   */
  internal val __updateAdapterOfTrackedFoodRecordEntity: EntityDeleteOrUpdateAdapter<DiaryFoodEntry>

  /**
   * Rewrites every column of a tracker_food row found by id, including tags. Slot 16 carries the
   * WHERE id.
   */
  internal val trackerFoodUpdateAdapter: EntityDeleteOrUpdateAdapter<TrackerFoodEntity>

  /**
   * Rewrites every column of a servings row found by id. Slot 12 carries the WHERE id.
   */
  internal val servingUpdateAdapter: EntityDeleteOrUpdateAdapter<MacroAmounts>

  /**
   * Resolved on first use instead of at construction, so no converter lookup happens until a tag
   * list is bound or parsed. If the database has no FoodTagsAdapter registered, checkNotNull then
   * throws IllegalStateException.
   */
  internal val converterLazy: Lazy<FoodTagsAdapter> =
      lazy { checkNotNull(__db.getTypeConverter(FoodTagsAdapter::class)) }

  /**
   * Builds the adapters once. Their bind bodies only touch converterLazy when a statement is
   * actually bound.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfTrackedFoodRecordEntity = object : EntityInsertAdapter<DiaryFoodEntry>() {
      // Placeholders are 1-based and follow the column list order, so each bindX index below must
      // match its column's position.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `tracked_food_record` (`id`,`food_id`,`tracked_serving_id`,`tracked_serving_amount`,`diary_id`,`diary_eating_type`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DiaryFoodEntry) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.foodId)
        statement.bindText(3, entity.trackedServingId)
        // The Float is widened to a double for the REAL column, and reads narrow it back with
        // toFloat. For example, 1.5f is stored as 1.5 and read as 1.5f.
        statement.bindDouble(4, entity.servingAmount.toDouble())
        statement.bindText(5, entity.diaryId)
        // The enum is stored by constant name, so Lunch is written as "Lunch".
        // __AlteTor_stringToEnum must accept every name written here, or later reads throw.
        statement.bindText(6, __AlteTor_enumToString(entity.diaryAlteTor))
      }
    }
    this.__insertionAdapterOfTrackerFoodEntity = object : EntityInsertAdapter<TrackerFoodEntity>() {
      // Fifteen columns and fifteen placeholders. Adding a column needs a new placeholder and a
      // new bind call at the matching index.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `tracker_food` (`id`,`name`,`brand`,`source`,`type`,`calories_amount`,`calories_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`proteins_amount`,`proteins_amount_type`,`serving_label`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrackerFoodEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.brand)
        // Source and type are stored as constant names. The matching stringToEnum functions reject
        // any other text on read.
        statement.bindText(4, __FoodSource_enumToString(entity.source))
        statement.bindText(5, __FoodType_enumToString(entity.type))
        statement.bindDouble(6, entity.caloriesAmount.toDouble())
        statement.bindText(7, __AmountType_enumToString(entity.caloriesAmountType))
        statement.bindDouble(8, entity.carbsAmount.toDouble())
        statement.bindText(9, __AmountType_enumToString(entity.carbsAmountType))
        statement.bindDouble(10, entity.fatsAmount.toDouble())
        statement.bindText(11, __AmountType_enumToString(entity.fatsAmountType))
        statement.bindDouble(12, entity.proteinsAmount.toDouble())
        statement.bindText(13, __AmountType_enumToString(entity.proteinsAmountType))
        statement.bindText(14, entity.servingLabel)
        // A null tag list is bound as SQL NULL rather than passed to the converter. Readers check
        // isNull first and return null tags for such rows.
        val _tmp: List<FoodTag>? = entity.tags
        val _tmp_1: String? = if (_tmp == null) {
          null
        } else {
          // The first bind with a non-null tag list is what triggers the converter lookup in
          // converterLazy.
          converterLazy.value.tagsAdapter.toJson(_tmp)
        }
        if (_tmp_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_1)
        }
      }
    }
    this.servingInsertAdapter = object : EntityInsertAdapter<MacroAmounts>() {
      // Eleven columns bound from MacroAmounts. The later read paths expect the same column order,
      // 0 to 10.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `servings` (`id`,`calories_amount`,`calories_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`proteins_amount`,`proteins_amount_type`,`is_default`,`label`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MacroAmounts) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.caloriesAmount.toDouble())
        statement.bindText(3, __AmountType_enumToString(entity.caloriesAmountType))
        statement.bindDouble(4, entity.carbsAmount.toDouble())
        statement.bindText(5, __AmountType_enumToString(entity.carbsAmountType))
        statement.bindDouble(6, entity.fatsAmount.toDouble())
        statement.bindText(7, __AmountType_enumToString(entity.fatsAmountType))
        statement.bindDouble(8, entity.proteinsAmount.toDouble())
        statement.bindText(9, __AmountType_enumToString(entity.proteinsAmountType))
        // The Boolean is stored as 1 or 0. Readers treat any nonzero value as true, so a stored 2
        // would also read back as selected.
        val _tmp: Int = if (entity.selected) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindText(11, entity.label)
      }
    }
    this.__updateAdapterOfTrackedFoodRecordEntity = object : EntityDeleteOrUpdateAdapter<DiaryFoodEntry>() {
      // The SET clause rewrites id with the same value it matches on, so the key does not change.
      // OR REPLACE makes a uniqueness conflict caused by the new values delete the clashing row
      // instead of failing.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `tracked_food_record` SET `id` = ?,`food_id` = ?,`tracked_serving_id` = ?,`tracked_serving_amount` = ?,`diary_id` = ?,`diary_eating_type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DiaryFoodEntry) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.foodId)
        statement.bindText(3, entity.trackedServingId)
        statement.bindDouble(4, entity.servingAmount.toDouble())
        statement.bindText(5, entity.diaryId)
        statement.bindText(6, __AlteTor_enumToString(entity.diaryAlteTor))
        // Slot 7 is the WHERE id. An entity whose id is not in the table updates zero rows and
        // raises no error.
        statement.bindText(7, entity.id)
      }
    }
    this.trackerFoodUpdateAdapter = object : EntityDeleteOrUpdateAdapter<TrackerFoodEntity>() {
      // Same UPDATE OR REPLACE rule as for diary rows. All fifteen data columns are overwritten,
      // including tags set to NULL when the list is null.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `tracker_food` SET `id` = ?,`name` = ?,`brand` = ?,`source` = ?,`type` = ?,`calories_amount` = ?,`calories_amount_type` = ?,`carbs_amount` = ?,`carbs_amount_type` = ?,`fats_amount` = ?,`fats_amount_type` = ?,`proteins_amount` = ?,`proteins_amount_type` = ?,`serving_label` = ?,`tags` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackerFoodEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.brand)
        statement.bindText(4, __FoodSource_enumToString(entity.source))
        statement.bindText(5, __FoodType_enumToString(entity.type))
        statement.bindDouble(6, entity.caloriesAmount.toDouble())
        statement.bindText(7, __AmountType_enumToString(entity.caloriesAmountType))
        statement.bindDouble(8, entity.carbsAmount.toDouble())
        statement.bindText(9, __AmountType_enumToString(entity.carbsAmountType))
        statement.bindDouble(10, entity.fatsAmount.toDouble())
        statement.bindText(11, __AmountType_enumToString(entity.fatsAmountType))
        statement.bindDouble(12, entity.proteinsAmount.toDouble())
        statement.bindText(13, __AmountType_enumToString(entity.proteinsAmountType))
        statement.bindText(14, entity.servingLabel)
        val _tmp: List<FoodTag>? = entity.tags
        val _tmp_1: String? = if (_tmp == null) {
          null
        } else {
          // Same JSON conversion as the insert path, so inserted and updated rows store tags in
          // one format.
          converterLazy.value.tagsAdapter.toJson(_tmp)
        }
        if (_tmp_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_1)
        }
        // Slot 16 is the WHERE id, matching the value bound to slot 1.
        statement.bindText(16, entity.id)
      }
    }
    this.servingUpdateAdapter = object : EntityDeleteOrUpdateAdapter<MacroAmounts>() {
      // Overwrites every serving column, including is_default and label, for the row with this id.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `servings` SET `id` = ?,`calories_amount` = ?,`calories_amount_type` = ?,`carbs_amount` = ?,`carbs_amount_type` = ?,`fats_amount` = ?,`fats_amount_type` = ?,`proteins_amount` = ?,`proteins_amount_type` = ?,`is_default` = ?,`label` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MacroAmounts) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.caloriesAmount.toDouble())
        statement.bindText(3, __AmountType_enumToString(entity.caloriesAmountType))
        statement.bindDouble(4, entity.carbsAmount.toDouble())
        statement.bindText(5, __AmountType_enumToString(entity.carbsAmountType))
        statement.bindDouble(6, entity.fatsAmount.toDouble())
        statement.bindText(7, __AmountType_enumToString(entity.fatsAmountType))
        statement.bindDouble(8, entity.proteinsAmount.toDouble())
        statement.bindText(9, __AmountType_enumToString(entity.proteinsAmountType))
        val _tmp: Int = if (entity.selected) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindText(11, entity.label)
        // Slot 12 is the WHERE id. A missing id changes nothing.
        statement.bindText(12, entity.id)
      }
    }
  }

  /**
   * Runs the interface's inherited body inside one transaction, so any writes it makes commit
   * together or roll back together on an exception.
   */
  public override suspend fun upsertTrackedFoodRecordEntity(entity: DiaryFoodEntry): Unit =
      performInTransactionSuspending(__db) {
    // Calls the interface's body through super. Calling it as a plain method would dispatch back
    // into this override.
    super@TrackerFoodDaoImpl.upsertTrackedFoodRecordEntity(entity)
  }

  /**
   * Writable connection inside a transaction. The id from insertAndReturnId is -1 when OR IGNORE
   * skips the row because the id already exists.
   */
  public override suspend fun insertTrackedFoodRecordEntity(entity: DiaryFoodEntry): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfTrackedFoodRecordEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Same insert behaviour for foods. An existing id leaves the stored food and its tags untouched.
   */
  public override suspend fun insertTrackerFoodEntity(entity: TrackerFoodEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfTrackerFoodEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Wraps the inherited serving upsert in one transaction, as upsertTrackedFoodRecordEntity does
   * for diary rows.
   */
  public override suspend fun upsertServingEntity(entity: MacroAmounts): Unit =
      performInTransactionSuspending(__db) {
    super@TrackerFoodDaoImpl.upsertServingEntity(entity)
  }

  /**
   * Inserts one serving. Linking it to a food through the junction table is not done here.
   */
  public override suspend fun insertServingEntity(entity: MacroAmounts): Long =
      performSuspending(__db, false, true) { _connection ->
    servingInsertAdapter.insertAndReturnId(_connection, entity)
  }

  /**
   * The changed-row count from handle is discarded, so callers cannot tell whether any row
   * matched.
   */
  public override suspend fun updateTrackedFoodRecordEntity(entity: DiaryFoodEntry): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfTrackedFoodRecordEntity.handle(_connection, entity)
  }

  /**
   * Full-row update of a food. Its linked servings are untouched.
   */
  public override suspend fun updateTrackerFoodEntity(entity: TrackerFoodEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    trackerFoodUpdateAdapter.handle(_connection, entity)
  }

  /**
   * Full-row update of one serving, unlike updateServingLabel, which changes only the label.
   */
  public override suspend fun updateServingEntity(entity: MacroAmounts): Unit =
      performSuspending(__db, false, true) { _connection ->
    servingUpdateAdapter.handle(_connection, entity)
  }

  /**
   * Returns the diary row with its food, that food's linked servings and the chosen serving.
   * Returns null when no row has this id.
   */
  public override suspend fun getTrackedFoodRecord(id: String): MealPlanDay? {
    val _sql: String = "SELECT * FROM tracked_food_record WHERE id = ?"
    // Read-only but inside a transaction, so the row query and the relation queries it triggers
    // all see the same data.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Throws if the result lacks the column, so a renamed column fails here instead of reading
        // a wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFoodId: Int = getColumnIndexOrThrow(_stmt, "food_id")
        val _columnIndexOfTrackedServingId: Int = getColumnIndexOrThrow(_stmt, "tracked_serving_id")
        val _columnIndexOfServingAmount: Int = getColumnIndexOrThrow(_stmt, "tracked_serving_amount")
        val _columnIndexOfDiaryId: Int = getColumnIndexOrThrow(_stmt, "diary_id")
        val _columnIndexOfAlteTor: Int = getColumnIndexOrThrow(_stmt, "diary_eating_type")
        // Each key is seeded with null. The loaders replace it with the loaded object, and a key
        // with no matching row keeps the null.
        val _collectionFood: ArrayMap<String, MealPlanSection?> = ArrayMap<String,
            MealPlanSection?>()
        val _collectionServing: ArrayMap<String, MacroAmounts?> = ArrayMap<String, MacroAmounts?>()
        // The first pass only gathers ids. Repeated ids collapse into one map key, so each food
        // and serving is loaded once.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfFoodId)
          _collectionFood.put(_tmpKey, null)
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfTrackedServingId)
          _collectionServing.put(_tmpKey_1, null)
        }
        // Rewinds the statement while keeping the bound id, so the same rows can be stepped again
        // after the relations load.
        _stmt.reset()
        // Both maps must be filled before the second pass, because that pass only looks objects up
        // in them.
        loadTrackerFoodRelations(_connection, _collectionFood)
        loadServings(_connection, _collectionServing)
        val _result: MealPlanDay?
        if (_stmt.step()) {
          val _tmpRecord: DiaryFoodEntry = DiaryFoodEntry(_stmt.getText(_columnIndexOfId),
              _stmt.getText(_columnIndexOfFoodId), _stmt.getText(_columnIndexOfTrackedServingId),
              _stmt.getDouble(_columnIndexOfServingAmount).toFloat(),
              _stmt.getText(_columnIndexOfDiaryId),
              __AlteTor_stringToEnum(_stmt.getText(_columnIndexOfAlteTor)))
          val _tmpFood: MealPlanSection? = _collectionFood.get(_stmt.getText(_columnIndexOfFoodId))
          // Throws IllegalStateException when food_id names no tracker_food row, so a dangling
          // reference fails the call instead of returning a partial object.
          checkNotNull(_tmpFood)
          val _tmpServing: MacroAmounts? = _collectionServing.get(_stmt.getText(_columnIndexOfTrackedServingId))
          // The same failure applies when tracked_serving_id names no servings row.
          checkNotNull(_tmpServing)
          // The result holds the diary row in date, the food with its servings in section, and the
          // chosen serving in plannedMeal.
          _result = MealPlanDay()
          _result.date = _tmpRecord
          _result.section = _tmpFood
          _result.plannedMeal = _tmpServing
        } else {
          _result = null
        }
        _result
      } finally {
        // Runs on every path, including the exceptions from checkNotNull and from enum parsing.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the record again after each change to the record, food, serving or junction tables.
   */
  public override fun observeTrackedFoodRecord(id: String): Flow<MealPlanDay?> =
      __db.invalidationTracker.createFlow("serving_to_tracker_food_relation", "servings", "tracker_food", "tracked_food_record")
          .map { getTrackedFoodRecord(id) }

  /**
   * Emits the food with its linked servings, or null when no tracker_food row has this id. It
   * reruns on changes to the junction, servings or tracker_food tables, but not on changes to
   * diary rows.
   */
  public override fun observeTrackerFood(id: String): Flow<MealPlanSection?> =
      __db.invalidationTracker.createFlow("serving_to_tracker_food_relation", "servings", "tracker_food").map {
        // Seeds a one-key map with null, lets loadTrackerFoodRelations fill it, and reads the
        // value back. A missing food leaves the null, which becomes the emitted value.
        performSuspending(__db, true, true) { _connection ->
          ArrayMap<String, MealPlanSection?>().apply { put(id, null); loadTrackerFoodRelations(_connection, this) }[id]
        }
      }

  /**
   * The read and the delete run in one transaction.
   */
  public override suspend fun deleteTrackerFood(id: String): MealPlanDay =
      performInTransactionSuspending(__db) {
    // Calls the interface's body through super. An exception from it rolls back every change made
    // in that transaction.
    super@TrackerFoodDaoImpl.deleteTrackerFood(id)
  }

  /**
   * Deletes one diary row by id. Its food and serving rows stay in their tables.
   */
  public override suspend fun deleteTrackedFoodRecordEntity(id: String): Unit {
    val _sql: String = "DELETE FROM tracked_food_record WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        // A single step runs the DELETE. An unknown id deletes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the tracker_food row, without servings, or null when the id is absent.
   */
  public override suspend fun getTrackerFoodEntity(id: String): TrackerFoodEntity? {
    val _sql: String = "SELECT * FROM tracker_food WHERE id = ?"
    // Read-only and not in a transaction, since a single query needs no shared snapshot.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCaloriesAmount: Int = getColumnIndexOrThrow(_stmt, "calories_amount")
        val _columnIndexOfCaloriesAmountType: Int = getColumnIndexOrThrow(_stmt, "calories_amount_type")
        val _columnIndexOfCarbsAmount: Int = getColumnIndexOrThrow(_stmt, "carbs_amount")
        val _columnIndexOfCarbsAmountType: Int = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
        val _columnIndexOfFatsAmount: Int = getColumnIndexOrThrow(_stmt, "fats_amount")
        val _columnIndexOfFatsAmountType: Int = getColumnIndexOrThrow(_stmt, "fats_amount_type")
        val _columnIndexOfProteinsAmount: Int = getColumnIndexOrThrow(_stmt, "proteins_amount")
        val _columnIndexOfProteinsAmountType: Int = getColumnIndexOrThrow(_stmt, "proteins_amount_type")
        val _columnIndexOfServingLabel: Int = getColumnIndexOrThrow(_stmt, "serving_label")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _result: TrackerFoodEntity?
        if (_stmt.step()) {
          // A NULL tags column gives null tags. Otherwise the stored text goes to parseTags.
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfTags)) {
            null
          } else {
            _stmt.getText(_columnIndexOfTags)
          }
          val _tmpTags: List<FoodTag>? = if (_tmp == null) {
            null
          } else {
            converterLazy.value.parseTags(_tmp)
          }
          // Arguments follow TrackerFoodEntity's parameter order. Any enum column holding an
          // unknown name throws IllegalArgumentException here.
          _result = TrackerFoodEntity(_stmt.getText(_columnIndexOfId),
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfBrand),
              __FoodSource_stringToEnum(_stmt.getText(_columnIndexOfSource)),
              __FoodType_stringToEnum(_stmt.getText(_columnIndexOfType)),
              _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat(),
              __AmountType_stringToEnum(_stmt.getText(_columnIndexOfCaloriesAmountType)),
              _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat(),
              __AmountType_stringToEnum(_stmt.getText(_columnIndexOfCarbsAmountType)),
              _stmt.getDouble(_columnIndexOfFatsAmount).toFloat(),
              __AmountType_stringToEnum(_stmt.getText(_columnIndexOfFatsAmountType)),
              _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat(),
              __AmountType_stringToEnum(_stmt.getText(_columnIndexOfProteinsAmountType)),
              _stmt.getText(_columnIndexOfServingLabel), _tmpTags)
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
   * Changes only the label column of one serving. An unknown servingId updates nothing and raises
   * no error.
   */
  public override suspend fun updateServingLabel(servingId: String, label: String): Unit {
    val _sql: String = "UPDATE servings SET label = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding order matches placeholder order: label fills slot 1 in SET and servingId fills
        // slot 2 in WHERE.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, label)
        _argIndex = 2
        _stmt.bindText(_argIndex, servingId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every diary row for one AlteTor2 value and diary_id, each paired with its food and
   * chosen serving. The INNER JOIN drops rows whose food_id matches no tracker_food row.
   */
  public override fun observeTrackedFoodRecords(alteTor: AlteTor2, date: String): Flow<List<MealPlanDay>> {
    val _sql: String = """
        |
        |        SELECT tracked_food_record.*, tracker_food.* FROM tracked_food_record 
        |        INNER JOIN tracker_food on tracked_food_record.food_id = tracker_food.id 
        |        WHERE diary_eating_type = ? and diary_id = ? 
        |    
        """.trimMargin()
    // Reruns the whole block in a read transaction whenever any of the four tables changes, and
    // emits a freshly built list each time.
    return createFlow(__db, true, arrayOf("serving_to_tracker_food_relation", "servings", "tracker_food", "tracked_food_record")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Uses the same constant names that __AlteTor_enumToString writes, so AlteTor2.Dinner
        // matches rows stored from AlteTor.Dinner as "Dinner".
        _stmt.bindText(_argIndex, __AlteTor2_enumToString(alteTor))
        _argIndex = 2
        // The date argument is compared against diary_id.
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFoodId: Int = getColumnIndexOrThrow(_stmt, "food_id")
        val _columnIndexOfTrackedServingId: Int = getColumnIndexOrThrow(_stmt, "tracked_serving_id")
        val _columnIndexOfServingAmount: Int = getColumnIndexOrThrow(_stmt, "tracked_serving_amount")
        val _columnIndexOfDiaryId: Int = getColumnIndexOrThrow(_stmt, "diary_id")
        val _columnIndexOfAlteTor: Int = getColumnIndexOrThrow(_stmt, "diary_eating_type")
        val _collectionFood: ArrayMap<String, MealPlanSection?> = ArrayMap<String,
            MealPlanSection?>()
        val _collectionServing: ArrayMap<String, MacroAmounts?> = ArrayMap<String, MacroAmounts?>()
        // Same two-pass pattern as getTrackedFoodRecord: gather ids, reset, batch-load, then
        // build.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfFoodId)
          _collectionFood.put(_tmpKey, null)
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfTrackedServingId)
          _collectionServing.put(_tmpKey_1, null)
        }
        _stmt.reset()
        loadTrackerFoodRelations(_connection, _collectionFood)
        loadServings(_connection, _collectionServing)
        // The list stays empty when no rows match, so the flow emits an empty list rather than
        // null.
        val _result: MutableList<MealPlanDay> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFoodId: String
          _tmpFoodId = _stmt.getText(_columnIndexOfFoodId)
          val _tmpTrackedServingId: String
          _tmpTrackedServingId = _stmt.getText(_columnIndexOfTrackedServingId)
          val _tmpServingAmount: Float
          _tmpServingAmount = _stmt.getDouble(_columnIndexOfServingAmount).toFloat()
          val _tmpDiaryId: String
          _tmpDiaryId = _stmt.getText(_columnIndexOfDiaryId)
          val _tmpAlteTor: AlteTor
          _tmpAlteTor = __AlteTor_stringToEnum(_stmt.getText(_columnIndexOfAlteTor))
          val _item_1: DiaryFoodEntry = DiaryFoodEntry(_tmpId,_tmpFoodId,_tmpTrackedServingId,_tmpServingAmount,_tmpDiaryId,_tmpAlteTor)
          val _tmpFood: MealPlanSection? = _collectionFood.get(_tmpFoodId)
          // Throws IllegalStateException if the food was not loaded, failing this emission.
          checkNotNull(_tmpFood)
          val _tmpServing: MacroAmounts? = _collectionServing.get(_tmpTrackedServingId)
          // Throws IllegalStateException when the tracked serving id matches no servings row.
          checkNotNull(_tmpServing)
          val _item_1_1: MealPlanDay = MealPlanDay()
          _item_1_1.date = _item_1
          _item_1_1.section = _tmpFood
          _item_1_1.plannedMeal = _tmpServing
          _result.add(_item_1_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Appends to each food id's list the servings linked to it through
   * serving_to_tracker_food_relation. Callers seed the lists empty, so a food with no links keeps
   * an empty list.
   */
  internal fun loadServingsForTrackerFoods(_connection: SQLiteConnection, map: ArrayMap<String,
      MutableList<MacroAmounts>>) {
    if (map.isEmpty()) {
      return
    }
    // Above 999 keys, recursiveFetchArrayMap runs this method on chunks of at most 999. With true,
    // each chunk holds the caller's own list objects, so servings added there appear in the
    // original map.
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        loadServingsForTrackerFoods(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // The twelfth selected column is the junction's tracker_food_id, which ties each serving row
    // to a food. A serving linked to three requested foods comes back three times, once per food.
    _sb.append("SELECT `servings`.`id` AS `id`,`servings`.`calories_amount` AS `calories_amount`,`servings`.`calories_amount_type` AS `calories_amount_type`,`servings`.`carbs_amount` AS `carbs_amount`,`servings`.`carbs_amount_type` AS `carbs_amount_type`,`servings`.`fats_amount` AS `fats_amount`,`servings`.`fats_amount_type` AS `fats_amount_type`,`servings`.`proteins_amount` AS `proteins_amount`,`servings`.`proteins_amount_type` AS `proteins_amount_type`,`servings`.`is_default` AS `is_default`,`servings`.`label` AS `label`,_junction.`tracker_food_id` FROM `serving_to_tracker_food_relation` AS _junction INNER JOIN `servings` ON (_junction.`serving_id` = `servings`.`id`) WHERE _junction.`tracker_food_id` IN (")
    val _inputSize: Int = map.size
    // Appends one comma-separated placeholder per key, so three keys give "?,?,?".
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_sb.toString())
    var _argIndex: Int = 1
    // Keys are bound in map iteration order. Order does not matter because result rows are matched
    // back by key.
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.tracker_food_id
      val _itemKeyIndex: Int = 11
      // Fixed positions follow the SELECT list, 0 to 10. Reordering the query's columns requires
      // changing these numbers.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCaloriesAmount: Int = 1
      val _columnIndexOfCaloriesAmountType: Int = 2
      val _columnIndexOfCarbsAmount: Int = 3
      val _columnIndexOfCarbsAmountType: Int = 4
      val _columnIndexOfFatsAmount: Int = 5
      val _columnIndexOfFatsAmountType: Int = 6
      val _columnIndexOfProteinsAmount: Int = 7
      val _columnIndexOfProteinsAmountType: Int = 8
      val _columnIndexOfSelected: Int = 9
      val _columnIndexOfLabel: Int = 10
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<MacroAmounts>? = map.get(_tmpKey)
        // A key that was not requested returns null from the map and its row is skipped.
        if (_tmpRelation != null) {
          val _item_1: MacroAmounts
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCaloriesAmount: Float
          _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
          val _tmpCaloriesAmountType: AmountType
          _tmpCaloriesAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfCaloriesAmountType))
          val _tmpCarbsAmount: Float
          _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
          val _tmpCarbsAmountType: AmountType
          _tmpCarbsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfCarbsAmountType))
          val _tmpFatsAmount: Float
          _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
          val _tmpFatsAmountType: AmountType
          _tmpFatsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfFatsAmountType))
          val _tmpProteinsAmount: Float
          _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
          val _tmpProteinsAmountType: AmountType
          _tmpProteinsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfProteinsAmountType))
          val _tmpSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSelected).toInt()
          // Any nonzero is_default value reads as selected.
          _tmpSelected = _tmp != 0
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          _item_1 = MacroAmounts(_tmpId,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpSelected,_tmpLabel)
          // Appends rather than replaces, so one food can collect several servings.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each null value with the servings row whose id is that key. Ids with no row stay
   * null, which callers turn into checkNotNull failures.
   */
  internal fun loadServings(_connection: SQLiteConnection, map: ArrayMap<String, MacroAmounts?>) {
    if (map.isEmpty()) {
      return
    }
    // With false, each chunk's loaded values are copied back into this map after the chunk is
    // processed.
    if (map.size > 999) {
      recursiveFetchArrayMap(map, false) { _tmpMap ->
        loadServings(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`calories_amount`,`calories_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`proteins_amount`,`proteins_amount_type`,`is_default`,`label` FROM `servings` WHERE `id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_sb.toString())
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no id column, the method returns with every value still null.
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
      val _columnIndexOfSelected: Int = 9
      val _columnIndexOfLabel: Int = 10
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Only keys that were requested are stored.
        if (map.containsKey(_tmpKey)) {
          val _item_1: MacroAmounts
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCaloriesAmount: Float
          _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
          val _tmpCaloriesAmountType: AmountType
          _tmpCaloriesAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfCaloriesAmountType))
          val _tmpCarbsAmount: Float
          _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
          val _tmpCarbsAmountType: AmountType
          _tmpCarbsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfCarbsAmountType))
          val _tmpFatsAmount: Float
          _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
          val _tmpFatsAmountType: AmountType
          _tmpFatsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfFatsAmountType))
          val _tmpProteinsAmount: Float
          _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
          val _tmpProteinsAmountType: AmountType
          _tmpProteinsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfProteinsAmountType))
          val _tmpSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSelected).toInt()
          _tmpSelected = _tmp != 0
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          _item_1 = MacroAmounts(_tmpId,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpSelected,_tmpLabel)
          // Overwrites the caller's null placeholder with the loaded serving.
          map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * For each requested food id, builds a MealPlanSection whose mealType is the tracker_food row
   * and whose items are that food's linked servings. Ids with no row keep their null value.
   */
  internal fun loadTrackerFoodRelations(_connection: SQLiteConnection,
      map: ArrayMap<String, MealPlanSection?>) {
    if (map.isEmpty()) {
      return
    }
    // Chunks above 999 keys, and each chunk's results are copied back into this map.
    if (map.size > 999) {
      recursiveFetchArrayMap(map, false) { _tmpMap ->
        loadTrackerFoodRelations(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`name`,`brand`,`source`,`type`,`calories_amount`,`calories_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`proteins_amount`,`proteins_amount_type`,`serving_label`,`tags` FROM `tracker_food` WHERE `id` IN (")
    val _inputSize: Int = map.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_sb.toString())
    var _argIndex: Int = 1
    for (_item: String in map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The id column is used to match each row back to its map key.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Column 0 holds the food's id in this SELECT list.
      val _columnIndexOfFoodId: Int = 0
      val _collectionServices: ArrayMap<String, MutableList<MacroAmounts>> = ArrayMap<String,
          MutableList<MacroAmounts>>()
      // The first pass gives every returned food an empty list up front, so a food with no linked
      // servings still gets an empty items list and not a missing key.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfFoodId)
        if (!_collectionServices.containsKey(_tmpKey)) {
          _collectionServices.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds this statement so the same rows can be read again after the servings load.
      _stmt.reset()
      // Runs the junction query on the same connection while this statement is still open and
      // reset, before the second pass needs the lists.
      loadServingsForTrackerFoods(_connection, _collectionServices)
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
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        // Rows whose id was not requested are skipped.
        if (map.containsKey(_tmpKey_1)) {
          val _item_1: TrackerFoodEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpBrand: String
          _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          val _tmpSource: FoodSource
          _tmpSource = __FoodSource_stringToEnum(_stmt.getText(_columnIndexOfSource))
          val _tmpType: FoodType
          _tmpType = __FoodType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpCaloriesAmount: Float
          _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
          val _tmpCaloriesAmountType: AmountType
          _tmpCaloriesAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfCaloriesAmountType))
          val _tmpCarbsAmount: Float
          _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
          val _tmpCarbsAmountType: AmountType
          _tmpCarbsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfCarbsAmountType))
          val _tmpFatsAmount: Float
          _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
          val _tmpFatsAmountType: AmountType
          _tmpFatsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfFatsAmountType))
          val _tmpProteinsAmount: Float
          _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
          val _tmpProteinsAmountType: AmountType
          _tmpProteinsAmountType = __AmountType_stringToEnum(_stmt.getText(_columnIndexOfProteinsAmountType))
          val _tmpServingLabel: String
          _tmpServingLabel = _stmt.getText(_columnIndexOfServingLabel)
          val _tmpTags: List<FoodTag>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfTags)
          }
          _tmpTags = if (_tmp == null) {
            null
          } else {
            converterLazy.value.parseTags(_tmp)
          }
          _item_1 = TrackerFoodEntity(_tmpId,_tmpName,_tmpBrand,_tmpSource,_tmpType,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpServingLabel,_tmpTags)
          // Every id returned by this query was added in the first pass. getValue would throw
          // NoSuchElementException for a missing key.
          val _tmpMealPlanSectionsCollection: MutableList<MacroAmounts> = _collectionServices.getValue(_stmt.getText(_columnIndexOfId))
          val _item_1_1: MealPlanSection = MealPlanSection()
          _item_1_1.mealType = _item_1
          _item_1_1.items = _tmpMealPlanSectionsCollection
          // Replaces the null placeholder for this id with the assembled section.
          map.put(_tmpKey_1, _item_1_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes each AlteTor2 constant as the same name AlteTor uses, so queries built from AlteTor2
   * match rows written from AlteTor.
   */
  internal fun __AlteTor2_enumToString(_value: AlteTor2): String = when (_value) {
    AlteTor2.Unknown -> "Unknown"
    AlteTor2.Breakfast -> "Breakfast"
    AlteTor2.Snack -> "Snack"
    AlteTor2.Lunch -> "Lunch"
    AlteTor2.Dinner -> "Dinner"
    AlteTor2.ExtraMeal -> "ExtraMeal"
  }

  /**
   * The when expression is exhaustive over the enum, so adding a constant fails compilation until
   * a stored name is chosen for it.
   */
  private fun __AlteTor_enumToString(_value: AlteTor): String = when (_value) {
    AlteTor.Unknown -> "Unknown"
    AlteTor.Breakfast -> "Breakfast"
    AlteTor.Snack -> "Snack"
    AlteTor.Lunch -> "Lunch"
    AlteTor.Dinner -> "Dinner"
    AlteTor.ExtraMeal -> "ExtraMeal"
  }

  /**
   * Names written here must stay accepted by __FoodSource_stringToEnum, or rows already stored
   * stop loading.
   */
  private fun __FoodSource_enumToString(_value: FoodSource): String = when (_value) {
    FoodSource.Unknown -> "Unknown"
    FoodSource.MealPlan -> "MealPlan"
    FoodSource.Api -> "Api"
    FoodSource.Meal -> "Meal"
  }

  /**
   * Each FoodType is stored by its exact constant name, including CustomLanvaNor.
   */
  private fun __FoodType_enumToString(_value: FoodType): String = when (_value) {
    FoodType.Api -> "Api"
    FoodType.Recipe -> "Recipe"
    FoodType.MealCalculation -> "MealCalculation"
    FoodType.Custom -> "Custom"
    FoodType.CustomLanvaNor -> "CustomLanvaNor"
    FoodType.Food -> "Food"
    FoodType.Unknown -> "Unknown"
  }

  /**
   * All four amount-type columns of foods and servings use this mapping.
   */
  private fun __AmountType_enumToString(_value: AmountType): String = when (_value) {
    AmountType.Unknown -> "Unknown"
    AmountType.Weight -> "Weight"
    AmountType.Volume -> "Volume"
    AmountType.Energy -> "Energy"
    AmountType.Length -> "Length"
    AmountType.Duration -> "Duration"
    AmountType.Quantity -> "Quantity"
    AmountType.IntegerQuantity -> "IntegerQuantity"
    AmountType.Cup -> "Cup"
    AmountType.Slices -> "Slices"
    AmountType.Spoon -> "Spoon"
    AmountType.Bar -> "Bar"
    AmountType.TableSpoon -> "TableSpoon"
    AmountType.Portion -> "Portion"
  }

  /**
   * Reverses __AlteTor2_enumToString. Any other text, including a different case such as "lunch",
   * throws IllegalArgumentException.
   */
  private fun __AlteTor2_stringToEnum(_value: String): AlteTor2 = when (_value) {
    "Unknown" -> AlteTor2.Unknown
    "Breakfast" -> AlteTor2.Breakfast
    "Snack" -> AlteTor2.Snack
    "Lunch" -> AlteTor2.Lunch
    "Dinner" -> AlteTor2.Dinner
    "ExtraMeal" -> AlteTor2.ExtraMeal
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Used on every diary row read. One unrecognised diary_eating_type value fails the whole query
   * or flow emission that reads it.
   */
  internal fun __AlteTor_stringToEnum(_value: String): AlteTor = when (_value) {
    "Unknown" -> AlteTor.Unknown
    "Breakfast" -> AlteTor.Breakfast
    "Snack" -> AlteTor.Snack
    "Lunch" -> AlteTor.Lunch
    "Dinner" -> AlteTor.Dinner
    "ExtraMeal" -> AlteTor.ExtraMeal
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Matching is exact and case-sensitive. Unmatched text throws IllegalArgumentException.
   */
  internal fun __FoodSource_stringToEnum(_value: String): FoodSource = when (_value) {
    "Unknown" -> FoodSource.Unknown
    "MealPlan" -> FoodSource.MealPlan
    "Api" -> FoodSource.Api
    "Meal" -> FoodSource.Meal
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Must list every name __FoodType_enumToString can write, or reading those rows throws.
   */
  internal fun __FoodType_stringToEnum(_value: String): FoodType = when (_value) {
    "Api" -> FoodType.Api
    "Recipe" -> FoodType.Recipe
    "MealCalculation" -> FoodType.MealCalculation
    "Custom" -> FoodType.Custom
    "CustomLanvaNor" -> FoodType.CustomLanvaNor
    "Food" -> FoodType.Food
    "Unknown" -> FoodType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Used for all four amount-type columns. One bad value fails the entire food or serving being
   * read.
   */
  internal fun __AmountType_stringToEnum(_value: String): AmountType = when (_value) {
    "Unknown" -> AmountType.Unknown
    "Weight" -> AmountType.Weight
    "Volume" -> AmountType.Volume
    "Energy" -> AmountType.Energy
    "Length" -> AmountType.Length
    "Duration" -> AmountType.Duration
    "Quantity" -> AmountType.Quantity
    "IntegerQuantity" -> AmountType.IntegerQuantity
    "Cup" -> AmountType.Cup
    "Slices" -> AmountType.Slices
    "Spoon" -> AmountType.Spoon
    "Bar" -> AmountType.Bar
    "TableSpoon" -> AmountType.TableSpoon
    "Portion" -> AmountType.Portion
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
