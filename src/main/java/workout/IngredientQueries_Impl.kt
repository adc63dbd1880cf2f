/*
 * Implements IngredientQueries on a Room database, centred on the meal_courses table and its
 * ingredients, categories and preparation steps. Writes go through an upsert adapter whose insert
 * and update statements bind the 22 QuariRixUpsertData fields in one column order. The suspend
 * methods hand a callback to performSuspending with read-only and transaction flags, and
 * observeMealPlan wraps a query in a Flow tied to five tables. The load helpers fill
 * caller-supplied ArrayMaps keyed by parent id and split sets above 999 keys into batches. The
 * companion converts amount types and ingredient kinds to and from stored text.
 */
package workout

import app.database.IdsStatementAction
import app.database.IngredientQueries
import app.database.SetFavoriteAction
import app.database.SetTrackedAction
import app.database.SetUserRatingAction

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import app.dao.ConnectionAction
import app.callbacks6.QueryDispatcher
import app.callbacks6.WriteDispatcher
import androidx.collection.ArrayMap
import app.compound.IngredientCompoundEntity
import app.database.dao.ReadWriteLambda
import app.database.dao.RoomQueryFunction
import app.database.dao.RoomTransactionFunction
import app.dispatch.DispatchingFunction1
import learn.dao.CategorizedContentQuery
import quaririx.QuariRixUpsertData
import app.ingredients.model.CategoryModel
import app.ingredients.model.Ingredient
import app.ingredients.model.QuariRixNote
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow
import app.ingredients.model.QuariRixEntity
import app.mealplan.model.QuariRixDetails
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import nutrition.AmountType

class IngredientQueries_Impl(
    __db: RoomDatabase
) : IngredientQueries {

    val db: RoomDatabase = __db

    /**
     * Room's EntityUpsertAdapter runs the insert first and, if it fails on a unique-constraint
     * conflict, runs the update with the same entity; both halves must therefore bind each field
     * to the same column position.
     */
    val entityUpsertAdapter =
        EntityUpsertAdapter<QuariRixUpsertData>(
            object : EntityInsertAdapter<QuariRixUpsertData>() {
                override fun createQuery(): String {
                    // There are 22 columns and 22 placeholders; this order fixes the indexes 1 to
                    // 22 used in bind(), so adding a column means changing the list, the
                    // placeholders and both bind methods together.
                    return "INSERT INTO `meal_courses` (`id`,`courseId`,`customRecipeId`,`meal_id`,`name`,`image_url`," +
                            "`calories_amount`,`calories_amount_type`,`cooking_time`,`proteins_amount`," +
                            "`proteins_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`," +
                            "`fats_amount_type`,`day_id`,`tracked`,`favorite`,`eating_time`," +
                            "`user_rating`,`has_swaps`,`portion`) " +
                            "VALUES (?,?,?,?,?,?," +
                            "?,?,?,?," +
                            "?,?,?,?," +
                            "?,?,?,?,?," +
                            "?,?,?)"
                }

                override fun bind(
                    statement: SQLiteStatement,
                    entity: QuariRixUpsertData
                ) {
                    // The nullable fields customRecipeId (3), imageUrl (6), eatingTime (19) and
                    // userRating (20) get bindNull instead of a value when absent.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.courseId)
                    val _tmpCustomRecipeId = entity.customRecipeId
                    if (_tmpCustomRecipeId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpCustomRecipeId)
                    }
                    statement.bindText(4, entity.mealId)
                    statement.bindText(5, entity.name)
                    val _tmpImageUrl = entity.imageUrl
                    if (_tmpImageUrl == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpImageUrl)
                    }
                    // Amounts are widened to Double, and each amount type is stored as its text
                    // name via unitToString, e.g. AmountType.Weight becomes "Weight".
                    statement.bindDouble(7, entity.caloriesAmount.toDouble())
                    statement.bindText(8, IngredientQueries_Impl.Companion.unitToString(entity.caloriesAmountType))
                    statement.bindLong(9, entity.cookingTime.toLong())
                    statement.bindDouble(10, entity.proteinsAmount.toDouble())
                    statement.bindText(11, IngredientQueries_Impl.Companion.unitToString(entity.proteinsAmountType))
                    statement.bindDouble(12, entity.carbsAmount.toDouble())
                    statement.bindText(13, IngredientQueries_Impl.Companion.unitToString(entity.carbsAmountType))
                    statement.bindDouble(14, entity.fatsAmount.toDouble())
                    statement.bindText(15, IngredientQueries_Impl.Companion.unitToString(entity.fatsAmountType))
                    statement.bindText(16, entity.dayId)
                    // isTracked true binds 1 and false binds 0; favorite and has_swaps use the
                    // same encoding.
                    val _tmp = if (entity.isTracked) 1L else 0L
                    statement.bindLong(17, _tmp)
                    val _tmp_1 = if (entity.isFavorite) 1L else 0L
                    statement.bindLong(18, _tmp_1)
                    val _tmpEatingTime = entity.eatingTime
                    if (_tmpEatingTime == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmpEatingTime)
                    }
                    val _tmpUserRating = entity.userRating
                    if (_tmpUserRating == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindLong(20, _tmpUserRating.toLong())
                    }
                    val _tmp_2 = if (entity.hasSwaps) 1L else 0L
                    statement.bindLong(21, _tmp_2)
                    statement.bindLong(22, entity.portion.toLong())
                }
            },
            object : EntityDeleteOrUpdateAdapter<QuariRixUpsertData>() {
                override fun createQuery(): String {
                    // id appears in SET and again, as the 23rd parameter, in WHERE; both take
                    // entity.id, so the row is matched by its key and the key is rewritten to the
                    // same value.
                    return "UPDATE `meal_courses` SET `id` = ?,`courseId` = ?,`customRecipeId` = ?,`meal_id` = ?,`name` = ?,`image_url` = ?," +
                            "`calories_amount` = ?,`calories_amount_type` = ?,`cooking_time` = ?,`proteins_amount` = ?," +
                            "`proteins_amount_type` = ?,`carbs_amount` = ?,`carbs_amount_type` = ?,`fats_amount` = ?," +
                            "`fats_amount_type` = ?,`day_id` = ?,`tracked` = ?,`favorite` = ?,`eating_time` = ?," +
                            "`user_rating` = ?,`has_swaps` = ?,`portion` = ? WHERE `id` = ?"
                }

                override fun bind(
                    statement: SQLiteStatement,
                    entity: QuariRixUpsertData
                ) {
                    // Indexes 1 to 22 bind exactly as in the insert adapter above; only index 23
                    // is new.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.courseId)
                    val _tmpCustomRecipeId = entity.customRecipeId
                    if (_tmpCustomRecipeId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpCustomRecipeId)
                    }
                    statement.bindText(4, entity.mealId)
                    statement.bindText(5, entity.name)
                    val _tmpImageUrl = entity.imageUrl
                    if (_tmpImageUrl == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpImageUrl)
                    }
                    statement.bindDouble(7, entity.caloriesAmount.toDouble())
                    statement.bindText(8, IngredientQueries_Impl.Companion.unitToString(entity.caloriesAmountType))
                    statement.bindLong(9, entity.cookingTime.toLong())
                    statement.bindDouble(10, entity.proteinsAmount.toDouble())
                    statement.bindText(11, IngredientQueries_Impl.Companion.unitToString(entity.proteinsAmountType))
                    statement.bindDouble(12, entity.carbsAmount.toDouble())
                    statement.bindText(13, IngredientQueries_Impl.Companion.unitToString(entity.carbsAmountType))
                    statement.bindDouble(14, entity.fatsAmount.toDouble())
                    statement.bindText(15, IngredientQueries_Impl.Companion.unitToString(entity.fatsAmountType))
                    statement.bindText(16, entity.dayId)
                    val _tmp = if (entity.isTracked) 1L else 0L
                    statement.bindLong(17, _tmp)
                    val _tmp_1 = if (entity.isFavorite) 1L else 0L
                    statement.bindLong(18, _tmp_1)
                    val _tmpEatingTime = entity.eatingTime
                    if (_tmpEatingTime == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmpEatingTime)
                    }
                    val _tmpUserRating = entity.userRating
                    if (_tmpUserRating == null) {
                        statement.bindNull(20)
                    } else {
                        statement.bindLong(20, _tmpUserRating.toLong())
                    }
                    val _tmp_2 = if (entity.hasSwaps) 1L else 0L
                    statement.bindLong(21, _tmp_2)
                    statement.bindLong(22, entity.portion.toLong())
                    // Without this binding SQLite would treat the WHERE parameter as NULL, and the
                    // UPDATE would match no row.
                    statement.bindText(23, entity.id)
                }
            }
        )

    override suspend fun upsertQuariRix(courseData: QuariRixUpsertData) {
        // The last two flags are the reverse of those in getCourse, which passes true and false, so
        // writes and reads go through different transaction modes.
        performSuspending(
            db,
            false,
            true,
            ReadWriteLambda(3, this, courseData)
        )
    }

    /**
     * SetFavoriteAction takes the flag first and the id second, the reverse of this method's
     * parameters; it runs writable inside a transaction.
     */
    override suspend fun markAsFavorite(recipeId: String, isFavorite: Boolean) {
        return performSuspending(
            db,
            false,
            true,
            SetFavoriteAction(isFavorite, recipeId)
        )
    }

    /**
     * The flow re-runs RoomQueryFunction kind 3 with date whenever any of the five listed tables
     * changes. It reads inside a transaction, so each emission sees one state of the database.
     */
    override fun observeMealPlan(
        date: String
    ): Flow<QuariRixDetails?> {
        return createFlow(
            db = db,
            inTransaction = true,
            tableNames = arrayOf(
                "ingredient_to_category_relation",
                "categories",
                "ingredients",
                "preparation_steps",
                "meal_courses"
            ),
            block = RoomQueryFunction(3, date, this)
        ) as Flow<QuariRixDetails?>
    }

    /**
     * SetTrackedAction also takes the flag before the id, here isFromMealPlan before trackedFood.
     */
    override suspend fun trackMealPlanFood(trackedFood: String, isFromMealPlan: Boolean) {
        return performSuspending(
            db,
            false,
            true,
            SetTrackedAction(isFromMealPlan, trackedFood)
        )
    }

    /**
     * SetUserRatingAction receives the rating before courseId; the write runs in a writable
     * transaction.
     */
    override suspend fun updateCourseRating(courseId: String, rating: Int) {
        return performSuspending(
            db,
            false,
            true,
            SetUserRatingAction(rating, courseId)
        )
    }

    /**
     * Runs read-only and outside a transaction, and returns the QueryDispatcher kind 2 result cast
     * to a nullable QuariRixEntity.
     */
    override suspend fun getCourse(courseId: String): QuariRixEntity? {
        return performSuspending(db, true, false, QueryDispatcher(2, courseId, this)) as QuariRixEntity?
    }

    /**
     * Deletes every meal_courses row whose id is in ids; for three ids the SQL is DELETE FROM
     * meal_courses WHERE id IN (?,?,?), passed with ids to IdsStatementAction. The whole list goes
     * into one statement, without the 999-key batching the load helpers use.
     */
    override suspend fun mergeCourses(ids: List<String>) {
        val _stringBuilder = StringBuilder("DELETE FROM meal_courses WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return performSuspending(db, false, true, IdsStatementAction(_sql, ids, 0))
    }

    /**
     * Read-only but inside a transaction, so all the reads made by ConnectionAction kind 5 see the
     * same database state.
     */
    override suspend fun getCourseDetails(
        courseId: String
    ): QuariRixDetails? {
        return performSuspending(
            db,
            true,
            true,
            ConnectionAction(5, courseId, this)
        ) as QuariRixDetails?
    }

    /**
     * Despite its name, this runs read-only and without a transaction, and returns the list
     * produced by CategorizedContentQuery kind 1 for courseId and name.
     */
    override suspend fun updateCourse(
        courseId: String,
        name: String
    ): List<QuariRixEntity> {
        return performSuspending(
            db,
            true,
            false,
            CategorizedContentQuery(1, this, courseId, name)
        ) as List<QuariRixEntity>
    }

    /**
     * Fills tmpMap in place, where each key is an ingredient calculation id and its value becomes
     * the category joined through ingredient_to_category_relation. Keys with no matching row keep
     * their existing value, which is null when called from loadIngredients. If a key has several
     * categories, the last row read overwrites the earlier ones.
     */
    fun loadCategories(
        connection: SQLiteConnection,
        tmpMap: ArrayMap<String, CategoryModel?>
    ) {
        val tmpMapKeySetVar: Set<String> = tmpMap.keys
        // An empty key set returns before any statement is prepared.
        if (tmpMapKeySetVar.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches of at most 999 bound parameters
        if (tmpMap.size > 999) {
            // The false flag tells Room the map values are single objects, not lists; each batch
            // is handed to RoomTransactionFunction kind 3 with this and the same connection.
            recursiveFetchArrayMap(
                tmpMap,
                false,
                { RoomTransactionFunction(3, this, connection).invoke(it) }
            )
            // Returning here ensures the direct query below never runs with more than 999
            // placeholders.
            return
        }
        val _stringBuilder = StringBuilder(
            "SELECT `categories`.`id` AS `id`,`categories`.`name` AS `name`,_junction.`ingredient_calculation_id` FROM `ingredient_to_category_relation` AS _junction INNER JOIN `categories` ON (_junction.`category_id` = `categories`.`id`) WHERE _junction.`ingredient_calculation_id` IN ("
        )
        val _inputSize: Int = tmpMap.size
        // One ? is appended per key, e.g. three keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argCount = 1
        // Placeholders are bound 1..n in key-set order, which matches the count appended above.
        for (_item in tmpMapKeySetVar) {
            _stmt.bindText(_argCount, _item)
            _argCount++
        }
        try {
            while (_stmt.step()) {
                // Column 2 is _junction.ingredient_calculation_id, the third selected column, and
                // names the map entry to fill.
                val key: String = _stmt.getText(2)
                // Rows whose key is not already in the map are skipped, so put never adds new
                // entries.
                if (tmpMap.containsKey(key)) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpCategoryName: String
                    _tmpCategoryName = _stmt.getText(1)
                    val _tmpValue = CategoryModel(_tmpId, _tmpCategoryName)
                    // put replaces the previous value for this key.
                    tmpMap.put(key, _tmpValue)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * For each course id key, appends one IngredientCompoundEntity per ingredient row with that
     * courseId, pairing the Ingredient with its category. The statement is stepped twice. The
     * first pass gathers calculation ids for a single loadCategories call, and after a reset the
     * second pass builds the entities.
     */
    fun loadIngredients(
        _connection: SQLiteConnection,
        tmpMap: ArrayMap<String, MutableList<IngredientCompoundEntity>>
    ) {
        val tmpMapKeySetVar: Set<String> = tmpMap.keys
        if (tmpMapKeySetVar.isEmpty()) {
            return
        }
        // Sets above 999 keys go through WriteDispatcher kind 3 in batches; the true flag tells
        // Room the map values are lists.
        if (tmpMap.size > 999) {
            recursiveFetchArrayMap(
                tmpMap,
                true,
                { WriteDispatcher(3, this, _connection).invoke(it) }
            )
            return
        }
        val _stringBuilder = StringBuilder(
            "SELECT " +
                    "`calculation_id`,`ingredient_id`,`name`,`calories`,`amount`," +
                    "`amount_type`,`extra_amount`,`extra_amount_type`,`brand_name`,`is_ready_to_eat`," +
                    "`type`," +
                    "`courseId`," +
                    "`image_url` FROM `ingredients` WHERE `courseId` IN ("
        )
        val _inputSize: Int = tmpMap.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argCount = 1
        // Course ids are bound 1..n in key-set order, one per placeholder.
        for (_item in tmpMapKeySetVar) {
            _stmt.bindText(_argCount, _item)
            _argCount++
        }
        try {
            // getColumnIndex returns -1 when the column is absent; the early return leaves every
            // list unchanged, and finally still closes the statement.
            val _itemKeyIndex = getColumnIndex(_stmt, "courseId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Categories are keyed by the ingredient's calculation id
            val tmpCategoryCompoundMap = ArrayMap<String, CategoryModel?>()
            // In the first pass, column 0 is calculation_id; each id is added with a null value so
            // loadCategories knows which categories to fetch.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(0)
                tmpCategoryCompoundMap.put(_tmpKey, null)
            }
            // reset rewinds the statement to before its first row so the second pass sees the same
            // rows; the bound course ids stay in place.
            _stmt.reset()
            // Categories are loaded once for all rows, on the same connection and while this
            // statement is still open, before any entity is built.
            loadCategories(
                _connection,
                tmpCategoryCompoundMap
            )
            // In the second pass, rows whose courseId is not a key of tmpMap are skipped.
            while (_stmt.step()) {
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_itemKeyIndex)
                val _tmpRelation = tmpMap.get(_tmpKey_1)
                if (_tmpRelation != null) {
                    // The category lookup uses column 0 again; the result is null when
                    // loadCategories found nothing for that calculation id.
                    val _tmpCategoryCompound: CategoryModel?
                    _tmpCategoryCompound = tmpCategoryCompoundMap.get(_stmt.getText(0))
                    val _tmpIngredient: Ingredient
                    val _tmpCalculationId: String
                    _tmpCalculationId = _stmt.getText(0)
                    val _tmpId: String
                    _tmpId = _stmt.getText(1)
                    val _tmpName: String
                    _tmpName = _stmt.getText(2)
                    val _tmpCalories: Int
                    // calories is narrowed from Long to Int, and amount from Double to Float on
                    // the next line, e.g. 2.5 becomes 2.5f.
                    _tmpCalories = _stmt.getLong(3).toInt()
                    val _tmpAmount: Float
                    _tmpAmount = _stmt.getDouble(4).toFloat()
                    val _tmpAmountType: AmountType
                    // parseUnit throws IllegalArgumentException on unknown text; the exception
                    // leaves this method, and finally still closes the statement.
                    _tmpAmountType = IngredientQueries_Impl.Companion.parseUnit(_stmt.getText(5))
                    val _tmpExtraAmount: Float?
                    if (_stmt.isNull(6)) {
                        _tmpExtraAmount = null
                    } else {
                        _tmpExtraAmount = _stmt.getDouble(6).toFloat()
                    }
                    val _tmpExtraAmountType: AmountType?
                    if (_stmt.isNull(7)) {
                        _tmpExtraAmountType = null
                    } else {
                        _tmpExtraAmountType = IngredientQueries_Impl.Companion.parseUnit(_stmt.getText(7))
                    }
                    val _tmpBrandName: String?
                    if (_stmt.isNull(8)) {
                        _tmpBrandName = null
                    } else {
                        _tmpBrandName = _stmt.getText(8)
                    }
                    val _tmpIsReadyToEat: Boolean
                    // Any non-zero stored integer, e.g. 1 or 2, gives true; only 0 gives false.
                    _tmpIsReadyToEat = _stmt.getLong(9).toInt() != 0
                    val _tmpCategoryType: Ingredient.IngredientKind
                    // The type text goes through parseCategoryType, which accepts only Taste,
                    // Essential and Unknown.
                    _tmpCategoryType = IngredientQueries_Impl.Companion.parseCategoryType(_stmt.getText(10))
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(11)
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(12)
                    _tmpIngredient = Ingredient(
                        calculationId = _tmpCalculationId,
                        ingredientId = _tmpId,
                        name = _tmpName,
                        calories = _tmpCalories,
                        amount = _tmpAmount,
                        amountType = _tmpAmountType,
                        extraAmount = _tmpExtraAmount,
                        extraAmountType = _tmpExtraAmountType,
                        brandName = _tmpBrandName,
                        isReadyToEat = _tmpIsReadyToEat,
                        type = _tmpCategoryType,
                        courseId = _tmpCourseId,
                        imageUrl = _tmpImageUrl,
                    )
                    val _item_1: IngredientCompoundEntity
                    _item_1 = IngredientCompoundEntity(
                        _tmpIngredient,
                        _tmpCategoryCompound
                    )
                    // Ingredients are appended to the course's list in the order the query returns
                    // them.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * For each course id key, appends one QuariRixNote per preparation_steps row whose course_id
     * matches. A single pass is enough here because no nested relation is loaded.
     */
    fun loadPreparationSteps(
        _connection: SQLiteConnection,
        tmpMap: ArrayMap<String, MutableList<QuariRixNote>>
    ) {
        val tmpMapKeySetVar: Set<String> = tmpMap.keys
        if (tmpMapKeySetVar.isEmpty()) {
            return
        }
        if (tmpMap.size > 999) {
            // Above 999 keys, batches go through DispatchingFunction1 kind 3; true marks the map
            // values as lists.
            recursiveFetchArrayMap(
                tmpMap,
                true,
                { DispatchingFunction1(3, this, _connection).invoke(it) }
            )
            return
        }
        // The query has no ORDER BY, so each list follows the order SQLite returns rows in; the
        // step order is kept only in each note's position.
        val _stringBuilder = StringBuilder(
            "SELECT `id`,`course_id`,`position`,`description`,`image_url` FROM `preparation_steps` WHERE " +
                    "`course_id` IN ("
        )
        val _inputSize: Int = tmpMap.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argCount = 1
        for (_item in tmpMapKeySetVar) {
            _stmt.bindText(_argCount, _item)
            _argCount++
        }
        try {
            // A result of -1 means course_id is missing from the result set, and the method
            // returns with the lists unchanged.
            val _itemKeyIndex = getColumnIndex(_stmt, "course_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                val _tmpRelation = tmpMap.get(_tmpKey)
                // Rows for course ids that are not keys of the map are skipped.
                if (_tmpRelation != null) {
                    val _item_1: QuariRixNote
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(1)
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(2).toInt()
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(3)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(4)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(4)
                    }
                    // QuariRixNote takes position first, then id, courseId, description and the
                    // nullable image URL.
                    _item_1 = QuariRixNote(_tmpPosition, _tmpId, _tmpCourseId, _tmpDescription, _tmpImageUrl)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Each stored text equals its AmountType case's name, so parseUnit(unitToString(x)) gives back
     * x for all 14 cases.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive: "Weight" maps to AmountType.Weight, but "weight"
         * throws.
         */
        fun parseUnit(_value: String): AmountType = when (_value) {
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
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }

        /**
         * The when has no else branch, so it must list every AmountType. A new case fails to
         * compile until it is named here, and parseUnit must also learn that name, or reading it
         * back throws.
         */
        private fun unitToString(_value: AmountType): String = when (_value) {
            AmountType.Length -> "Length"
            AmountType.Duration -> "Duration"
            AmountType.Slices -> "Slices"
            AmountType.Volume -> "Volume"
            AmountType.Weight -> "Weight"
            AmountType.Quantity -> "Quantity"
            AmountType.IntegerQuantity -> "IntegerQuantity"
            AmountType.Cup -> "Cup"
            AmountType.Spoon -> "Spoon"
            AmountType.Bar -> "Bar"
            AmountType.TableSpoon -> "TableSpoon"
            AmountType.Portion -> "Portion"
            AmountType.Unknown -> "Unknown"
            AmountType.Energy -> "Energy"
        }

        /**
         * Any text besides these three names throws IllegalArgumentException, which aborts the row
         * loop in loadIngredients.
         */
        private fun parseCategoryType(_value: String): Ingredient.IngredientKind = when (_value) {
            "Taste" -> Ingredient.IngredientKind.Taste
            "Essential" -> Ingredient.IngredientKind.Essential
            "Unknown" -> Ingredient.IngredientKind.Unknown
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }
}
