/*
 * Stores and reads favorite meal courses in a Room database. Each write method with a body here
 * opens a write transaction on the shared RoomDatabase and runs either a fixed SQL statement or
 * one of the five adapters built in init. observeFavorites builds a nested result inside one
 * transaction: it collects ids from meals, loadFavoriteMealCourses joins courses to those ids, and
 * that method calls loadIngredients (which calls loadCategories) and loadLabels to attach
 * children. Each load method fills a caller-supplied map in place, keyed by parent id, so each
 * child query runs once per batch of keys rather than once per row. Enum columns hold constant
 * names: amountUnitToString writes them, and the companion parse functions read them back and
 * throw on unknown text.
 */
package app.database

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.compound.IngredientCompoundEntity
import app.meal.ids.CourseEatingGroupRelation
import app.meal.ids.EatingGroupRelation
import nutrition.AmountType
import app.ingredients.model.CategoryModel
import app.ingredients.model.FavoriteQuariRixEntity
import app.ingredients.model.FavoriteMealsKey
import app.ingredients.model.Ingredient
import app.ingredients.model.Ingredient.IngredientKind
import app.ingredients.model.Meal.MealType
import app.json.adapters.StringListUtils
import app.meal.db.MealLabelEntity
import app.mealplan.model.MealDetails
import com.veltelio.uniwell.data.api.models.mealplan.FavoriteQuariRixApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoriteQuariRixDetailsApiModel
import kotlinx.coroutines.flow.Flow

/**
 * Implements FavoriteMealsDao over one RoomDatabase. Writes run in write transactions through
 * performSuspending or performBlocking, and observe methods return Flows that re-query when any
 * listed table changes.
 */
public class FavoriteQuariRixDaoImpl(
  private val __db: RoomDatabase,
) : FavoriteMealsDao {
  /**
   * Adds a bare id row to favorites_meal_content_group. Because of OR IGNORE, inserting an id that
   * already exists changes nothing and does not throw.
   */
  val favoritesContentGroupInsertAdapter: EntityInsertAdapter<FavoriteMealsKey>

  /**
   * Writes full course rows into favorite_meal_course and is used by insertQuariRix. Its bind
   * order must match the column list in its createQuery.
   */
  val favoriteQuariRixInsertAdapter: EntityInsertAdapter<FavoriteQuariRixEntity>

  /**
   * Links an eating group to a favorite group. A pair that already exists is ignored.
   */
  internal val eatingGroupRelationInsertAdapter: EntityInsertAdapter<EatingGroupRelation>

  /**
   * Writes the course-to-eating-group links that loadFavoriteMealCourses later joins on, so a
   * course without such a link never appears in observeFavorites.
   */
  private val courseEatingGroupInsertAdapter: EntityInsertAdapter<CourseEatingGroupRelation>

  /**
   * Rewrites every column of an existing course row, keyed by id, and is used by updateQuariRix.
   */
  internal val favoriteQuariRixUpdateAdapter: EntityDeleteOrUpdateAdapter<FavoriteQuariRixEntity>

  /**
   * Builds each adapter once per DAO instance. Every bind below fills placeholders by 1-based
   * position, so adding a column means editing the SQL text and the bind calls of both the insert
   * adapter and the update adapter together.
   */
  init {
    this.favoritesContentGroupInsertAdapter = object : EntityInsertAdapter<FavoriteMealsKey>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorites_meal_content_group` (`id`) VALUES (?)"

      // The single placeholder receives the key's id.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteMealsKey) {
        statement.bindText(1, entity.id)
      }
    }
    this.favoriteQuariRixInsertAdapter = object :
        EntityInsertAdapter<FavoriteQuariRixEntity>() {
      // OR IGNORE leaves an existing row with the same key untouched. Re-inserting a course does
      // not overwrite its fields, so use updateQuariRix for changes.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_meal_course` (`id`,`name`,`image_url`,`calories_amount`,`calories_amount_type`,`cooking_time`,`proteins_amount`,`proteins_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`preparation_steps`,`favorite`,`eating_time`,`user_rating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 16 follow the column list in createQuery exactly. Nullable fields become
      // SQL NULL instead of text, and amount types are written as constant names so that
      // parseAmountUnit can read them back.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteQuariRixEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        statement.bindFloat(4, entity.caloriesAmount)
        // Stores the enum as its name, for example AmountType.Weight becomes "Weight". The four
        // readers in this class turn that text back with parseAmountUnit, which throws on anything
        // else.
        statement.bindText(5, amountUnitToString(entity.caloriesAmountType))
        statement.bindLong(6, entity.cookingTime.toLong())
        statement.bindFloat(7, entity.proteinsAmount)
        statement.bindText(8, amountUnitToString(entity.proteinsAmountType))
        statement.bindFloat(9, entity.carbsAmount)
        statement.bindText(10, amountUnitToString(entity.carbsAmountType))
        statement.bindFloat(11, entity.fatsAmount)
        statement.bindText(12, amountUnitToString(entity.fatsAmountType))
        // The list of steps is packed into a single text column. Readers unpack it with
        // StringListUtils.splitToStringList, and a null join result is stored as NULL.
        val _tmpPreparationSteps: String? = StringListUtils.joinWithSeparator(entity.preparationSteps)
        if (_tmpPreparationSteps == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPreparationSteps)
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Readers treat any nonzero
        // value as true.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmpEatingTime: String? = entity.eatingTime
        if (_tmpEatingTime == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpEatingTime)
        }
        // A missing rating is stored as NULL, which keeps it distinct from a rating of 0.
        val _tmpUserRating: Int? = entity.userRating
        if (_tmpUserRating == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpUserRating.toLong())
        }
      }
    }
    this.eatingGroupRelationInsertAdapter = object : EntityInsertAdapter<EatingGroupRelation>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_eating_group_to_favorite_group_relation` (`eating_group_id`,`favorite_group_id`) VALUES (?,?)"

      // The eating group id goes into column 1 and the favorite group id into column 2, matching
      // the column order in the SQL.
      protected override fun bind(statement: SQLiteStatement, entity: EatingGroupRelation) {
        statement.bindText(1, entity.eatingGroupId)
        statement.bindText(2, entity.favoriteGroupId)
      }
    }
    this.courseEatingGroupInsertAdapter = object :
        EntityInsertAdapter<CourseEatingGroupRelation>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_meal_course_to_eating_group_relation` (`course_id`,`eating_group_id`) VALUES (?,?)"

      // The course id goes into column 1 and the eating group id into column 2.
      protected override fun bind(statement: SQLiteStatement, entity: CourseEatingGroupRelation) {
        statement.bindText(1, entity.courseId)
        statement.bindText(2, entity.eatingGroupId)
      }
    }
    this.favoriteQuariRixUpdateAdapter = object :
        EntityDeleteOrUpdateAdapter<FavoriteQuariRixEntity>() {
      // Sets id to the same value that the WHERE clause matches, so the row keeps its key. If no
      // row has that id, nothing is changed and no row is inserted.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `favorite_meal_course` SET `id` = ?,`name` = ?,`image_url` = ?,`calories_amount` = ?,`calories_amount_type` = ?,`cooking_time` = ?,`proteins_amount` = ?,`proteins_amount_type` = ?,`carbs_amount` = ?,`carbs_amount_type` = ?,`fats_amount` = ?,`fats_amount_type` = ?,`preparation_steps` = ?,`favorite` = ?,`eating_time` = ?,`user_rating` = ? WHERE `id` = ?"

      // Positions 1 to 16 bind the same way as in the insert adapter, and position 17 is the WHERE
      // key.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteQuariRixEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        statement.bindFloat(4, entity.caloriesAmount)
        statement.bindText(5, amountUnitToString(entity.caloriesAmountType))
        statement.bindLong(6, entity.cookingTime.toLong())
        statement.bindFloat(7, entity.proteinsAmount)
        statement.bindText(8, amountUnitToString(entity.proteinsAmountType))
        statement.bindFloat(9, entity.carbsAmount)
        statement.bindText(10, amountUnitToString(entity.carbsAmountType))
        statement.bindFloat(11, entity.fatsAmount)
        statement.bindText(12, amountUnitToString(entity.fatsAmountType))
        val _tmpPreparationSteps: String? = StringListUtils.joinWithSeparator(entity.preparationSteps)
        if (_tmpPreparationSteps == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPreparationSteps)
        }
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmpEatingTime: String? = entity.eatingTime
        if (_tmpEatingTime == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpEatingTime)
        }
        val _tmpUserRating: Int? = entity.userRating
        if (_tmpUserRating == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpUserRating.toLong())
        }
        // The 17th placeholder selects the row to update. It always holds the entity's own id, so
        // this adapter cannot move a course to a different key.
        statement.bindText(17, entity.id)
      }
    }
  }

  /**
   * Emits the list of favorite courses with their ingredients and labels, and emits it again
   * whenever any of the ten listed tables changes. The whole read runs in one transaction, so
   * parent and child queries see the same data.
   */
  public override fun observeFavorites(): Flow<List<MealDetails>> {
    return createFlow(
      db = __db,
      inTransaction = true,
      tableNames = arrayOf(
        "ingredient_to_category_relation",
        "categories",
        "ingredient_to_favorite_meal_course_relation",
        "ingredients",
        "favorite_to_meal_label",
        "meal_label",
        "favorite_meal_course_to_eating_group_relation",
        "favorite_meal_course",
        "meals",
        "favorite_eating_group_to_favorite_group_relation"
      ),
    ) { connection ->
      val _stmt: SQLiteStatement =
          connection.prepare("SELECT m.id FROM meals AS m WHERE m.favorite = 1 AND m.type = 'Favorites'")
      try {
        // ArrayMap does not keep insertion order, so this separate list records the ids in the
        // order the query returned them, and the result is assembled in that order.
        val _groupIds: MutableList<String> = mutableListOf<String>()
        val _collectionCourses: ArrayMap<String, MutableList<MealDetails>> = ArrayMap<String, MutableList<MealDetails>>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(0)
          // An id returned twice is registered only once. Its courses are therefore not added
          // twice.
          if (!_collectionCourses.containsKey(_tmpKey)) {
            _collectionCourses.put(_tmpKey, mutableListOf<MealDetails>())
            _groupIds.add(_tmpKey)
          }
        }
        // Fills each id's list in place. Each meals id is matched against eating_group_id in the
        // course-to-eating-group links.
        this@FavoriteQuariRixDaoImpl.loadFavoriteMealCourses(connection, _collectionCourses)
        val _result: MutableList<MealDetails> = mutableListOf<MealDetails>()
        // Concatenates the lists group by group. For example, ids [a, b] with courses [x] and [y,
        // z] give [x, y, z], and an id with no linked courses adds nothing.
        for (_groupId: String in _groupIds) {
          _result.addAll(_collectionCourses.getValue(_groupId))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a parse function throws part-way
        // through a row.
        _stmt.close()
      }
    }
  }

  /**
   * Sets the flag on the course whose id matches. An unknown id changes no row and raises no
   * error.
   */
  public override suspend fun updateFavorite(mealId: String, favorite: Boolean): Unit {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement =
          _connection.prepare("UPDATE favorite_meal_course SET favorite = ? WHERE id = ?")
      try {
        var _argIndex: Int = 1
        // The boolean is converted to the same 1/0 encoding that the adapters use.
        val _tmp: Int = if (favorite) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, mealId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds one course-to-eating-group link in its own write transaction. A duplicate pair is
   * ignored.
   */
  public override suspend fun insertFavoriteEatingGroup(relation: CourseEatingGroupRelation): Unit {
    performSuspending(__db, false, true) { _connection ->
      courseEatingGroupInsertAdapter.insert(_connection, relation)
    }
  }

  /**
   * Forwards to the interface's own body through super.
   */
  public override suspend fun insertFavoriteQuariRix(model: FavoriteQuariRixApiModel):
      Unit = super.insertFavoriteQuariRix(model)

  /**
   * Emits the single course with this id, or null while it does not exist, and emits again when
   * any listed table changes. Only favorite_meal_course is actually read here.
   */
  public override fun observeFavoriteCourse(favoriteId: String): Flow<FavoriteQuariRixEntity?> {
    val _sql: String = "SELECT * FROM favorite_meal_course" +
        "                WHERE id = ?" +
        " LIMIT 1"
    return createFlow(
      db = __db,
      inTransaction = true,
      tableNames = arrayOf(
        "ingredient_to_category_relation",
        "categories",
        "ingredient_to_favorite_meal_course_relation",
        "ingredients",
        "favorite_to_meal_label",
        "meal_label",
        "favorite_meal_course"
      ),
    ) { connection ->
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      // The lookups below resolve columns by name because the query uses SELECT *, so the table's
      // physical column order does not matter. A missing column throws at the first emission.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, favoriteId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfCaloriesAmount: Int = getColumnIndexOrThrow(_stmt, "calories_amount")
        val _columnIndexOfCaloriesAmountType: Int = getColumnIndexOrThrow(_stmt,
            "calories_amount_type")
        val _columnIndexOfCookingTime: Int = getColumnIndexOrThrow(_stmt, "cooking_time")
        val _columnIndexOfProteinsAmount: Int = getColumnIndexOrThrow(_stmt, "proteins_amount")
        val _columnIndexOfProteinsAmountType: Int = getColumnIndexOrThrow(_stmt,
            "proteins_amount_type")
        val _columnIndexOfCarbsAmount: Int = getColumnIndexOrThrow(_stmt, "carbs_amount")
        val _columnIndexOfCarbsAmountType: Int = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
        val _columnIndexOfFatsAmount: Int = getColumnIndexOrThrow(_stmt, "fats_amount")
        val _columnIndexOfFatsAmountType: Int = getColumnIndexOrThrow(_stmt, "fats_amount_type")
        val _columnIndexOfPreparationSteps: Int = getColumnIndexOrThrow(_stmt, "preparation_steps")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfEatingTime: Int = getColumnIndexOrThrow(_stmt, "eating_time")
        val _columnIndexOfUserRating: Int = getColumnIndexOrThrow(_stmt, "user_rating")
        // Because of LIMIT 1, at most one row is read.
        val _result: FavoriteQuariRixEntity?
        if (_stmt.step()) {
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
          val _tmpCaloriesAmount: Float
          // SQLite returns REAL values as double, and they are narrowed to the entity's Float
          // field.
          _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
          val _tmpCaloriesAmountType: AmountType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
          // Unknown unit text throws IllegalArgumentException, which fails this emission of the
          // Flow.
          _tmpCaloriesAmountType = parseAmountUnit(_tmp)
          val _tmpCookingTime: Int
          _tmpCookingTime = _stmt.getLong(_columnIndexOfCookingTime).toInt()
          val _tmpProteinsAmount: Float
          _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
          val _tmpProteinsAmountType: AmountType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfProteinsAmountType)
          _tmpProteinsAmountType = parseAmountUnit(_tmp_1)
          val _tmpCarbsAmount: Float
          _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
          val _tmpCarbsAmountType: AmountType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfCarbsAmountType)
          _tmpCarbsAmountType = parseAmountUnit(_tmp_2)
          val _tmpFatsAmount: Float
          _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
          val _tmpFatsAmountType: AmountType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFatsAmountType)
          _tmpFatsAmountType = parseAmountUnit(_tmp_3)
          val _tmpPreparationSteps: List<String>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPreparationSteps)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPreparationSteps)
          }
          // A NULL column is passed in as null and still yields a non-null list for the entity.
          _tmpPreparationSteps = StringListUtils.splitToStringList(_tmp_4)
          val _tmpIsFavorite: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any nonzero stored value counts as favorite.
          _tmpIsFavorite = _tmp_5 != 0
          val _tmpEatingTime: String?
          if (_stmt.isNull(_columnIndexOfEatingTime)) {
            _tmpEatingTime = null
          } else {
            _tmpEatingTime = _stmt.getText(_columnIndexOfEatingTime)
          }
          val _tmpUserRating: Int?
          if (_stmt.isNull(_columnIndexOfUserRating)) {
            _tmpUserRating = null
          } else {
            _tmpUserRating = _stmt.getLong(_columnIndexOfUserRating).toInt()
          }
          _result = FavoriteQuariRixEntity(
            id = _tmpId,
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
            preparationSteps = _tmpPreparationSteps,
            isFavorite = _tmpIsFavorite,
            eatingTime = _tmpEatingTime,
            userRating = _tmpUserRating,
          )
        } else {
          // No row has this id, so the Flow emits null instead of throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Forwards to the interface's own body through super.
   */
  public override suspend fun insertFavoriteQuariRixDetails(model: FavoriteQuariRixDetailsApiModel):
      Unit = super.insertFavoriteQuariRixDetails(model)

  /**
   * Adds one id to favorites_meal_content_group in a write transaction. An existing id is left as
   * it is.
   */
  public override suspend fun insertQuariRixRelation(key: FavoriteMealsKey): Unit {
    performSuspending(__db, false, true) { _connection ->
      favoritesContentGroupInsertAdapter.insert(_connection, key)
    }
  }

  /**
   * Adds one eating-group-to-favorite-group link. A pair that already exists is ignored.
   */
  public override suspend fun insertFavoriteGroup(relation: EatingGroupRelation): Unit {
    performSuspending(__db, false, true) { _connection ->
      eatingGroupRelationInsertAdapter.insert(_connection, relation)
    }
  }

  /**
   * Empties only the eating-group-to-favorite-group link table. Course rows and
   * course-to-eating-group links are not touched by this statement.
   */
  public override suspend fun deleteAllFavoriteRelations(): Unit {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement =
          _connection.prepare("DELETE FROM favorite_eating_group_to_favorite_group_relation")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only the favorite_meal_course row with this id. This statement touches no relation
   * table, and an unknown id deletes nothing.
   */
  public override suspend fun deleteFavoriteQuariRix(id: String): Unit {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM favorite_meal_course WHERE id = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the other writes, this method is not suspend. performBlocking runs the update on the
   * calling thread inside a write transaction and returns when it finishes.
   */
  public override fun updateUserRating(rating: Int, courseId: String) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement =
          _connection.prepare("UPDATE favorite_meal_course SET user_rating = ? WHERE id = ?")
      try {
        var _argIndex: Int = 1
        // The rating is bound as an integer. This path cannot write NULL, so a rating set here can
        // only be replaced later, through updateQuariRix or another updateUserRating call.
        _stmt.bindLong(_argIndex, rating.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, courseId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports. When OR IGNORE skips an existing id, Room's
   * adapter reports -1 instead of a row id.
   */
  public override suspend fun insertQuariRix(course: FavoriteQuariRixEntity):
      Long = performSuspending(__db, false, true) { _connection ->
      favoriteQuariRixInsertAdapter.insertAndReturnId(_connection, course)
      }

  /**
   * Rewrites the matching row through the update adapter. The affected-row count that handle
   * returns is discarded, so callers cannot tell whether a row existed.
   */
  public override suspend fun updateQuariRix(course: FavoriteQuariRixEntity): Unit {
    performSuspending(__db, false, true) { _connection ->
      favoriteQuariRixUpdateAdapter.handle(_connection, course)
    }
  }

  /**
   * Keys are ingredient calculation ids and values start as null. Each value is replaced with the
   * category found through ingredient_to_category_relation, and keys with no category stay null.
   */
  internal fun loadCategories(_connection: SQLiteConnection, _map: MutableMap<String,
      CategoryModel?>) {
    // With no keys there is nothing to look up, and an empty IN () list would not be valid SQL, so
    // the method returns early.
    if (_map.isEmpty()) return
    // Keeps each query within SQLite's default limit of 999 bound parameters. recursiveFetchMap
    // splits the keys into batches of at most 999 and runs this method on each batch, so 2500 keys
    // become batches of 999, 999 and 502.
    if (_map.size > 999) {
      recursiveFetchMap(_map, false) { _tmpMap ->
        loadCategories(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `categories`.`id` AS `id`,`categories`.`name` AS `name`,_junction.`ingredient_calculation_id` FROM `ingredient_to_category_relation` AS _junction INNER JOIN `categories` ON (_junction.`category_id` = `categories`.`id`) WHERE _junction.`ingredient_calculation_id` IN (")
    val _inputSize: Int = _map.size
    // Appends one ? per key, separated by commas, so the placeholder count always equals the
    // number of bound keys.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order. Order does not matter for an IN list.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.`ingredient_calculation_id`
      val _itemKeyIndex: Int = 2
      val _columnIndexOfCategoryId: Int = 0
      val _columnIndexOfCategoryName: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose key is not in the map are skipped.
        if (_tmpKey in _map) {
          val _item_1: CategoryModel?
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfCategoryName)
          _item_1 = CategoryModel(_tmpId, _tmpName)
          // If an ingredient has several category rows, each overwrites the previous one, so the
          // last row returned wins.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are eating group ids, and each list receives one MealDetails for every course linked to
   * that group. Ingredients and labels for all courses in the batch are loaded together before any
   * MealDetails is built.
   */
  internal fun loadFavoriteMealCourses(_connection: SQLiteConnection,
      _map: MutableMap<String, MutableList<MealDetails>>) {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      // The true flag is used for a list-valued map, as in the other list loaders here.
      recursiveFetchMap(_map, true) { _tmpMap ->
        loadFavoriteMealCourses(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `favorite_meal_course`.`id` AS `id`,`favorite_meal_course`.`name` AS `name`,`favorite_meal_course`.`image_url` AS `image_url`,`favorite_meal_course`.`calories_amount` AS `calories_amount`,`favorite_meal_course`.`calories_amount_type` AS `calories_amount_type`,`favorite_meal_course`.`cooking_time` AS `cooking_time`,`favorite_meal_course`.`proteins_amount` AS `proteins_amount`,`favorite_meal_course`.`proteins_amount_type` AS `proteins_amount_type`,`favorite_meal_course`.`carbs_amount` AS `carbs_amount`,`favorite_meal_course`.`carbs_amount_type` AS `carbs_amount_type`,`favorite_meal_course`.`fats_amount` AS `fats_amount`,`favorite_meal_course`.`fats_amount_type` AS `fats_amount_type`,`favorite_meal_course`.`preparation_steps` AS `preparation_steps`,`favorite_meal_course`.`favorite` AS `favorite`,`favorite_meal_course`.`eating_time` AS `eating_time`,`favorite_meal_course`.`user_rating` AS `user_rating`,_junction.`eating_group_id` FROM `favorite_meal_course_to_eating_group_relation` AS _junction INNER JOIN `favorite_meal_course` ON (_junction.`course_id` = `favorite_meal_course`.`id`) WHERE _junction.`eating_group_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.`eating_group_id`
      val _itemKeyIndex: Int = 16
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfImageUrl: Int = 2
      val _columnIndexOfCaloriesAmount: Int = 3
      val _columnIndexOfCaloriesAmountType: Int = 4
      val _columnIndexOfCookingTime: Int = 5
      val _columnIndexOfProteinsAmount: Int = 6
      val _columnIndexOfProteinsAmountType: Int = 7
      val _columnIndexOfCarbsAmount: Int = 8
      val _columnIndexOfCarbsAmountType: Int = 9
      val _columnIndexOfFatsAmount: Int = 10
      val _columnIndexOfFatsAmountType: Int = 11
      val _columnIndexOfPreparationSteps: Int = 12
      val _columnIndexOfIsFavorite: Int = 13
      val _columnIndexOfEatingTime: Int = 14
      val _columnIndexOfUserRating: Int = 15
      // Both maps are keyed by course id, not by group id, so a course linked to several groups is
      // loaded only once.
      val _collectionIngredients: ArrayMap<String, MutableList<IngredientCompoundEntity>> = ArrayMap<String, MutableList<IngredientCompoundEntity>>()
      val _collectionMealLabels: ArrayMap<String, MutableList<MealLabelEntity>> = ArrayMap<String, MutableList<MealLabelEntity>>()
      // The first pass only collects course ids so that the child loaders can run in one batch.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        // The empty branch means a course id is registered only the first time it appears.
        if (_collectionIngredients.containsKey(_tmpKey)) {
        } else {
          _collectionIngredients.put(_tmpKey, mutableListOf<IngredientCompoundEntity>())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        if (_collectionMealLabels.containsKey(_tmpKey_1)) {
        } else {
          _collectionMealLabels.put(_tmpKey_1, mutableListOf<MealLabelEntity>())
        }
      }
      // Rewinds the same statement so the rows can be read a second time. The key bindings stay in
      // place, so the query is not rebuilt.
      _stmt.reset()
      // Children must be filled before the second pass, because that pass attaches the lists by
      // reference as it builds each MealDetails.
      this@FavoriteQuariRixDaoImpl.loadIngredients(_connection,
          _collectionIngredients)
      this@FavoriteQuariRixDaoImpl.loadLabels(_connection, _collectionMealLabels)
      // The second pass builds MealDetails rows and appends each to the list of its group key.
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        // A group key that is not in the map is skipped.
        val _item_1: MutableList<MealDetails>? = _map[_tmpKey_2]
        if (_item_1 != null) {
          val _item_2: MealDetails
          val _tmpCourse: FavoriteQuariRixEntity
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
          val _tmpCaloriesAmount: Float
          // REAL values are narrowed from double to Float, as in the single-row readers.
          _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
          val _tmpCaloriesAmountType: AmountType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
          _tmpCaloriesAmountType = parseAmountUnit(_tmp)
          val _tmpCookingTime: Int
          _tmpCookingTime = _stmt.getLong(_columnIndexOfCookingTime).toInt()
          val _tmpProteinsAmount: Float
          _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
          val _tmpProteinsAmountType: AmountType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfProteinsAmountType)
          _tmpProteinsAmountType = parseAmountUnit(_tmp_1)
          val _tmpCarbsAmount: Float
          _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
          val _tmpCarbsAmountType: AmountType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfCarbsAmountType)
          _tmpCarbsAmountType = parseAmountUnit(_tmp_2)
          val _tmpFatsAmount: Float
          _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
          val _tmpFatsAmountType: AmountType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFatsAmountType)
          _tmpFatsAmountType = parseAmountUnit(_tmp_3)
          val _tmpPreparationSteps: List<String>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPreparationSteps)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPreparationSteps)
          }
          _tmpPreparationSteps = StringListUtils.splitToStringList(_tmp_4)
          val _tmpIsFavorite: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_5 != 0
          val _tmpEatingTime: String?
          if (_stmt.isNull(_columnIndexOfEatingTime)) {
            _tmpEatingTime = null
          } else {
            _tmpEatingTime = _stmt.getText(_columnIndexOfEatingTime)
          }
          val _tmpUserRating: Int?
          if (_stmt.isNull(_columnIndexOfUserRating)) {
            _tmpUserRating = null
          } else {
            _tmpUserRating = _stmt.getLong(_columnIndexOfUserRating).toInt()
          }
          _tmpCourse = FavoriteQuariRixEntity(
            id = _tmpId,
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
            preparationSteps = _tmpPreparationSteps,
            isFavorite = _tmpIsFavorite,
            eatingTime = _tmpEatingTime,
            userRating = _tmpUserRating,
          )
          // getValue cannot miss here, because the first pass registered every course id. A course
          // in two groups shares the same list instances in both of its MealDetails.
          val _tmpRelation: MutableList<IngredientCompoundEntity> = _collectionIngredients.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpRelation_1: MutableList<MealLabelEntity> = _collectionMealLabels.getValue(_stmt.getText(_columnIndexOfId))
          _item_2 = MealDetails(_tmpCourse, _tmpRelation, _tmpRelation_1)
          _item_1.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are course ids, matched against favorite_id in the ingredient link table. Each list gets
   * one IngredientCompoundEntity per linked ingredient, with its category attached.
   */
  fun loadIngredients(_connection: SQLiteConnection, _map: MutableMap<String,
      MutableList<IngredientCompoundEntity>>) {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchMap(_map, true) { _tmpMap ->
        loadIngredients(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `ingredients`.`calculation_id` AS `calculation_id`,`ingredients`.`ingredient_id` AS `ingredient_id`,`ingredients`.`name` AS `name`,`ingredients`.`calories` AS `calories`,`ingredients`.`amount` AS `amount`,`ingredients`.`amount_type` AS `amount_type`,`ingredients`.`extra_amount` AS `extra_amount`,`ingredients`.`extra_amount_type` AS `extra_amount_type`,`ingredients`.`brand_name` AS `brand_name`,`ingredients`.`is_ready_to_eat` AS `is_ready_to_eat`,`ingredients`.`type` AS `type`,`ingredients`.`courseId` AS `courseId`,`ingredients`.`image_url` AS `image_url`,_junction.`favorite_id` FROM `ingredient_to_favorite_meal_course_relation` AS _junction INNER JOIN `ingredients` ON (_junction.`ingredient_id` = `ingredients`.`calculation_id`) WHERE _junction.`favorite_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.`favorite_id`
      val _itemKeyIndex: Int = 13
      val _columnIndexOfCalculationId: Int = 0
      val _columnIndexOfIngredientId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfCalories: Int = 3
      val _columnIndexOfAmount: Int = 4
      val _columnIndexOfAmountType: Int = 5
      val _columnIndexOfExtraAmount: Int = 6
      val _columnIndexOfExtraAmountType: Int = 7
      val _columnIndexOfBrandName: Int = 8
      val _columnIndexOfIsReadyToEat: Int = 9
      val _columnIndexOfType: Int = 10
      val _columnIndexOfCourseId: Int = 11
      val _columnIndexOfImageUrl: Int = 12
      // Keyed by calculation id, with every value starting null until loadCategories fills it.
      val _collectionCategories: ArrayMap<String, CategoryModel?> = ArrayMap<String, CategoryModel?>()
      // The first pass gathers every calculation id so that categories are fetched in one batched
      // query.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfCalculationId)
        _collectionCategories.put(_tmpKey, null)
      }
      // Rewinds so the same rows can be read again once categories are loaded.
      _stmt.reset()
      this@FavoriteQuariRixDaoImpl.loadCategories(_connection, _collectionCategories)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        // Rows whose course id is not in this batch's map are skipped.
        val _item_1: MutableList<IngredientCompoundEntity>? = _map[_tmpKey_1]
        if (_item_1 != null) {
          val _item_2: IngredientCompoundEntity
          val _tmpIngredientEntity: Ingredient
          val _tmpCalculationId: String
          _tmpCalculationId = _stmt.getText(_columnIndexOfCalculationId)
          val _tmpIngredientId: String
          _tmpIngredientId = _stmt.getText(_columnIndexOfIngredientId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCalories: Int
          _tmpCalories = _stmt.getLong(_columnIndexOfCalories).toInt()
          val _tmpAmount: Float
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
          val _tmpAmountType: AmountType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAmountType)
          // Unknown unit text throws IllegalArgumentException and aborts the whole load.
          _tmpAmountType = parseAmountUnit(_tmp)
          val _tmpExtraAmount: Float?
          if (_stmt.isNull(_columnIndexOfExtraAmount)) {
            _tmpExtraAmount = null
          } else {
            _tmpExtraAmount = _stmt.getDouble(_columnIndexOfExtraAmount).toFloat()
          }
          // The extra amount and its type are each nullable on their own. A NULL type is not
          // parsed.
          val _tmpExtraAmountType: AmountType?
          if (_stmt.isNull(_columnIndexOfExtraAmountType)) {
            _tmpExtraAmountType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfExtraAmountType)
            _tmpExtraAmountType = parseAmountUnit(_tmp_1)
          }
          val _tmpBrandName: String?
          if (_stmt.isNull(_columnIndexOfBrandName)) {
            _tmpBrandName = null
          } else {
            _tmpBrandName = _stmt.getText(_columnIndexOfBrandName)
          }
          val _tmpIsReadyToEat: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadyToEat).toInt()
          _tmpIsReadyToEat = _tmp_2 != 0
          val _tmpType: IngredientKind
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfType)
          // Only Essential, Taste and Unknown are accepted. Any other stored text throws.
          _tmpType = parseIngredientType(_tmp_3)
          val _tmpCourseId: String
          _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          _tmpIngredientEntity = Ingredient(
            calculationId = _tmpCalculationId,
            ingredientId = _tmpIngredientId,
            name = _tmpName,
            calories = _tmpCalories,
            amount = _tmpAmount,
            amountType = _tmpAmountType,
            extraAmount = _tmpExtraAmount,
            extraAmountType = _tmpExtraAmountType,
            brandName = _tmpBrandName,
            isReadyToEat = _tmpIsReadyToEat,
            type = _tmpType,
            courseId = _tmpCourseId,
            imageUrl = _tmpImageUrl,
          )
          val _tmpCategory: CategoryModel?
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfCalculationId)
          // The first pass put every calculation id into the map, so this branch reads the
          // category from loadCategories, which is null when the ingredient has no category row.
          _tmpCategory = if (_tmpKey_2 in _collectionCategories) {
            val _tmpRelation: CategoryModel? = _collectionCategories.getValue(_stmt.getText(_columnIndexOfCalculationId))
            _tmpRelation
          } else {
            null
          }
          _item_2 = IngredientCompoundEntity(_tmpIngredientEntity, _tmpCategory)
          _item_1.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are course ids, matched against the id column of favorite_to_meal_label. Each list gets
   * one MealLabelEntity per label row.
   */
  fun loadLabels(_connection: SQLiteConnection, _map: MutableMap<String,
      MutableList<MealLabelEntity>>) {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchMap(_map, true) { _tmpMap ->
        loadLabels(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `meal_label`.`label_id` AS `label_id`,`meal_label`.`title` AS `title`,_junction.`id` FROM `favorite_to_meal_label` AS _junction INNER JOIN `meal_label` ON (_junction.`label_id` = `meal_label`.`label_id`) WHERE _junction.`id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.`id`
      val _itemKeyIndex: Int = 2
      val _columnIndexOfLabelId: Int = 0
      val _columnIndexOfTitle: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows for ids outside this batch are skipped. Every matching row adds an entry, so the
        // list keeps whatever duplicates the join returns.
        val _item_1: MutableList<MealLabelEntity>? = _map[_tmpKey]
        if (_item_1 != null) {
          val _item_2: MealLabelEntity
          val _tmpLabelId: String
          _tmpLabelId = _stmt.getText(_columnIndexOfLabelId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item_2 = MealLabelEntity(_tmpLabelId, _tmpTitle)
          _item_1.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-shot lookup. The true and false arguments to performSuspending request a read-only
   * connection outside a transaction, and the method returns null when no row has this id.
   */
  public suspend fun getFavoriteQuariRixById(id: String): FavoriteQuariRixEntity? {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement =
          _connection.prepare("SELECT * FROM favorite_meal_course WHERE id = ? LIMIT 1")
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfCaloriesAmount: Int = getColumnIndexOrThrow(_stmt, "calories_amount")
        val _columnIndexOfCaloriesAmountType: Int = getColumnIndexOrThrow(_stmt,
            "calories_amount_type")
        val _columnIndexOfCookingTime: Int = getColumnIndexOrThrow(_stmt, "cooking_time")
        val _columnIndexOfProteinsAmount: Int = getColumnIndexOrThrow(_stmt, "proteins_amount")
        val _columnIndexOfProteinsAmountType: Int = getColumnIndexOrThrow(_stmt,
            "proteins_amount_type")
        val _columnIndexOfCarbsAmount: Int = getColumnIndexOrThrow(_stmt, "carbs_amount")
        val _columnIndexOfCarbsAmountType: Int = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
        val _columnIndexOfFatsAmount: Int = getColumnIndexOrThrow(_stmt, "fats_amount")
        val _columnIndexOfFatsAmountType: Int = getColumnIndexOrThrow(_stmt, "fats_amount_type")
        val _columnIndexOfPreparationSteps: Int = getColumnIndexOrThrow(_stmt, "preparation_steps")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfEatingTime: Int = getColumnIndexOrThrow(_stmt, "eating_time")
        val _columnIndexOfUserRating: Int = getColumnIndexOrThrow(_stmt, "user_rating")
        val _result: FavoriteQuariRixEntity?
        if (_stmt.step()) {
          // A NULL column becomes null, and splitToStringList still returns a non-null list for
          // the entity.
          val _tmpPreparationSteps: String? = if (_stmt.isNull(_columnIndexOfPreparationSteps)) {
            null
          } else {
            _stmt.getText(_columnIndexOfPreparationSteps)
          }
          _result = FavoriteQuariRixEntity(
            id = _stmt.getText(_columnIndexOfId),
            name = _stmt.getText(_columnIndexOfName),
            imageUrl = if (_stmt.isNull(_columnIndexOfImageUrl)) null else {
              _stmt.getText(_columnIndexOfImageUrl)
            },
            caloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat(),
            caloriesAmountType = parseAmountUnit(_stmt.getText(_columnIndexOfCaloriesAmountType)),
            cookingTime = _stmt.getLong(_columnIndexOfCookingTime).toInt(),
            proteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat(),
            proteinsAmountType = parseAmountUnit(_stmt.getText(_columnIndexOfProteinsAmountType)),
            carbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat(),
            carbsAmountType = parseAmountUnit(_stmt.getText(_columnIndexOfCarbsAmountType)),
            fatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat(),
            fatsAmountType = parseAmountUnit(_stmt.getText(_columnIndexOfFatsAmountType)),
            preparationSteps = StringListUtils.splitToStringList(_tmpPreparationSteps),
            isFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0,
            eatingTime = if (_stmt.isNull(_columnIndexOfEatingTime)) null else {
              _stmt.getText(_columnIndexOfEatingTime)
            },
            userRating = if (_stmt.isNull(_columnIndexOfUserRating)) null else {
              _stmt.getLong(_columnIndexOfUserRating).toInt()
            },
          )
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
   * The when is exhaustive over AmountType, so adding a constant fails compilation until it is
   * mapped here. The text must also be added to parseAmountUnit, or rows written with it cannot be
   * read back.
   */
  private fun amountUnitToString(value: AmountType): String =
      when (value) {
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

  companion object {
    /**
     * Exact, case-sensitive match on constant names. For example, "Weight" maps to
     * AmountType.Weight, while "weight" or an empty value throws IllegalArgumentException naming
     * the bad text.
     */
    fun parseAmountUnit(value: String): AmountType = when (value) {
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
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
      }

    /**
     * Maps exactly the five MealType names. Any other text, including a different letter case,
     * throws IllegalArgumentException.
     */
    private fun parseMealType(value: String): MealType = when (value) {
        "Breakfast" -> MealType.Breakfast
        "Lunch" -> MealType.Lunch
        "Dinner" -> MealType.Dinner
        "Snack" -> MealType.Snack
        "Unknown" -> MealType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
      }

    /**
     * Maps the three stored IngredientKind names. loadIngredients calls it on each ingredient row,
     * and unknown text throws.
     */
    private fun parseIngredientType(value: String): IngredientKind = when (value) {
        "Essential" -> IngredientKind.Essential
        "Taste" -> IngredientKind.Taste
        "Unknown" -> IngredientKind.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
      }
  }
}
