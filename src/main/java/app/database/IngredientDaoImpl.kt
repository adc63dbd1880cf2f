/*
 * Stores ingredients and their links to days, favorites and categories in SQLite through Room.
 * Each suspend DAO method passes a connection block to performSuspending, which runs it as a write
 * inside a transaction, or as a read-only step outside one for getMealPlanCourses. Write blocks
 * delegate to prepared-statement adapters whose bind methods fill positional placeholders from
 * entity fields. Enums are converted to their names with amountTypeToString and
 * ingredientKindToString, and booleans to 1 or 0. toAmountType and toIngredientKind turn stored
 * names back into enums.
 */
package app.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.dao.DaoCallback
import app.storage.DbActionLambda
import app.storage.DeleteByKeyFunction
import learn.dao.LessonChangingDataQuery
import app.ingredients.model.Ingredient
import app.ingredients.model.Ingredient.IngredientKind
import app.meal.ids.ExerciseRelation
import app.meal.ids.IngredientCategoryRelation
import app.meal.ids.IngredientFavoriteRelation
import nutrition.AmountType

/**
 * __db is the only external state. The adapters below are built once per instance and shared by
 * every DAO call, so their SQL text is fixed for the object's lifetime.
 */
class IngredientDaoImpl(
  private val __db: RoomDatabase,
) : FavoriteMealsQueries {
  /**
   * Writes all 13 ingredient columns. With INSERT OR REPLACE, a row that conflicts on a unique
   * constraint is deleted and replaced instead of making the insert fail.
   */
  val insertIngredientAdapter: EntityInsertAdapter<Ingredient> = object :
      EntityInsertAdapter<Ingredient>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ingredients` (`calculation_id`,`ingredient_id`,`name`,`calories`,`amount`,`amount_type`,`extra_amount`,`extra_amount_type`,`brand_name`,`is_ready_to_eat`,`type`,`courseId`,`image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binding order must match the column list: index 1 is calculation_id through index 13
    // image_url. Shifting one index silently writes values into the wrong columns.
    public override fun bind(statement: SQLiteStatement, entity: Ingredient) {
      statement.bindText(1, entity.calculationId)
      statement.bindText(2, entity.ingredientId)
      statement.bindText(3, entity.name)
      statement.bindLong(4, entity.calories.toLong())
      // amount is widened to Double because SQLite binds reals only as 64-bit doubles.
      statement.bindDouble(5, entity.amount.toDouble())
      statement.bindText(6, amountTypeToString(entity.amountType))
      // Nullable fields bind an explicit SQL NULL, because bindText and bindDouble take non-null
      // values.
      val _tmpExtraAmount: Float? = entity.extraAmount
      if (_tmpExtraAmount == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpExtraAmount.toDouble())
      }
      val _tmpExtraAmountType: AmountType? = entity.extraAmountType
      if (_tmpExtraAmountType == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, amountTypeToString(_tmpExtraAmountType))
      }
      val _tmpBrandName: String? = entity.brandName
      if (_tmpBrandName == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpBrandName)
      }
      // SQLite has no boolean type, so true is stored as 1 and false as 0.
      val _tmp: Int = if (entity.isReadyToEat) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      // The kind is stored by enum name, for example "Essential", which toIngredientKind turns
      // back into the enum.
      statement.bindText(11, ingredientKindToString(entity.type))
      statement.bindText(12, entity.courseId)
      statement.bindText(13, entity.imageUrl)
    }
  }

  val favoriteInsertAdapter: EntityInsertAdapter<IngredientFavoriteRelation> =
      FavoriteRelationInsertAdapter()

  /**
   * Adds links in ingredient_to_day_relation through DayRelationInsertAdapter.
   */
  val exerciseRelationInsertAdapter: EntityInsertAdapter<ExerciseRelation> =
      DayRelationInsertAdapter()

  val insertCategoryAdapter: EntityInsertAdapter<IngredientCategoryRelation> =
      CategoryRelationInsertAdapter()

  /**
   * Binds the same 13 values as the insert, plus a 14th for the WHERE clause. UPDATE OR REPLACE
   * deletes any other row that would collide on a unique constraint instead of aborting the
   * update.
   */
  val updateIngredientAdapter: EntityDeleteOrUpdateAdapter<Ingredient> = object :
      EntityDeleteOrUpdateAdapter<Ingredient>() {
    public override fun createQuery(): String =
        "UPDATE OR REPLACE `ingredients` SET `calculation_id` = ?,`ingredient_id` = ?,`name` = ?,`calories` = ?,`amount` = ?,`amount_type` = ?,`extra_amount` = ?,`extra_amount_type` = ?,`brand_name` = ?,`is_ready_to_eat` = ?,`type` = ?,`courseId` = ?,`image_url` = ? WHERE `calculation_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: Ingredient) {
      statement.bindText(1, entity.calculationId)
      statement.bindText(2, entity.ingredientId)
      statement.bindText(3, entity.name)
      statement.bindLong(4, entity.calories.toLong())
      statement.bindDouble(5, entity.amount.toDouble())
      statement.bindText(6, amountTypeToString(entity.amountType))
      val _tmpExtraAmount: Float? = entity.extraAmount
      if (_tmpExtraAmount == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpExtraAmount.toDouble())
      }
      val _tmpExtraAmountType: AmountType? = entity.extraAmountType
      if (_tmpExtraAmountType == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, amountTypeToString(_tmpExtraAmountType))
      }
      val _tmpBrandName: String? = entity.brandName
      if (_tmpBrandName == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpBrandName)
      }
      val _tmp: Int = if (entity.isReadyToEat) 1 else 0
      statement.bindLong(10, _tmp.toLong())
      statement.bindText(11, ingredientKindToString(entity.type))
      statement.bindText(12, entity.courseId)
      statement.bindText(13, entity.imageUrl)
      // calculationId fills both index 1 and the WHERE key, so this update always sets
      // calculation_id to its current value and can never change it.
      statement.bindText(14, entity.calculationId)
    }
  }

  /**
   * Room upsert: it tries the plain INSERT first and, when that fails on a unique-constraint
   * conflict, runs the UPDATE for the same entity. The INSERT has no OR clause because OR REPLACE
   * or IGNORE would hide the conflict that the fallback relies on.
   */
  val __upsertAdapterOfIngredientEntity: EntityUpsertAdapter<Ingredient> =
      EntityUpsertAdapter<Ingredient>(
      object : EntityInsertAdapter<Ingredient>() {
        public override fun createQuery(): String =
            "INSERT INTO `ingredients` (`calculation_id`,`ingredient_id`,`name`,`calories`,`amount`,`amount_type`,`extra_amount`,`extra_amount_type`,`brand_name`,`is_ready_to_eat`,`type`,`courseId`,`image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: Ingredient) {
          statement.bindText(1, entity.calculationId)
          statement.bindText(2, entity.ingredientId)
          statement.bindText(3, entity.name)
          statement.bindLong(4, entity.calories.toLong())
          statement.bindDouble(5, entity.amount.toDouble())
          statement.bindText(6, amountTypeToString(entity.amountType))
          val _tmpExtraAmount: Float? = entity.extraAmount
          if (_tmpExtraAmount == null) {
            statement.bindNull(7)
          } else {
            statement.bindDouble(7, _tmpExtraAmount.toDouble())
          }
          val _tmpExtraAmountType: AmountType? = entity.extraAmountType
          if (_tmpExtraAmountType == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, amountTypeToString(_tmpExtraAmountType))
          }
          val _tmpBrandName: String? = entity.brandName
          if (_tmpBrandName == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpBrandName)
          }
          val _tmp: Int = if (entity.isReadyToEat) 1 else 0
          statement.bindLong(10, _tmp.toLong())
          statement.bindText(11, ingredientKindToString(entity.type))
          statement.bindText(12, entity.courseId)
          statement.bindText(13, entity.imageUrl)
        }
      },
      object : EntityDeleteOrUpdateAdapter<Ingredient>() {
        // This plain UPDATE has no OR clause, so a collision on another unique column aborts it
        // rather than deleting the other row.
        public override fun createQuery(): String =
            "UPDATE `ingredients` SET `calculation_id` = ?,`ingredient_id` = ?,`name` = ?,`calories` = ?,`amount` = ?,`amount_type` = ?,`extra_amount` = ?,`extra_amount_type` = ?,`brand_name` = ?,`is_ready_to_eat` = ?,`type` = ?,`courseId` = ?,`image_url` = ? WHERE `calculation_id` = ?"

        public override fun bind(statement: SQLiteStatement, entity: Ingredient) {
          statement.bindText(1, entity.calculationId)
          statement.bindText(2, entity.ingredientId)
          statement.bindText(3, entity.name)
          statement.bindLong(4, entity.calories.toLong())
          statement.bindDouble(5, entity.amount.toDouble())
          statement.bindText(6, amountTypeToString(entity.amountType))
          val _tmpExtraAmount: Float? = entity.extraAmount
          if (_tmpExtraAmount == null) {
            statement.bindNull(7)
          } else {
            statement.bindDouble(7, _tmpExtraAmount.toDouble())
          }
          val _tmpExtraAmountType: AmountType? = entity.extraAmountType
          if (_tmpExtraAmountType == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, amountTypeToString(_tmpExtraAmountType))
          }
          val _tmpBrandName: String? = entity.brandName
          if (_tmpBrandName == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpBrandName)
          }
          val _tmp: Int = if (entity.isReadyToEat) 1 else 0
          statement.bindLong(10, _tmp.toLong())
          statement.bindText(11, ingredientKindToString(entity.type))
          statement.bindText(12, entity.courseId)
          statement.bindText(13, entity.imageUrl)
          statement.bindText(14, entity.calculationId)
        }
      },
  )

  override suspend fun getMealPlanDays() {
    // The arguments false and true mean not read-only and wrapped in a transaction, so an
    // exception thrown by the block rolls back every statement it ran.
    performSuspending(__db, false, true, DbActionLambda(2))
  }

  override suspend fun insertMealPlanDay(relation: ExerciseRelation) {
    // Inserts a single relation through the OR REPLACE day adapter inside a write transaction.
    performSuspending(__db, false, true) { _connection ->
      exerciseRelationInsertAdapter.insert(_connection, relation)
    }
  }

  override suspend fun getMealPlanByDate(date: String) {
    // Runs the block built from date and mode 1 as a transactional write; nothing is returned to
    // the caller.
    performSuspending(__db, false, true, DeleteByKeyFunction(date, 1))
  }

  override suspend fun deleteMealPlanDay(date: String) {
    performSuspending(__db, false, true, LessonChangingDataQuery(date, 1))
  }

  // Read-only query, run outside a transaction.
  override suspend fun getMealPlanCourses(mealId: String): Ingredient? = performSuspending(
    __db,
    true,
    false,
    DaoCallback(5, mealId, this),
  ) as Ingredient?

  override suspend fun insertMealPlanCourse(relation: IngredientFavoriteRelation) {
    // Because the favorite adapter uses OR IGNORE, inserting a duplicate relation leaves the
    // stored row unchanged and raises no error.
    performSuspending(__db, false, true) { _connection ->
      favoriteInsertAdapter.insert(_connection, relation)
    }
  }

  override suspend fun insertMealPlanCourses(items: ArrayList<Ingredient>) {
    // The list overload steps the same prepared statement once per item. Since all items share one
    // transaction, a failure on any item rolls back the earlier ones, and an empty list writes
    // nothing.
    performSuspending(__db, false, true) { _connection ->
      insertIngredientAdapter.insert(_connection, items)
    }
  }

  override suspend fun insertMealPlanCourseDetails(ingredient: Ingredient) {
    // Uses the same OR REPLACE statement as the list insert, for one ingredient.
    performSuspending(__db, false, true) { _connection ->
      insertIngredientAdapter.insert(_connection, ingredient)
    }
  }

  override suspend fun insertMealPlanMeal(relation: IngredientCategoryRelation) {
    performSuspending(__db, false, true) { _connection ->
      insertCategoryAdapter.insert(_connection, relation)
    }
  }

  override suspend fun updateMealPlanCourseDetails(ingredient: Ingredient) {
    // handle returns the number of changed rows, which is dropped here. Updating an ingredient
    // whose calculation_id matches no row therefore completes with nothing written.
    performSuspending(__db, false, true) { _connection ->
      updateIngredientAdapter.handle(_connection, ingredient)
    }
  }

  /**
   * Reverses amountTypeToString by exact, case-sensitive name. For example, "TableSpoon" gives
   * AmountType.TableSpoon, while "tablespoon" throws IllegalArgumentException.
   */
  public fun toAmountType(`value`: String): AmountType = when (`value`) {
    "Unknown" -> AmountType.Unknown
    "Weight" -> AmountType.Weight
    "Volume" -> AmountType.Volume
    "Energy" -> AmountType.Energy
    "Length" -> AmountType.Length
    "Duration" -> AmountType.Duration
    "Quantity" -> AmountType.Quantity
    "IntegerQuantity" -> AmountType.IntegerQuantity
    "Bar" -> AmountType.Bar
    "Cup" -> AmountType.Cup
    "Spoon" -> AmountType.Spoon
    "TableSpoon" -> AmountType.TableSpoon
    "Portion" -> AmountType.Portion
    "Slices" -> AmountType.Slices
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
  }

  /**
   * Same exact-name matching as toAmountType. A stored value outside the three names, including an
   * empty string, throws IllegalArgumentException.
   */
  public fun toIngredientKind(`value`: String): IngredientKind = when (`value`) {
    "Taste" -> IngredientKind.Taste
    "Essential" -> IngredientKind.Essential
    "Unknown" -> IngredientKind.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
  }

  /**
   * The when has no else branch, so a new AmountType constant stops this from compiling until its
   * name is added here. The name must also be added to toAmountType, or stored rows with it will
   * fail to convert back.
   */
  public fun amountTypeToString(`value`: AmountType): String = when (`value`) {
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
   * Exhaustive over IngredientKind like amountTypeToString, so the stored names stay in step with
   * toIngredientKind only if both are edited together.
   */
  public fun ingredientKindToString(`value`: IngredientKind): String = when (`value`) {
    IngredientKind.Unknown -> "Unknown"
    IngredientKind.Essential -> "Essential"
    IngredientKind.Taste -> "Taste"
  }
}
