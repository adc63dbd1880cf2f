/*
 * Room implementation of MealPlanDao2. The public calls hand their work to function objects
 * through performSuspending, performBlocking or createFlow, each given this DAO and its arguments.
 * The eight fetch helpers fill an ArrayMap of ids with related rows. Each one returns on an empty
 * map and sends more than 999 keys through recursiveFetchArrayMap; otherwise it binds every key
 * into one IN query and matches rows back by a key column. fetchMealStatuses and
 * fetchMealPlanSections first collect foreign keys, load them through other helpers, then step
 * their statement again to build compounds. The two companion functions turn stored enum names
 * back into enums.
 */
package mealplan

import app.callbacks5.DispatchFunction
import app.database.MealPlanDao2
import app.database.MealPlanDaysFunction
import app.database.SwitchFunction
import app.callbacks6.QueryDispatcher
import app.compound.DayCompoundBuilder
import app.compound.QuariRixCompoundEntity
import app.compound.QuariRixIngredientEntity
import app.database.dao.ActionFunction
import app.database.dao.DaoCallbackDispatcher
import app.database.dao.DaoCallbackFunction
import app.database.dao.DaoQueryLambda
import app.database.dao.DbActionFunction
import app.database.dao.LambdaDispatcher
import app.database.dao.RelationFetchLambda
import app.database.dao.RoomQueryFunction
import app.database.dao.UpdateLambda
import app.diary.viewmodel.SwitchLambda
import app.ids.DayMealIndex
import app.ingredients.model.CategoryModel
import app.ingredients.model.DayEntity
import app.ingredients.model.IngredientCheckedEntity
import app.ingredients.model.Meal
import app.ingredients.model.Meal.MealType
import app.ingredients.model.QuariRixEntity
import app.ingredients.model.ShoppingListIngredientEntity
import nutrition.AmountType
import learn.dao.MultiActionClickListener

/**
 * Holds the database that every perform and flow call below runs against. The two insert adapters
 * are built once in init.
 */
public class MealPlanDao2_Impl(
  public val __db: androidx.room.RoomDatabase,
) : MealPlanDao2 {
  /**
   * INSERT OR IGNORE skips a row that would break a uniqueness constraint and keeps the stored
   * one, so writing the same day twice leaves the first copy.
   */
  public val planDayInsertAdapter: androidx.room.EntityInsertAdapter<DayEntity>
  /**
   * INSERT OR REPLACE deletes the conflicting row and writes the new one, so the last write for a
   * calculation_id wins.
   */
  public val __insertAdapterOfIngredientChecked: androidx.room.EntityInsertAdapter<IngredientCheckedEntity>

  init {
    this.planDayInsertAdapter = object : androidx.room.EntityInsertAdapter<DayEntity>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `meal_plan_days` (`id`,`date`) VALUES (?,?)"

      public override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DayEntity) {
        // Statement parameters are 1-based: 1 binds id and 2 binds date, both as text.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.date)
      }
    }
    this.__insertAdapterOfIngredientChecked = object : androidx.room.EntityInsertAdapter<IngredientCheckedEntity>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ingredients_checked` (`calculation_id`,`checked`) VALUES (?,?)"

      public override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: IngredientCheckedEntity) {
        statement.bindText(1, entity.calculationId)
        // SQLite has no boolean type, so checked is stored as 1 or 0. fetchIngredientRelationship
        // reads any non-zero value back as true.
        val _tmp: Int = if (entity.checked) 1 else 0
        statement.bindLong(2, _tmp.toLong())
      }
    }
  }

  public override suspend fun upsert(dayEntity: DayEntity): Unit {
    // Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true),
    // so a failure in the function rolls the write back.
    androidx.room.util.performSuspending(__db, false, true, ActionFunction(2, this@MealPlanDao2_Impl, dayEntity))
  }

  public override suspend fun deleteAll(): Unit {
    // The function takes no DAO or arguments. It runs in the same write transaction as upsert.
    val _function: DispatchFunction = DispatchFunction(2)
    androidx.room.util.performSuspending(__db, false, true, _function)
  }

  public override fun getMealPlansBetween(date: String, endDate: String): List<DayCompoundBuilder>
      {
    // The dates are passed as strings, in whatever format the stored date column uses.
    val _function: SwitchFunction = SwitchFunction(date, endDate,
        this@MealPlanDao2_Impl, 0)
    @Suppress("UNCHECKED_CAST")
    return androidx.room.util.performBlocking(__db, true, false, _function) as List<DayCompoundBuilder>
  }

  public override fun observeMealPlans(): kotlinx.coroutines.flow.Flow<Any?> {
    // The flow queries again whenever any of these eight tables changes. A change to checked flags
    // or shopping ingredients therefore emits a new value too, not only a change to days or meals.
    val _tableNames: Array<String> = arrayOf("ingredient_to_category_relation", "categories", "meals",
        "meal_courses", "ingredients_checked", "ingredient_to_day_relation", "shopping_list_ingredients",
        "meal_plan_days")
    val _lambda: MultiActionClickListener = MultiActionClickListener(this@MealPlanDao2_Impl, 1)
    // With inTransaction true, each query pass runs in one transaction, so the nested relation
    // reads see the same data.
    return androidx.room.coroutines.createFlow(__db, true, _tableNames, _lambda)
  }

  public override suspend fun deleteById(id: String): Unit {
    // A write transaction like upsert. The id is the only input.
    val _function: SwitchLambda = SwitchLambda(id, 1)
    androidx.room.util.performSuspending(__db, false, true, _function)
  }

  public override fun observeMealPlansInRange(date: String, endDate: String): kotlinx.coroutines.flow.Flow<Any?> {
    // Only these four tables trigger a new emission. Changes to ingredients or checked flags do
    // not.
    val _tableNames: Array<String> = arrayOf("meal_to_day_relation", "meals", "meal_courses",
        "meal_plan_days")
    val _lambda: MealPlanDaysFunction = MealPlanDaysFunction(date, endDate, this@MealPlanDao2_Impl,
        0)
    return androidx.room.coroutines.createFlow(__db, true, _tableNames, _lambda)
  }

  public override suspend fun insertAll(days: ArrayList<*>): Unit {
    // The list is untyped and handed as it is to LambdaDispatcher inside one write transaction.
    val _lambda: LambdaDispatcher = LambdaDispatcher(4, this@MealPlanDao2_Impl, days)
    androidx.room.util.performSuspending(__db, false, true, _lambda)
  }

  /**
   * Fills _map, keyed by ingredient calculation id, with the category joined through
   * ingredient_to_category_relation. A key with no category row keeps the value it had.
   */
  public fun fetchRelatedItems(_connection:
      androidx.sqlite.SQLiteConnection, _map: androidx.collection.ArrayMap<String, CategoryModel?>) {
    // An empty map means there is nothing to bind, so no statement is prepared and the map stays
    // as it is.
    if (_map.isEmpty()) {
      return
    }
    // With more than 999 keys the IN list is not bound in one statement. The map is handed to
    // recursiveFetchArrayMap together with a callback that holds this DAO and the connection. 999 matches
    // SQLite's default limit on bound parameters.
    if (_map.size > 999) {
      // false here and in the other single-value helpers, true in the helpers whose values are
      // lists filled in place.
      androidx.room.util.recursiveFetchArrayMap(_map, false) { DbActionFunction(3, this@MealPlanDao2_Impl, _connection).invoke(it) }
      return
    }
    // The junction's calculation id is selected third, at index 2, and tells which map entry a row
    // belongs to.
    val _stmtBuilder = StringBuilder("SELECT `categories`.`id` AS `id`,`categories`.`name` AS `name`,_junction.`ingredient_calculation_id` FROM `ingredient_to_category_relation` AS _junction INNER JOIN `categories` ON (_junction.`category_id` = `categories`.`id`) WHERE _junction.`ingredient_calculation_id` IN (")
    val _inputSize: Int = _map.size
    // appendPlaceholders adds one ? per key, separated by commas. With 3 keys the SQL ends in IN
    // (?,?,?).
    val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_stmtBuilder.also { androidx.room.util.appendPlaceholders(it, _inputSize) }.append(")").toString())
    // Binding starts at 1 and follows the map's key order, one parameter per placeholder.
    var _argIndex: Int = 1
    val _mapIterator0: Iterator<String> = _map.keys.iterator()
    while (_mapIterator0.hasNext()) {
      val _item0: String = _mapIterator0.next()
      _stmt.bindText(_argIndex, _item0)
      _argIndex++
    }
    // The finally closes the statement on every path, including an exception thrown while reading
    // a row.
    try {
      val _itemKeyIndex: Int = 2
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        // An ingredient with two categories yields two rows for the same key. put overwrites, so
        // the map keeps the category from the last row stepped.
        if (_map.containsKey(_key)) {
          val _tmpRelation: CategoryModel?
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          _tmpRelation = CategoryModel(
            id = _tmpId,
            name = _tmpName,
          )
          _map.put(_key, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map with the ingredients_checked row for each calculation id. An id with no row keeps
   * its value, which fetchMealStatuses sets to null before calling.
   */
  public fun fetchIngredientRelationship(_connection:
      androidx.sqlite.SQLiteConnection, _map: androidx.collection.ArrayMap<String, IngredientCheckedEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      androidx.room.util.recursiveFetchArrayMap(_map, false) { DaoCallbackDispatcher(6, this@MealPlanDao2_Impl, _connection).invoke(it) }
      return
    }
    val _stmtBuilder = StringBuilder("SELECT `calculation_id`,`checked` FROM `ingredients_checked` WHERE `calculation_id` IN (")
    val _inputSize: Int = _map.size
    val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_stmtBuilder.also { androidx.room.util.appendPlaceholders(it, _inputSize) }.append(")").toString())
    var _argIndex: Int = 1
    val _mapIterator0: Iterator<String> = _map.keys.iterator()
    while (_mapIterator0.hasNext()) {
      val _item0: String = _mapIterator0.next()
      _stmt.bindText(_argIndex, _item0)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the name is not in the result. The method then returns
      // early with the map untouched, and the finally still closes the statement.
      val _columnIndexOfCalculationId: Int = androidx.room.util.getColumnIndex(_stmt, "calculation_id")
      if (_columnIndexOfCalculationId == -1) {
        return
      }
      val _itemKeyIndex: Int = _columnIndexOfCalculationId
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_key)) {
          val _tmpRelation: IngredientCheckedEntity?
          val _tmpCalculationId: String
          _tmpCalculationId = _stmt.getText(0)
          val _tmpChecked: Boolean
          val _tmp: Int
          // Any non-zero stored integer reads as true and 0 as false.
          _tmp = _stmt.getLong(1).toInt()
          _tmpChecked = _tmp != 0
          _tmpRelation = IngredientCheckedEntity(
            calculationId = _tmpCalculationId,
            checked = _tmpChecked,
          )
          _map.put(_key, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each day's list every meal_courses row with that day_id. The lists are mutated in
   * place, so the caller must put an empty list under each key first; a key with a null list would
   * be skipped.
   */
  public fun loadMealCoursesByDayId(_connection:
      androidx.sqlite.SQLiteConnection, _map: androidx.collection.ArrayMap<String, MutableList<QuariRixEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      androidx.room.util.recursiveFetchArrayMap(_map, true) { QueryDispatcher(3, this@MealPlanDao2_Impl, _connection).invoke(it) }
      return
    }
    // The 23 columns are read by position, 0 to 22, in exactly this order. Adding or moving a
    // column means changing every index below.
    val _stmtBuilder = StringBuilder("SELECT `id`,`courseId`,`customRecipeId`,`meal_id`,`name`,`image_url`,`calories_amount`,`calories_amount_type`,`cooking_time`,`proteins_amount`,`proteins_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`day_id`,`tracked`,`favorite`,`eating_time`,`user_rating`,`has_swaps`,`sub_name`,`portion` FROM `meal_courses` WHERE `day_id` IN (")
    val _inputSize: Int = _map.size
    val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_stmtBuilder.also { androidx.room.util.appendPlaceholders(it, _inputSize) }.append(")").toString())
    var _argIndex: Int = 1
    val _mapIterator0: Iterator<String> = _map.keys.iterator()
    while (_mapIterator0.hasNext()) {
      val _item0: String = _mapIterator0.next()
      _stmt.bindText(_argIndex, _item0)
      _argIndex++
    }
    try {
      val _columnIndexOfDayId: Int = androidx.room.util.getColumnIndex(_stmt, "day_id")
      if (_columnIndexOfDayId == -1) {
        return
      }
      val _itemKeyIndex: Int = _columnIndexOfDayId
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        // A row whose day_id is not a key has no list and is dropped. A day with several courses
        // gains one entry per row, in the order SQLite returns them, since there is no ORDER BY.
        val _tmpRelation: MutableList<QuariRixEntity>? = _map.get(_key)
        if (_tmpRelation != null) {
          val _tmpRelation_1: QuariRixEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpCourseId: String
          _tmpCourseId = _stmt.getText(1)
          // Nullable columns are checked with isNull before reading. Columns that are not nullable
          // are read directly.
          val _tmpCustomRecipeId: String?
          if (_stmt.isNull(2)) {
            _tmpCustomRecipeId = null
          } else {
            _tmpCustomRecipeId = _stmt.getText(2)
          }
          val _tmpMealId: String
          _tmpMealId = _stmt.getText(3)
          val _tmpName: String
          _tmpName = _stmt.getText(4)
          val _tmpImageUrl: String?
          if (_stmt.isNull(5)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(5)
          }
          val _tmpCaloriesAmount: Float
          // Real columns come back as Double and are narrowed to Float.
          _tmpCaloriesAmount = _stmt.getDouble(6).toFloat()
          val _tmpCaloriesAmountType: AmountType
          val _tmp: String
          _tmp = _stmt.getText(7)
          // The stored unit name goes through __MealPlanDao_Impl_toMeasureUnit, which throws on an
          // unknown name. That aborts the whole load, and the finally closes the statement.
          _tmpCaloriesAmountType = __MealPlanDao_Impl_toMeasureUnit(_tmp)
          val _tmpCookingTime: Int
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(8).toInt()
          _tmpCookingTime = _tmp_1
          val _tmpProteinsAmount: Float
          _tmpProteinsAmount = _stmt.getDouble(9).toFloat()
          val _tmpProteinsAmountType: AmountType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(10)
          _tmpProteinsAmountType = __MealPlanDao_Impl_toMeasureUnit(_tmp_2)
          val _tmpCarbsAmount: Float
          _tmpCarbsAmount = _stmt.getDouble(11).toFloat()
          val _tmpCarbsAmountType: AmountType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(12)
          _tmpCarbsAmountType = __MealPlanDao_Impl_toMeasureUnit(_tmp_3)
          val _tmpFatsAmount: Float
          _tmpFatsAmount = _stmt.getDouble(13).toFloat()
          val _tmpFatsAmountType: AmountType
          val _tmp_4: String
          _tmp_4 = _stmt.getText(14)
          _tmpFatsAmountType = __MealPlanDao_Impl_toMeasureUnit(_tmp_4)
          val _tmpDayId: String
          _tmpDayId = _stmt.getText(15)
          val _tmpTracked: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(16).toInt()
          // Booleans are stored as integers, so any non-zero value is true.
          _tmpTracked = _tmp_5 != 0
          val _tmpFavorite: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(17).toInt()
          _tmpFavorite = _tmp_6 != 0
          val _tmpEatingTime: String?
          if (_stmt.isNull(18)) {
            _tmpEatingTime = null
          } else {
            _tmpEatingTime = _stmt.getText(18)
          }
          val _tmpUserRating: Int?
          if (_stmt.isNull(19)) {
            _tmpUserRating = null
          } else {
            _tmpUserRating = _stmt.getLong(19).toInt()
          }
          val _tmpHasSwaps: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(20).toInt()
          _tmpHasSwaps = _tmp_7 != 0
          val _tmpSubName: String
          _tmpSubName = _stmt.getText(21)
          val _tmpPortion: Int
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(22).toInt()
          _tmpPortion = _tmp_8
          _tmpRelation_1 = QuariRixEntity(
            id = _tmpId,
            courseId = _tmpCourseId,
            customRecipeId = _tmpCustomRecipeId,
            mealId = _tmpMealId,
            name = _tmpName,
            imageUrl = _tmpImageUrl,
            caloriesAmount = _tmpCaloriesAmount,
            caloriesAmountType = _tmpCaloriesAmountType,
            cookingTime = _tmpCookingTime,
            proteinsAmount = _tmpProteinsAmount,
            proteinsAmountType = _tmpProteinsAmountType,
            carbsAmount = _tmpCarbsAmount,
            carbsAmountType = _tmpCarbsAmountType,
            fatsAmount = _tmpFatsAmount,
            fatsAmountType = _tmpFatsAmountType,
            dayId = _tmpDayId,
            isTracked = _tmpTracked,
            isFavorite = _tmpFavorite,
            eatingTime = _tmpEatingTime,
            userRating = _tmpUserRating,
            hasSwaps = _tmpHasSwaps,
            subName = _tmpSubName,
            portion = _tmpPortion,
          )
          // The list lives in the caller's map, so the result is visible there without a return
          // value.
          _tmpRelation.add(_tmpRelation_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map, keyed by meal course id, with a compound of the course row and its meal. The meals
   * are loaded through a nested loadMealsById call on the same connection.
   */
  public fun fetchMealPlanSections(_connection:
      androidx.sqlite.SQLiteConnection, _map: androidx.collection.ArrayMap<String, QuariRixCompoundEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      androidx.room.util.recursiveFetchArrayMap(_map, false) { DaoQueryLambda(6, this@MealPlanDao2_Impl, _connection).invoke(it) }
      return
    }
    // Matches on id, not day_id. Column 3, meal_id, supplies the key for the nested meal lookup.
    val _stmtBuilder = StringBuilder("SELECT `id`,`courseId`,`customRecipeId`,`meal_id`,`name`,`image_url`,`calories_amount`,`calories_amount_type`,`cooking_time`,`proteins_amount`,`proteins_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`day_id`,`tracked`,`favorite`,`eating_time`,`user_rating`,`has_swaps`,`sub_name`,`portion` FROM `meal_courses` WHERE `id` IN (")
    val _inputSize: Int = _map.size
    val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_stmtBuilder.also { androidx.room.util.appendPlaceholders(it, _inputSize) }.append(")").toString())
    var _argIndex: Int = 1
    val _mapIterator0: Iterator<String> = _map.keys.iterator()
    while (_mapIterator0.hasNext()) {
      val _item0: String = _mapIterator0.next()
      _stmt.bindText(_argIndex, _item0)
      _argIndex++
    }
    try {
      // If id is not in the result, the method returns before either pass, so no meal lookup is
      // made.
      val _columnIndexOfCustomRecipeId: Int = androidx.room.util.getColumnIndex(_stmt, "id")
      if (_columnIndexOfCustomRecipeId == -1) {
        return
      }
      // First pass: collect the meal ids of every row with null values. Duplicates collapse, so
      // two courses sharing meal id m1 leave one key, and m1 is queried once.
      val _map_1: androidx.collection.ArrayMap<String, Meal?> = androidx.collection.ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(3)
        _map_1.put(_tmpKey, null)
      }
      // reset rewinds the statement and keeps its bound keys, so the second loop walks the same
      // rows again.
      _stmt.reset()
      // This fills _map_1 in place, replacing the null values with Meal rows. A meal_id with no
      // matching meals row keeps its null value, so alteTor can be null.
      loadMealsById(_connection, _map_1)
      // Second pass: build a compound for each row whose id is a key of _map.
      val _itemKeyIndex: Int = _columnIndexOfCustomRecipeId
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_key)) {
          val _tmpRelation: QuariRixCompoundEntity?
          val _tmpQuariRix: QuariRixEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpCourseId: String
          _tmpCourseId = _stmt.getText(1)
          val _tmpCustomRecipeId: String?
          if (_stmt.isNull(2)) {
            _tmpCustomRecipeId = null
          } else {
            _tmpCustomRecipeId = _stmt.getText(2)
          }
          val _tmpMealId: String
          _tmpMealId = _stmt.getText(3)
          val _tmpName: String
          _tmpName = _stmt.getText(4)
          val _tmpImageUrl: String?
          if (_stmt.isNull(5)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(5)
          }
          val _tmpCaloriesAmount: Float
          _tmpCaloriesAmount = _stmt.getDouble(6).toFloat()
          val _tmpCaloriesAmountType: AmountType
          val _tmp: String
          _tmp = _stmt.getText(7)
          _tmpCaloriesAmountType = __MealPlanDao_Impl_toMeasureUnit(_tmp)
          val _tmpCookingTime: Int
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(8).toInt()
          _tmpCookingTime = _tmp_1
          val _tmpProteinsAmount: Float
          _tmpProteinsAmount = _stmt.getDouble(9).toFloat()
          val _tmpProteinsAmountType: AmountType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(10)
          _tmpProteinsAmountType = __MealPlanDao_Impl_toMeasureUnit(_tmp_2)
          val _tmpCarbsAmount: Float
          _tmpCarbsAmount = _stmt.getDouble(11).toFloat()
          val _tmpCarbsAmountType: AmountType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(12)
          _tmpCarbsAmountType = __MealPlanDao_Impl_toMeasureUnit(_tmp_3)
          val _tmpFatsAmount: Float
          _tmpFatsAmount = _stmt.getDouble(13).toFloat()
          val _tmpFatsAmountType: AmountType
          val _tmp_4: String
          _tmp_4 = _stmt.getText(14)
          _tmpFatsAmountType = __MealPlanDao_Impl_toMeasureUnit(_tmp_4)
          val _tmpDayId: String
          _tmpDayId = _stmt.getText(15)
          val _tmpTracked: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(16).toInt()
          _tmpTracked = _tmp_5 != 0
          val _tmpFavorite: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(17).toInt()
          _tmpFavorite = _tmp_6 != 0
          val _tmpEatingTime: String?
          if (_stmt.isNull(18)) {
            _tmpEatingTime = null
          } else {
            _tmpEatingTime = _stmt.getText(18)
          }
          val _tmpUserRating: Int?
          if (_stmt.isNull(19)) {
            _tmpUserRating = null
          } else {
            _tmpUserRating = _stmt.getLong(19).toInt()
          }
          val _tmpHasSwaps: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(20).toInt()
          _tmpHasSwaps = _tmp_7 != 0
          val _tmpSubName: String
          _tmpSubName = _stmt.getText(21)
          val _tmpPortion: Int
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(22).toInt()
          _tmpPortion = _tmp_8
          _tmpQuariRix = QuariRixEntity(
            id = _tmpId,
            courseId = _tmpCourseId,
            customRecipeId = _tmpCustomRecipeId,
            mealId = _tmpMealId,
            name = _tmpName,
            imageUrl = _tmpImageUrl,
            caloriesAmount = _tmpCaloriesAmount,
            caloriesAmountType = _tmpCaloriesAmountType,
            cookingTime = _tmpCookingTime,
            proteinsAmount = _tmpProteinsAmount,
            proteinsAmountType = _tmpProteinsAmountType,
            carbsAmount = _tmpCarbsAmount,
            carbsAmountType = _tmpCarbsAmountType,
            fatsAmount = _tmpFatsAmount,
            fatsAmountType = _tmpFatsAmountType,
            dayId = _tmpDayId,
            isTracked = _tmpTracked,
            isFavorite = _tmpFavorite,
            eatingTime = _tmpEatingTime,
            userRating = _tmpUserRating,
            hasSwaps = _tmpHasSwaps,
            subName = _tmpSubName,
            portion = _tmpPortion,
          )
          val _tmpAlteTorRelation: Meal?
          _tmpAlteTorRelation = _map_1.get(_stmt.getText(3))
          _tmpRelation = QuariRixCompoundEntity(
            quariRix = _tmpQuariRix,
            alteTor = _tmpAlteTorRelation,
          )
          // Each course id holds a single compound, so a repeated id would keep the last row.
          _map.put(_key, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends one DayMealIndex per meal_to_day_relation row to the list of its day. The stored
   * position becomes the index field.
   */
  public fun loadMealToDayRelations(_connection:
      androidx.sqlite.SQLiteConnection, _map: androidx.collection.ArrayMap<String, MutableList<DayMealIndex>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      androidx.room.util.recursiveFetchArrayMap(_map, true) { UpdateLambda(2, this@MealPlanDao2_Impl, _connection).invoke(it) }
      return
    }
    // Three plain columns are read by position: day_id, meal_id, position.
    val _stmtBuilder = StringBuilder("SELECT `day_id`,`meal_id`,`position` FROM `meal_to_day_relation` WHERE `day_id` IN (")
    val _inputSize: Int = _map.size
    val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_stmtBuilder.also { androidx.room.util.appendPlaceholders(it, _inputSize) }.append(")").toString())
    var _argIndex: Int = 1
    val _mapIterator0: Iterator<String> = _map.keys.iterator()
    while (_mapIterator0.hasNext()) {
      val _item0: String = _mapIterator0.next()
      _stmt.bindText(_argIndex, _item0)
      _argIndex++
    }
    try {
      val _columnIndexOfDayId: Int = androidx.room.util.getColumnIndex(_stmt, "day_id")
      if (_columnIndexOfDayId == -1) {
        return
      }
      val _itemKeyIndex: Int = _columnIndexOfDayId
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        // Days missing from the map are skipped. The caller supplies the lists.
        val _tmpRelation: MutableList<DayMealIndex>? = _map.get(_key)
        if (_tmpRelation != null) {
          val _tmpRelation_1: DayMealIndex
          val _tmpDayId: String
          _tmpDayId = _stmt.getText(0)
          val _tmpMealId: String
          _tmpMealId = _stmt.getText(1)
          val _tmpIndex: Int
          val _tmp: Int
          // position is read as a long and narrowed to Int.
          _tmp = _stmt.getLong(2).toInt()
          _tmpIndex = _tmp
          _tmpRelation_1 = DayMealIndex(
            dayId = _tmpDayId,
            mealId = _tmpMealId,
            index = _tmpIndex,
          )
          _tmpRelation.add(_tmpRelation_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each day's list the meals joined through meal_to_day_relation. The junction's
   * day_id, selected last, picks the list.
   */
  public fun loadMealsByDayId(_connection: androidx.sqlite.SQLiteConnection,
      _map: androidx.collection.ArrayMap<String, MutableList<Meal>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      androidx.room.util.recursiveFetchArrayMap(_map, true) { RelationFetchLambda(3, this@MealPlanDao2_Impl, _connection).invoke(it) }
      return
    }
    val _stmtBuilder = StringBuilder("SELECT `meals`.`id` AS `id`,`meals`.`position` AS `position`,`meals`.`name` AS `name`,`meals`.`tracker_type` AS `tracker_type`,_junction.`day_id` FROM `meal_to_day_relation` AS _junction INNER JOIN `meals` ON (_junction.`meal_id` = `meals`.`id`) WHERE _junction.`day_id` IN (")
    val _inputSize: Int = _map.size
    val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_stmtBuilder.also { androidx.room.util.appendPlaceholders(it, _inputSize) }.append(")").toString())
    var _argIndex: Int = 1
    val _mapIterator0: Iterator<String> = _map.keys.iterator()
    while (_mapIterator0.hasNext()) {
      val _item0: String = _mapIterator0.next()
      _stmt.bindText(_argIndex, _item0)
      _argIndex++
    }
    try {
      // The key is read at fixed index 4, the fifth selected column, not looked up by name.
      val _itemKeyIndex: Int = 4
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<Meal>? = _map.get(_key)
        if (_tmpRelation != null) {
          val _tmpRelation_1: Meal
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          // position is nullable, so a NULL gives a Meal with no position.
          val _tmpPosition: Int?
          if (_stmt.isNull(1)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(1).toInt()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpTrackerType: MealType
          val _tmp: String
          _tmp = _stmt.getText(3)
          // tracker_type holds a MealType name. The converter throws for any name outside the five
          // it knows.
          _tmpTrackerType = __MealPlanDao_Impl_toMealType(_tmp)
          _tmpRelation_1 = Meal(
            id = _tmpId,
            position = _tmpPosition,
            name = _tmpName,
            trackerType = _tmpTrackerType,
          )
          _tmpRelation.add(_tmpRelation_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each meal id's value with its meals row. An id with no row keeps its value, which is
   * null when fetchMealPlanSections is the caller.
   */
  public fun loadMealsById(_connection: androidx.sqlite.SQLiteConnection,
      _map: androidx.collection.ArrayMap<String, Meal?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      androidx.room.util.recursiveFetchArrayMap(_map, false) { DaoCallbackFunction(3, this@MealPlanDao2_Impl, _connection).invoke(it) }
      return
    }
    val _stmtBuilder = StringBuilder("SELECT `id`,`position`,`name`,`tracker_type` FROM `meals` WHERE `id` IN (")
    val _inputSize: Int = _map.size
    val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_stmtBuilder.also { androidx.room.util.appendPlaceholders(it, _inputSize) }.append(")").toString())
    var _argIndex: Int = 1
    val _mapIterator0: Iterator<String> = _map.keys.iterator()
    while (_mapIterator0.hasNext()) {
      val _item0: String = _mapIterator0.next()
      _stmt.bindText(_argIndex, _item0)
      _argIndex++
    }
    try {
      // If id is not in the result, the method returns and every value stays null.
      val _columnIndexOfCustomRecipeId: Int = androidx.room.util.getColumnIndex(_stmt, "id")
      if (_columnIndexOfCustomRecipeId == -1) {
        return
      }
      val _itemKeyIndex: Int = _columnIndexOfCustomRecipeId
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_key)) {
          val _tmpRelation: Meal?
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpPosition: Int?
          if (_stmt.isNull(1)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(1).toInt()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpTrackerType: MealType
          val _tmp: String
          _tmp = _stmt.getText(3)
          _tmpTrackerType = __MealPlanDao_Impl_toMealType(_tmp)
          _tmpRelation = Meal(
            id = _tmpId,
            position = _tmpPosition,
            name = _tmpName,
            trackerType = _tmpTrackerType,
          )
          // Ids are unique in meals, so each key is written at most once per query.
          _map.put(_key, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each day's list the shopping list ingredients joined through
   * ingredient_to_day_relation. Each ingredient is wrapped with its category, its course compound
   * and its checked flag, which three nested helpers load in batches instead of one query per row.
   */
  public fun fetchMealStatuses(_connection:
      androidx.sqlite.SQLiteConnection, _map: androidx.collection.ArrayMap<String, MutableList<QuariRixIngredientEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      androidx.room.util.recursiveFetchArrayMap(_map, true) { RoomQueryFunction(4, this@MealPlanDao2_Impl, _connection).invoke(it) }
      return
    }
    // 13 columns: 0 to 11 describe the ingredient and 12 is the junction's day_id.
    val _stmtBuilder = StringBuilder("SELECT `shopping_list_ingredients`.`calculation_id` AS `calculation_id`,`shopping_list_ingredients`.`ingredient_id` AS `ingredient_id`,`shopping_list_ingredients`.`name` AS `name`,`shopping_list_ingredients`.`calories` AS `calories`,`shopping_list_ingredients`.`amount` AS `amount`,`shopping_list_ingredients`.`amount_type` AS `amount_type`,`shopping_list_ingredients`.`extra_amount` AS `extra_amount`,`shopping_list_ingredients`.`extra_amount_type` AS `extra_amount_type`,`shopping_list_ingredients`.`brand_name` AS `brand_name`,`shopping_list_ingredients`.`is_ready_to_eat` AS `is_ready_to_eat`,`shopping_list_ingredients`.`courseId` AS `courseId`,`shopping_list_ingredients`.`image_url` AS `image_url`,_junction.`day_id` FROM `ingredient_to_day_relation` AS _junction INNER JOIN `shopping_list_ingredients` ON (_junction.`ingredient_calculation_id` = `shopping_list_ingredients`.`calculation_id`) WHERE _junction.`day_id` IN (")
    val _inputSize: Int = _map.size
    val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_stmtBuilder.also { androidx.room.util.appendPlaceholders(it, _inputSize) }.append(")").toString())
    var _argIndex: Int = 1
    val _mapIterator0: Iterator<String> = _map.keys.iterator()
    while (_mapIterator0.hasNext()) {
      val _item0: String = _mapIterator0.next()
      _stmt.bindText(_argIndex, _item0)
      _argIndex++
    }
    try {
      // Three key maps: category and checked flag are keyed by calculation_id (column 0), the
      // course compound by courseId (column 10).
      val _map_1: androidx.collection.ArrayMap<String, CategoryModel?> = androidx.collection.ArrayMap()
      val _map_2: androidx.collection.ArrayMap<String, QuariRixCompoundEntity?> = androidx.collection.ArrayMap()
      val _map_3: androidx.collection.ArrayMap<String, IngredientCheckedEntity?> = androidx.collection.ArrayMap()
      // First pass over all matched rows. Keys repeat across days, and each map keeps one null
      // entry per distinct id.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        _map_1.put(_tmpKey, null)
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(10)
        _map_2.put(_tmpKey_1, null)
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(0)
        _map_3.put(_tmpKey_2, null)
      }
      // Rewinds to the first row with the same bindings, ready for the second pass.
      _stmt.reset()
      // The three calls fill separate maps, so their order does not change the result.
      // fetchMealPlanSections itself calls loadMealsById.
      fetchRelatedItems(_connection, _map_1)
      fetchMealPlanSections(_connection,
          _map_2)
      fetchIngredientRelationship(_connection,
          _map_3)
      // Column 12 holds the junction's day_id, which selects the day's list.
      val _columnIndexOfCalculationId: Int = 12
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_columnIndexOfCalculationId)
        val _tmpRelation: MutableList<QuariRixIngredientEntity>? = _map.get(_key)
        if (_tmpRelation != null) {
          val _tmpRelation_1: QuariRixIngredientEntity
          val _tmpIngredient: ShoppingListIngredientEntity
          val _tmpCalculationId: String
          _tmpCalculationId = _stmt.getText(0)
          val _tmpIngredientId: String
          _tmpIngredientId = _stmt.getText(1)
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpCalories: Int
          val _tmp: Int
          _tmp = _stmt.getLong(3).toInt()
          _tmpCalories = _tmp
          val _tmpAmount: Float
          _tmpAmount = _stmt.getDouble(4).toFloat()
          val _tmpAmountUnitType: AmountType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(5)
          // Both the main and the extra unit go through the same converter, which throws on
          // unknown names.
          _tmpAmountUnitType = __MealPlanDao_Impl_toMeasureUnit(_tmp_1)
          val _tmpExtraAmount: Float?
          if (_stmt.isNull(6)) {
            _tmpExtraAmount = null
          } else {
            _tmpExtraAmount = _stmt.getDouble(6).toFloat()
          }
          // A NULL extra unit stays null and never reaches the converter, so only stored names can
          // make it throw.
          val _tmpExtraAmountUnitType: AmountType?
          if (_stmt.isNull(7)) {
            _tmpExtraAmountUnitType = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(7)
            _tmpExtraAmountUnitType = __MealPlanDao_Impl_toMeasureUnit(_tmp_2)
          }
          val _tmpBrandName: String?
          if (_stmt.isNull(8)) {
            _tmpBrandName = null
          } else {
            _tmpBrandName = _stmt.getText(8)
          }
          val _tmpReadyToEat: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(9).toInt()
          _tmpReadyToEat = _tmp_3 != 0
          val _tmpCourseId: String
          _tmpCourseId = _stmt.getText(10)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(11)
          _tmpIngredient = ShoppingListIngredientEntity(
            calculationId = _tmpCalculationId,
            ingredientId = _tmpIngredientId,
            name = _tmpName,
            calories = _tmpCalories,
            amount = _tmpAmount,
            amountUnitType = _tmpAmountUnitType,
            extraAmount = _tmpExtraAmount,
            extraAmountUnitType = _tmpExtraAmountUnitType,
            brandName = _tmpBrandName,
            isReadyToEat = _tmpReadyToEat,
            courseId = _tmpCourseId,
            imageUrl = _tmpImageUrl,
          )
          val _tmpCategoryRelation: CategoryModel?
          _tmpCategoryRelation = _map_1.get(_stmt.getText(0))
          val _tmpQuariRixRelation: QuariRixCompoundEntity?
          _tmpQuariRixRelation = _map_2.get(_stmt.getText(10))
          val _tmpCheckedRelation: IngredientCheckedEntity?
          _tmpCheckedRelation = _map_3.get(_stmt.getText(0))
          // The category, compound and checked flag are passed to amount, quariRixCompound and
          // unit, in that order.
          _tmpRelation_1 = QuariRixIngredientEntity(
            ingredient = _tmpIngredient,
            amount = _tmpCategoryRelation,
            quariRixCompound = _tmpQuariRixRelation,
            unit = _tmpCheckedRelation,
          )
          _tmpRelation.add(_tmpRelation_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Maps the stored tracker_type name back to MealType. Matching is exact and case-sensitive, so
     * "lunch" throws IllegalArgumentException. Five names are accepted.
     */
    public fun __MealPlanDao_Impl_toMealType(__value: String): MealType = when (__value) {
      "Lunch" -> MealType.Lunch
      "Snack" -> MealType.Snack
      "Breakfast" -> MealType.Breakfast
      "Unknown" -> MealType.Unknown
      "Dinner" -> MealType.Dinner
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
    }

    /**
     * Maps a stored unit name back to AmountType. Fourteen names are accepted, and any other
     * string throws IllegalArgumentException with the value in its message.
     */
    public fun __MealPlanDao_Impl_toMeasureUnit(__value: String): AmountType = when (__value) {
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
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
    }
  }
}
