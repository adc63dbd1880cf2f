/*
 * Implements a Room data-access object for the `diary` table, which holds one row per date, and
 * reads tracker-food servings through a junction table. Three adapters, built once in init, turn a
 * NutritionProgress into bound statement arguments for insert, update and delete. The delete and
 * update adapters find their row by the entity's label, which is stored in `date`. Reads come back
 * as Flows that run their query again whenever a listed table changes. AmountType values are
 * stored as their constant names by unitName and read back by parseUnitType, so the two must stay
 * mirror images. Each write runs inside a transaction.
 */
package app.callbacks6

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.tracker.model.FoodSource
import app.tracker.model.FoodType
import app.tracker.model.MacroAmounts
import app.tracker.model.NutritionProgress
import nutrition.AmountType
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DiaryDaoImpl(
  __db: RoomDatabase,
) : DiaryDao {
  /**
   * The database that every statement, transaction and Flow below runs against; it is assigned
   * before the adapters in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for each insert; its bind order defines which entity field lands
   * in which `diary` column.
   */
  private val __insertAdapterOfNutritionProgress: EntityInsertAdapter<NutritionProgress>

  /**
   * Rewrites every column of the row whose `date` equals the entity's label, using the same
   * field-to-column order as the insert adapter.
   */
  internal val __updateAdapterOfNutritionProgress: EntityDeleteOrUpdateAdapter<NutritionProgress>

  /**
   * Deletes by date key only, so the other fields of the entity passed in do not matter.
   */
  private val __deleteAdapterOfNutritionProgress: EntityDeleteOrUpdateAdapter<NutritionProgress>

  /**
   * Looks up the database's registered FoodTagsAdapter converter on first access only; if none is
   * registered, checkNotNull throws IllegalStateException at that moment, not when the DAO is
   * built.
   */
  internal val lazyDelegate: Lazy<app.json.adapters.FoodTagsAdapter> =
      lazy { checkNotNull(__db.getTypeConverter(app.json.adapters.FoodTagsAdapter::class)) }
  init {
    this.__db = __db
    this.__insertAdapterOfNutritionProgress = object : EntityInsertAdapter<NutritionProgress>() {
      // There are 31 columns and 31 placeholders, and bind fills indices 1 to 31 in the same
      // order. With OR IGNORE, a conflicting row, such as one for a date already stored, is left
      // as it is and no error is raised.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `diary` (`workout_id`,`achievement_id`,`tracked_weight_amount`,`tracked_weight_amount_type`,`nutrition_recommended_calories`,`nutrition_recommended_calories_type`,`nutrition_recommended_carbs_min`,`nutrition_recommended_carbs_max`,`nutrition_recommended_carbs_type`,`nutrition_recommended_fats_min`,`nutrition_recommended_fats_max`,`nutrition_recommended_fats_type`,`nutrition_recommended_proteins_min`,`nutrition_recommended_proteins_max`,`nutrition_recommended_proteins_type`,`nutrition_tracked_calories`,`nutrition_tracked_calories_type`,`nutrition_tracked_carbs_min`,`nutrition_tracked_carbs_max`,`nutrition_tracked_carbs_type`,`nutrition_tracked_fats_min`,`nutrition_tracked_fats_max`,`nutrition_tracked_fats_type`,`nutrition_tracked_proteins_min`,`nutrition_tracked_proteins_max`,`nutrition_tracked_proteins_type`,`water_tracker_total`,`water_tracker_total_type`,`water_tracker_tracked`,`water_tracker_tracked_type`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Statement indices are 1-based and follow the column list in createQuery, not the entity's
      // property order.
      protected override fun bind(statement: SQLiteStatement, entity: NutritionProgress) {
        // Only the first four fields are nullable; they get an explicit bindNull, while every
        // later field is bound unconditionally.
        val _tmpValue: String? = entity.title
        if (_tmpValue == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpValue)
        }
        val _tmpValue_1: String? = entity.subtitle
        if (_tmpValue_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpValue_1)
        }
        val _tmpValue_2: Float? = entity.progress
        if (_tmpValue_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpValue_2.toDouble())
        }
        val _tmpValue_3: AmountType? = entity.progressType
        if (_tmpValue_3 == null) {
          statement.bindNull(4)
        } else {
          // Enum values are stored as text through unitName, for example AmountType.Cup is stored
          // as "Cup", so parseUnitType can map them back.
          statement.bindText(4, unitName(_tmpValue_3))
        }
        statement.bindDouble(5, entity.progressValue.toDouble())
        statement.bindText(6, unitName(entity.nutritionRecommendedCaloriesType))
        statement.bindDouble(7, entity.recommendedCaloriesMin.toDouble())
        statement.bindDouble(8, entity.recommendedCaloriesMax.toDouble())
        statement.bindText(9, unitName(entity.nutritionRecommendedCarbsType))
        statement.bindDouble(10, entity.recommendedCarbsMin.toDouble())
        statement.bindDouble(11, entity.recommendedCarbsMax.toDouble())
        statement.bindText(12, unitName(entity.nutritionRecommendedFatsType))
        statement.bindDouble(13, entity.recommendedFatsMin.toDouble())
        statement.bindDouble(14, entity.recommendedFatsMax.toDouble())
        statement.bindText(15, unitName(entity.nutritionRecommendedProteinsType))
        // Index 16 is `nutrition_tracked_calories`: the entity's min/max names run one group
        // behind the column names, while every value keeps its column's position, as the read in
        // observeDiaryByDate expects.
        statement.bindDouble(16, entity.recommendedProteinsMin.toDouble())
        statement.bindText(17, unitName(entity.nutritionTrackedCaloriesType))
        statement.bindDouble(18, entity.trackedCaloriesMin.toDouble())
        statement.bindDouble(19, entity.trackedCaloriesMax.toDouble())
        statement.bindText(20, unitName(entity.nutritionTrackedCarbsType))
        statement.bindDouble(21, entity.trackedCarbsMin.toDouble())
        statement.bindDouble(22, entity.trackedCarbsMax.toDouble())
        statement.bindText(23, unitName(entity.nutritionTrackedFatsType))
        statement.bindDouble(24, entity.trackedFatsMin.toDouble())
        statement.bindDouble(25, entity.trackedFatsMax.toDouble())
        statement.bindText(26, unitName(entity.nutritionTrackedProteinsType))
        statement.bindDouble(27, entity.waterTotal.toDouble())
        statement.bindText(28, unitName(entity.waterTrackerTotalType))
        statement.bindDouble(29, entity.waterTracked.toDouble())
        statement.bindText(30, unitName(entity.waterTrackerTrackedType))
        // The label goes into `date`, the key that the update, delete and read queries match on.
        statement.bindText(31, entity.label)
      }
    }
    // The row is found by its `date` key, the same key the update adapter matches on.
    this.__deleteAdapterOfNutritionProgress = object : EntityDeleteOrUpdateAdapter<NutritionProgress>() {
      override fun createQuery(): String = "DELETE FROM `diary` WHERE `date` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NutritionProgress) {
        statement.bindText(1, entity.label)
      }
    }
    this.__updateAdapterOfNutritionProgress = object : EntityDeleteOrUpdateAdapter<NutritionProgress>() {
      // There are 32 placeholders: the first 31 are the SET list in insert order, and the last one
      // is the WHERE key. If no row has that date, nothing changes. OR REPLACE means that if the
      // new values violate a uniqueness constraint held by another row, SQLite deletes that other
      // row instead of failing.
      override fun createQuery(): String = "UPDATE OR REPLACE `diary` SET `workout_id` = ?,`achievement_id` = ?,`tracked_weight_amount` = ?,`tracked_weight_amount_type` = ?,`nutrition_recommended_calories` = ?,`nutrition_recommended_calories_type` = ?,`nutrition_recommended_carbs_min` = ?,`nutrition_recommended_carbs_max` = ?,`nutrition_recommended_carbs_type` = ?,`nutrition_recommended_fats_min` = ?,`nutrition_recommended_fats_max` = ?,`nutrition_recommended_fats_type` = ?,`nutrition_recommended_proteins_min` = ?,`nutrition_recommended_proteins_max` = ?,`nutrition_recommended_proteins_type` = ?,`nutrition_tracked_calories` = ?,`nutrition_tracked_calories_type` = ?,`nutrition_tracked_carbs_min` = ?,`nutrition_tracked_carbs_max` = ?,`nutrition_tracked_carbs_type` = ?,`nutrition_tracked_fats_min` = ?,`nutrition_tracked_fats_max` = ?,`nutrition_tracked_fats_type` = ?,`nutrition_tracked_proteins_min` = ?,`nutrition_tracked_proteins_max` = ?,`nutrition_tracked_proteins_type` = ?,`water_tracker_total` = ?,`water_tracker_total_type` = ?,`water_tracker_tracked` = ?,`water_tracker_tracked_type` = ?,`date` = ? WHERE `date` = ?"

      // Indices 1 to 31 must match the insert adapter's order, or an update would move values into
      // different columns than an insert does.
      protected override fun bind(statement: SQLiteStatement, entity: NutritionProgress) {
        val _tmpValue: String? = entity.title
        if (_tmpValue == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpValue)
        }
        val _tmpValue_1: String? = entity.subtitle
        if (_tmpValue_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpValue_1)
        }
        val _tmpValue_2: Float? = entity.progress
        if (_tmpValue_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpValue_2.toDouble())
        }
        val _tmpValue_3: AmountType? = entity.progressType
        if (_tmpValue_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, unitName(_tmpValue_3))
        }
        statement.bindDouble(5, entity.progressValue.toDouble())
        statement.bindText(6, unitName(entity.nutritionRecommendedCaloriesType))
        statement.bindDouble(7, entity.recommendedCaloriesMin.toDouble())
        statement.bindDouble(8, entity.recommendedCaloriesMax.toDouble())
        statement.bindText(9, unitName(entity.nutritionRecommendedCarbsType))
        statement.bindDouble(10, entity.recommendedCarbsMin.toDouble())
        statement.bindDouble(11, entity.recommendedCarbsMax.toDouble())
        statement.bindText(12, unitName(entity.nutritionRecommendedFatsType))
        statement.bindDouble(13, entity.recommendedFatsMin.toDouble())
        statement.bindDouble(14, entity.recommendedFatsMax.toDouble())
        statement.bindText(15, unitName(entity.nutritionRecommendedProteinsType))
        statement.bindDouble(16, entity.recommendedProteinsMin.toDouble())
        statement.bindText(17, unitName(entity.nutritionTrackedCaloriesType))
        statement.bindDouble(18, entity.trackedCaloriesMin.toDouble())
        statement.bindDouble(19, entity.trackedCaloriesMax.toDouble())
        statement.bindText(20, unitName(entity.nutritionTrackedCarbsType))
        statement.bindDouble(21, entity.trackedCarbsMin.toDouble())
        statement.bindDouble(22, entity.trackedCarbsMax.toDouble())
        statement.bindText(23, unitName(entity.nutritionTrackedFatsType))
        statement.bindDouble(24, entity.trackedFatsMin.toDouble())
        statement.bindDouble(25, entity.trackedFatsMax.toDouble())
        statement.bindText(26, unitName(entity.nutritionTrackedProteinsType))
        statement.bindDouble(27, entity.waterTotal.toDouble())
        statement.bindText(28, unitName(entity.waterTrackerTotalType))
        statement.bindDouble(29, entity.waterTracked.toDouble())
        statement.bindText(30, unitName(entity.waterTrackerTrackedType))
        // Setting `date` to the label that the WHERE clause also matches keeps the row's key
        // unchanged.
        statement.bindText(31, entity.label)
        statement.bindText(32, entity.label)
      }
    }
  }

  /**
   * Emits the servings of one tracker food and re-emits whenever any of the three watched tables
   * changes. The result is an empty list when no `tracker_food` row has this id.
   */
  public override fun observeTrackerFoodServings(trackerId: String): Flow<List<MacroAmounts>> {
    val _sql: String = "SELECT id FROM tracker_food WHERE id = ?"
    // Passing true runs each query pass in a transaction, so the id lookup and the servings join
    // see the same data.
    return createFlow(__db, true, arrayOf("serving_to_tracker_food_relation", "servings",
        "tracker_food")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, trackerId)
        // Maps each tracker food id to the list that readServings fills in.
        val _collectionServings: ArrayMap<String, MutableList<MacroAmounts>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(0)
          // The containsKey check keeps the first list for a repeated id, so duplicate rows do not
          // reset servings that were already collected.
          if (!_collectionServings.containsKey(_tmpKey)) {
            _collectionServings.put(_tmpKey, mutableListOf())
          }
        }
        // This must run after the loop, because readServings only queries for ids that are already
        // keys in the map.
        readServings(_connection, _collectionServings)
        // A missing key becomes an empty list rather than null.
        _collectionServings.get(trackerId) ?: emptyList()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs DiaryDao's default body inside one transaction, so the statements it issues through this
   * DAO commit or roll back together.
   */
  public override suspend fun upsertDiaryEntity(data: NutritionProgress): Unit =
      performInTransactionSuspending(__db) {
    super@DiaryDaoImpl.upsertDiaryEntity(data)
  }

  public override suspend fun updateDiaryEntity(data: NutritionProgress) {
    // Runs on a writable connection inside a transaction; handle executes the update adapter's
    // statement once for this entity.
    return performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
      public override fun invoke(p1: SQLiteConnection) {
        __updateAdapterOfNutritionProgress.handle(p1, data)
      }
    })
  }

  public override suspend fun updateTrackedWeight(date: String, amount: Float) {
    // Only this one column changes; the entity field that the adapters bind to index 3 is the one
    // this statement overwrites.
    val _sql: String = "UPDATE diary SET tracked_weight_amount = ? WHERE date = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindDouble(1, amount.toDouble())
        _stmt.bindText(2, date)
        // A single step executes the update. If no row has this date, nothing changes and no error
        // is raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteDiaryEntity(diary: NutritionProgress) {
    // Removes at most one row, chosen by the entity's label; an unknown date deletes nothing.
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfNutritionProgress.handle(_connection, diary)
    }
  }

  /**
   * Writes only `water_tracker_tracked` on the row for the given date; with no such row nothing
   * changes.
   */
  public override suspend fun updateWaterTracked(date: String, waterTracker: Float) {
    val _sql: String = "UPDATE diary SET water_tracker_tracked = ? WHERE date = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindDouble(1, waterTracker.toDouble())
        _stmt.bindText(2, date)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the row for the given date, or null when there is none; columns are read in the order
   * the insert adapter binds them.
   */
  public override fun observeDiaryByDate(date: String): Flow<NutritionProgress?> {
    val _sql: String = "SELECT * FROM diary WHERE date = ?"
    // Passing false for the transaction flag runs a single query each pass; the Flow runs again
    // whenever `diary` changes.
    return createFlow(__db, false, arrayOf("diary")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, date)
        val columns = arrayOf("workout_id", "achievement_id", "tracked_weight_amount",
            "tracked_weight_amount_type", "nutrition_recommended_calories",
            "nutrition_recommended_calories_type", "nutrition_recommended_carbs_min",
            "nutrition_recommended_carbs_max", "nutrition_recommended_carbs_type",
            "nutrition_recommended_fats_min", "nutrition_recommended_fats_max",
            "nutrition_recommended_fats_type", "nutrition_recommended_proteins_min",
            "nutrition_recommended_proteins_max", "nutrition_recommended_proteins_type",
            "nutrition_tracked_calories", "nutrition_tracked_calories_type",
            "nutrition_tracked_carbs_min", "nutrition_tracked_carbs_max",
            "nutrition_tracked_carbs_type", "nutrition_tracked_fats_min",
            "nutrition_tracked_fats_max", "nutrition_tracked_fats_type",
            "nutrition_tracked_proteins_min", "nutrition_tracked_proteins_max",
            "nutrition_tracked_proteins_type", "water_tracker_total", "water_tracker_total_type",
            "water_tracker_tracked", "water_tracker_tracked_type", "date")
        // Column positions are resolved by name, so the order of columns in the table does not
        // matter. A missing column throws before any row is read.
        val c = IntArray(columns.size) { getColumnIndexOrThrow(_stmt, columns[it]) }
        // Only the first matching row is read; with no row for the date the Flow emits null.
        if (_stmt.step()) {
          // Helpers that read the i-th named column as a Float or as an AmountType; t throws
          // IllegalArgumentException for text that parseUnitType does not know.
          val f = { i: Int -> _stmt.getDouble(c[i]).toFloat() }
          val t = { i: Int -> parseUnitType(_stmt.getText(c[i])) }
          // Arguments follow the columns array in order: index 0 to 29 feed the constructor, and
          // only indices 0 to 3 are checked for SQL NULL. For example, f(4) reads
          // `nutrition_recommended_calories` as the fifth constructor argument.
          val _result = NutritionProgress(
              if (_stmt.isNull(c[0])) null else _stmt.getText(c[0]),
              if (_stmt.isNull(c[1])) null else _stmt.getText(c[1]),
              if (_stmt.isNull(c[2])) null else f(2),
              if (_stmt.isNull(c[3])) null else t(3),
              f(4), t(5), f(6), f(7), t(8), f(9), f(10), t(11), f(12), f(13), t(14), f(15),
              t(16), f(17), f(18), t(19), f(20), f(21), t(22), f(23), f(24), t(25), f(26),
              t(27), f(28), t(29))
          // The date is not a constructor argument, so it is set on the built object afterwards.
          _result.label = _stmt.getText(c[30])
          _result
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the id that the insert adapter reports. Because the query uses OR IGNORE, an entity
   * whose date already exists leaves the stored row untouched.
   */
  public override suspend fun insertDiaryEntity(data: NutritionProgress): Long = performSuspending(__db,
      false, true, object : Function1<SQLiteConnection, Long> {
    public override fun invoke(p1: SQLiteConnection): Long {
      return __insertAdapterOfNutritionProgress.insertAndReturnId(p1, data)
    }
  })

  // Loads the servings linked to each tracker food id in [map] into that id's list.
  internal fun readServings(
    connection: SQLiteConnection,
    map: ArrayMap<String, MutableList<MacroAmounts>>,
  ) {
    val __mapKeySet: Set<String> = map.keys
    // An empty key set returns early, because an IN () list with no placeholders would not form
    // valid SQL.
    if (__mapKeySet.isEmpty()) return
    // Too many keys for one statement's bound arguments: fetch in chunks.
    if (map.size > 999) {
      // recursiveFetchArrayMap splits the map into batches of at most 999 keys and calls back with
      // each, so every call below stays under the per-statement bound-argument limit.
      recursiveFetchArrayMap(map, true) { _map ->
        readServings(connection, _map)
      }
      // Everything was handled by the batched calls, so the single-statement path below must not
      // run.
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The junction's `tracker_food_id` is selected last, at index 11, so each result row can be
    // routed back to its map key.
    _stringBuilder.append("SELECT `servings`.`id` AS `id`,`servings`.`calories_amount` AS `calories_amount`,`servings`.`calories_amount_type` AS `calories_amount_type`,`servings`.`carbs_amount` AS `carbs_amount`,`servings`.`carbs_amount_type` AS `carbs_amount_type`,`servings`.`fats_amount` AS `fats_amount`,`servings`.`fats_amount_type` AS `fats_amount_type`,`servings`.`proteins_amount` AS `proteins_amount`,`servings`.`proteins_amount_type` AS `proteins_amount_type`,`servings`.`is_default` AS `is_default`,`servings`.`label` AS `label`,_junction.`tracker_food_id` FROM `serving_to_tracker_food_relation` AS _junction INNER JOIN `servings` ON (_junction.`serving_id` = `servings`.`id`) WHERE _junction.`tracker_food_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one placeholder per key, separated by commas; for example, three keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    // Arguments start at index 1 and follow the key set's iteration order; the order does not
    // affect results, because rows are matched by the key column.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // These fixed indices depend on the column order of the SELECT above; reordering that list
      // means renumbering them.
      val _itemKeyIndex: Int = 11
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
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose key has no list in the map is skipped.
        val _values: MutableList<MacroAmounts>? = map.get(_tmpKey)
        if (_values != null) {
          val _item_1: MacroAmounts
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCaloriesAmount: Float
          _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
          val _tmpCaloriesAmountType: AmountType
          _tmpCaloriesAmountType = parseUnitType(_stmt.getText(_columnIndexOfCaloriesAmountType))
          val _tmpCarbsAmount: Float
          _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
          val _tmpCarbsAmountType: AmountType
          _tmpCarbsAmountType = parseUnitType(_stmt.getText(_columnIndexOfCarbsAmountType))
          val _tmpFatsAmount: Float
          _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
          val _tmpFatsAmountType: AmountType
          _tmpFatsAmountType = parseUnitType(_stmt.getText(_columnIndexOfFatsAmountType))
          val _tmpProteinsAmount: Float
          _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
          val _tmpProteinsAmountType: AmountType
          _tmpProteinsAmountType = parseUnitType(_stmt.getText(_columnIndexOfProteinsAmountType))
          val _tmp: Int
          // `is_default` is stored as an integer, and any nonzero value means true; for example, 1
          // gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          val _tmpIsDefault: Boolean
          _tmpIsDefault = _tmp != 0
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          _item_1 = MacroAmounts(_tmpId, _tmpCaloriesAmount, _tmpCaloriesAmountType,
              _tmpCarbsAmount, _tmpCarbsAmountType, _tmpFatsAmount, _tmpFatsAmountType,
              _tmpProteinsAmount, _tmpProteinsAmountType, _tmpIsDefault, _tmpLabel)
          // A serving linked to the same food through several junction rows is added once per row.
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each constant to its own name as stored text. Because this is an exhaustive when with no
   * else branch, adding an AmountType constant stops compilation until a branch is added here.
   */
  private fun unitName(_value: AmountType): String = when (_value) {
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
   * The inverse of unitName, and it is case-sensitive: "Weight" gives AmountType.Weight, but
   * "weight" or any unlisted text throws IllegalArgumentException.
   */
  internal fun parseUnitType(_value: String): AmountType = when (_value) {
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

  /**
   * Maps stored text to a FoodSource constant by exact name; any other text throws
   * IllegalArgumentException.
   */
  internal fun parseFoodSource(_value: String): FoodSource = when (_value) {
    "MealPlan" -> FoodSource.MealPlan
    "Api" -> FoodSource.Api
    "Meal" -> FoodSource.Meal
    "Unknown" -> FoodSource.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Maps stored text to a FoodType constant by exact name; any other text, including a difference
   * only in case, throws IllegalArgumentException.
   */
  internal fun parseFoodType(_value: String): FoodType = when (_value) {
    "Recipe" -> FoodType.Recipe
    "CustomLanvaNor" -> FoodType.CustomLanvaNor
    "MealCalculation" -> FoodType.MealCalculation
    "Api" -> FoodType.Api
    "Food" -> FoodType.Food
    "Unknown" -> FoodType.Unknown
    "Custom" -> FoodType.Custom
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
