/*
 * Implements CustomRecipeDao on Room by writing custom recipes, recipe groups and their link rows,
 * and reading recipes back either as plain entities or as drafts that carry their ingredients and
 * categories. Writes go through performSuspending in a write transaction. They use the insert
 * adapters built in init (INSERT OR IGNORE), an upsert adapter for custom_recipe, or raw DELETE
 * statements. Reads are either a one-shot list or Flows from createFlow that re-run the whole
 * query chain when a listed table changes. Loading is layered: eating group ids lead to recipes
 * through the meal-course junction, recipes lead to ingredients by courseId, and ingredients lead
 * to categories, with each level collecting keys in an ArrayMap before one IN query fills the
 * values. Enum columns are stored as constant names and converted by the helpers at the end.
 */
package app.database

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import nutrition.AmountType
import app.meal.ids.CustomRecipeEatingGroup
import app.meal.ids.WorkoutEntity
import app.json.adapters.StringListUtils
import app.compound.IngredientCompoundEntity
import app.ingredients.model.CategoryModel
import app.ingredients.model.CustomRecipeEntity
import app.ingredients.model.CustomRecipeMealsTag
import app.ingredients.model.Ingredient
import app.ingredients.model.Ingredient.IngredientKind
import app.ingredients.model.Meal.MealType
import app.mealplan.model.CustomRecipeDraft
import kotlinx.coroutines.flow.Flow

/**
 * All calls share the one RoomDatabase and the adapters built in init, while each call prepares
 * and closes its own statements on the connection Room hands to the block, so no statement
 * outlives a call.
 */
internal class CustomRecipeDaoImpl(
    private val __db: RoomDatabase,
) : CustomRecipeDao {

    /**
     * Writes a custom_recipe_content_group row from the tag's id alone; with INSERT OR IGNORE, a
     * row that breaks a key or other table constraint is skipped silently instead of raising an
     * error.
     */
    val contentGroupInserter: EntityInsertAdapter<CustomRecipeMealsTag>

    /**
     * Stores one link from an eating group id to a custom recipe group id; a link that breaks a
     * table constraint is dropped by INSERT OR IGNORE rather than failing the transaction.
     */
    val eatingGroupRelationInserter: EntityInsertAdapter<WorkoutEntity>

    /**
     * Stores one link from a custom recipe to an eating group; loadEatingGroupRecipes joins on
     * these rows to find each group's recipes, so a recipe without such a row never appears in
     * observeCustomRecipes.
     */
    private val quariRixRelationInserter: EntityInsertAdapter<CustomRecipeEatingGroup>

    /**
     * Room's upsert first tries the insert adapter and, when that hits a unique or primary key
     * conflict, runs the update adapter for the same entity, so one call either creates or
     * overwrites a recipe row.
     */
    internal val customRecipeUpsertAdapter: EntityUpsertAdapter<CustomRecipeEntity>

    init {
        this.contentGroupInserter = object : EntityInsertAdapter<CustomRecipeMealsTag>() {
            override fun createQuery(): String = "INSERT OR IGNORE INTO `custom_recipe_content_group` (`id`) VALUES (?)"

            override fun bind(statement: SQLiteStatement, entity: CustomRecipeMealsTag) {
                // SQLite bind indices start at 1, matching the single placeholder in the query
                // above.
                statement.bindText(1, entity.id)
            }
        }
        this.eatingGroupRelationInserter = object : EntityInsertAdapter<WorkoutEntity>() {
            override fun createQuery(): String = "INSERT OR IGNORE INTO `custom_recipe_eating_group_to_custom_recipe_group_relation` (`eating_group_id`,`custom_recipe_group_id`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: WorkoutEntity) {
                statement.bindText(1, entity.eatingGroupId)
                statement.bindText(2, entity.customRecipeGroupId)
            }
        }
        this.quariRixRelationInserter = object : EntityInsertAdapter<CustomRecipeEatingGroup>() {
            override fun createQuery(): String = "INSERT OR IGNORE INTO `custom_recipe_meal_course_to_eating_group_relation` (`custom_recipe_id`,`eating_group_id`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: CustomRecipeEatingGroup) {
                statement.bindText(1, entity.customRecipeId)
                statement.bindText(2, entity.eatingGroupId)
            }
        }
        this.customRecipeUpsertAdapter = EntityUpsertAdapter<CustomRecipeEntity>(
            object : EntityInsertAdapter<CustomRecipeEntity>() {
                // The readers below use positions 0 to 16 in this same column order, so the
                // table's column order, this list and those readers must stay aligned; adding a
                // column means changing all of them.
                override fun createQuery(): String = "INSERT INTO `custom_recipe` (`custom_recipe_id`,`id`,`name`,`image`,`calories_amount`,`calories_amount_type`,`cooking_time`,`proteins_amount`,`proteins_amount_type`,`carbs_amount`,`carbs_amount_type`,`fats_amount`,`fats_amount_type`,`preparation_steps`,`favorite`,`eating_time`,`user_rating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                override fun bind(statement: SQLiteStatement, entity: CustomRecipeEntity) {
                    statement.bindText(1, entity.customRecipeId)
                    // Nullable text columns get an explicit bindNull because binding is positional
                    // and every one of the 17 slots has to be set on each call.
                    val _tmp: String? = entity.id
                    if (_tmp == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmp)
                    }
                    statement.bindText(3, entity.name)
                    val _tmp_1: String? = entity.image
                    if (_tmp_1 == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmp_1)
                    }
                    // Float amounts are widened to Double for SQLite's REAL storage and narrowed
                    // again with toFloat on read, so 12.5f is stored as 12.5 and comes back as
                    // 12.5f.
                    statement.bindDouble(5, entity.caloriesAmount.toDouble())
                    // Enum values are stored as their constant names, for example Weight becomes
                    // "Weight", and __AmountType_stringToEnum turns the text back on read.
                    statement.bindText(6, __AmountType_enumToString(entity.caloriesAmountType))
                    statement.bindLong(7, entity.cookingTime.toLong())
                    statement.bindDouble(8, entity.proteinsAmount.toDouble())
                    statement.bindText(9, __AmountType_enumToString(entity.proteinsAmountType))
                    statement.bindDouble(10, entity.carbsAmount.toDouble())
                    statement.bindText(11, __AmountType_enumToString(entity.carbsAmountType))
                    statement.bindDouble(12, entity.fatsAmount.toDouble())
                    statement.bindText(13, __AmountType_enumToString(entity.fatsAmountType))
                    // A null result from joinWithSeparator is stored as SQL NULL. On read, splitToStringList
                    // receives that null.
                    val _tmp_2: String? = StringListUtils.joinWithSeparator(entity.preparationSteps)
                    if (_tmp_2 == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmp_2)
                    }
                    // The boolean is stored as INTEGER 1 or 0; readers treat any non-zero value as
                    // true.
                    val _tmp_3: Int = if (entity.isFavorite) 1 else 0
                    statement.bindLong(15, _tmp_3.toLong())
                    val _tmp_4: String? = entity.eatingTime
                    if (_tmp_4 == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmp_4)
                    }
                    // A missing rating is stored as NULL rather than 0, and the readers map NULL
                    // back to null, so "no rating" and "rated 0" stay distinct.
                    val _tmp_5: Int? = entity.userRating
                    if (_tmp_5 == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, _tmp_5.toLong())
                    }
                }
            },
            object : EntityDeleteOrUpdateAdapter<CustomRecipeEntity>() {
                // This is the update half of the upsert: it rewrites all 17 columns of the row
                // whose custom_recipe_id matches.
                override fun createQuery(): String = "UPDATE `custom_recipe` SET `custom_recipe_id` = ?,`id` = ?,`name` = ?,`image` = ?,`calories_amount` = ?,`calories_amount_type` = ?,`cooking_time` = ?,`proteins_amount` = ?,`proteins_amount_type` = ?,`carbs_amount` = ?,`carbs_amount_type` = ?,`fats_amount` = ?,`fats_amount_type` = ?,`preparation_steps` = ?,`favorite` = ?,`eating_time` = ?,`user_rating` = ? WHERE `custom_recipe_id` = ?"

                override fun bind(statement: SQLiteStatement, entity: CustomRecipeEntity) {
                    statement.bindText(1, entity.customRecipeId)
                    val _tmp: String? = entity.id
                    if (_tmp == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmp)
                    }
                    statement.bindText(3, entity.name)
                    val _tmp_1: String? = entity.image
                    if (_tmp_1 == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmp_1)
                    }
                    statement.bindDouble(5, entity.caloriesAmount.toDouble())
                    statement.bindText(6, __AmountType_enumToString(entity.caloriesAmountType))
                    statement.bindLong(7, entity.cookingTime.toLong())
                    statement.bindDouble(8, entity.proteinsAmount.toDouble())
                    statement.bindText(9, __AmountType_enumToString(entity.proteinsAmountType))
                    statement.bindDouble(10, entity.carbsAmount.toDouble())
                    statement.bindText(11, __AmountType_enumToString(entity.carbsAmountType))
                    statement.bindDouble(12, entity.fatsAmount.toDouble())
                    statement.bindText(13, __AmountType_enumToString(entity.fatsAmountType))
                    val _tmp_2: String? = StringListUtils.joinWithSeparator(entity.preparationSteps)
                    if (_tmp_2 == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, _tmp_2)
                    }
                    val _tmp_3: Int = if (entity.isFavorite) 1 else 0
                    statement.bindLong(15, _tmp_3.toLong())
                    val _tmp_4: String? = entity.eatingTime
                    if (_tmp_4 == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmp_4)
                    }
                    val _tmp_5: Int? = entity.userRating
                    if (_tmp_5 == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, _tmp_5.toLong())
                    }
                    // Slot 18 repeats custom_recipe_id for the WHERE clause, so the row is found
                    // by the same id it is rewritten with, and the update never moves a recipe to
                    // another id.
                    statement.bindText(18, entity.customRecipeId)
                }
            },
        )
    }

    /**
     * The flags false, true passed to performSuspending mean not read-only and wrapped in a
     * transaction; every writing method in this class uses the same pair.
     */
    override suspend fun insertCustomRecipeGroup(workout: CustomRecipeMealsTag) {
        performSuspending(__db, false, true) { _connection ->
            contentGroupInserter.insert(_connection, workout)
        }
    }

    /**
     * Deletes every eating-group relation row whose custom_recipe_group_id equals the name
     * argument and returns nothing; when no row matches, the DELETE changes nothing and raises no
     * error.
     */
    override suspend fun getRecipeGroupByName(name: String) {
        val _sql: String = "DELETE FROM custom_recipe_eating_group_to_custom_recipe_group_relation WHERE custom_recipe_group_id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws, which also rolls back the surrounding transaction.
            try {
                _stmt.bindText(1, name)
                // A DELETE finishes within a single step, which returns false because it produces
                // no result rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Adds one eating group to custom recipe group link inside a write transaction; a pair that
     * breaks a table constraint is dropped by INSERT OR IGNORE.
     */
    override suspend fun updateRecipeGroup(relation: WorkoutEntity) {
        performSuspending(__db, false, true) { _connection ->
            eatingGroupRelationInserter.insert(_connection, relation)
        }
    }

    /**
     * Empties the whole eating-group to custom-recipe-group relation table; because
     * observeCustomRecipes starts from that table, its next emission is an empty list.
     */
    override suspend fun insertMealGroups() {
        val _sql: String = "DELETE FROM custom_recipe_eating_group_to_custom_recipe_group_relation"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Identical to updateCustomRecipe: an id not yet stored inserts a row, and an existing id
     * overwrites all of its columns through the update adapter.
     */
    override suspend fun insertCustomRecipe(recipe: CustomRecipeEntity) {
        performSuspending(__db, false, true) { _connection ->
            customRecipeUpsertAdapter.upsert(_connection, recipe)
        }
    }

    override suspend fun updateCustomRecipe(recipe: CustomRecipeEntity) {
        performSuspending(__db, false, true) { _connection ->
            customRecipeUpsertAdapter.upsert(_connection, recipe)
        }
    }

    /**
     * Links a recipe to an eating group via quariRixRelationInserter; that row is what makes the
     * recipe show up under the group in observeCustomRecipes.
     */
    override suspend fun insertRecipeGroups(recipe: CustomRecipeEatingGroup) {
        performSuspending(__db, false, true) { _connection ->
            quariRixRelationInserter.insert(_connection, recipe)
        }
    }

    /**
     * Runs read-only and without a transaction (true, false), giving a one-time snapshot that is
     * not re-run when the table later changes.
     */
    override suspend fun getAllCustomRecipes(): List<CustomRecipeEntity> {
        val _sql: String = "SELECT * FROM custom_recipe"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<CustomRecipeEntity> = mutableListOf()
                // Columns read without an isNull check map to non-null fields, and each amount
                // type text must be a name __AmountType_stringToEnum knows, otherwise the whole
                // call throws and no partial list is returned.
                while (_stmt.step()) {
                    _result.add(
                        CustomRecipeEntity(
                            customRecipeId = _stmt.getText(0),
                            id = if (_stmt.isNull(1)) null else _stmt.getText(1),
                            name = _stmt.getText(2),
                            image = if (_stmt.isNull(3)) null else _stmt.getText(3),
                            caloriesAmount = _stmt.getDouble(4).toFloat(),
                            caloriesAmountType = __AmountType_stringToEnum(_stmt.getText(5)),
                            cookingTime = _stmt.getLong(6).toInt(),
                            proteinsAmount = _stmt.getDouble(7).toFloat(),
                            proteinsAmountType = __AmountType_stringToEnum(_stmt.getText(8)),
                            carbsAmount = _stmt.getDouble(9).toFloat(),
                            carbsAmountType = __AmountType_stringToEnum(_stmt.getText(10)),
                            fatsAmount = _stmt.getDouble(11).toFloat(),
                            fatsAmountType = __AmountType_stringToEnum(_stmt.getText(12)),
                            preparationSteps = StringListUtils.splitToStringList(if (_stmt.isNull(13)) null else _stmt.getText(13)),
                            isFavorite = _stmt.getLong(14).toInt() != 0,
                            eatingTime = if (_stmt.isNull(15)) null else _stmt.getText(15),
                            userRating = if (_stmt.isNull(16)) null else _stmt.getLong(16).toInt(),
                        )
                    )
                }
                // An empty table yields an empty list, not null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The flow runs in a read transaction and re-runs the whole chain (groups, recipes,
     * ingredients, categories) when any listed table changes, so edits at every level reach
     * collectors.
     */
    override fun observeCustomRecipes(): Flow<List<CustomRecipeDraft>> {
        val _sql: String = "SELECT eating_group_id FROM custom_recipe_eating_group_to_custom_recipe_group_relation"
        return createFlow(
            __db,
            true,
            arrayOf(
                "ingredient_to_category_relation",
                "categories",
                "ingredients",
                "custom_recipe_meal_course_to_eating_group_relation",
                "custom_recipe",
                "meals",
                "custom_recipe_eating_group_to_custom_recipe_group_relation",
            ),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Keys are the distinct eating group ids found in the relation table; rows (g1,A),
                // (g1,B) and (g2,A) give two keys, g1 and g2, each with an empty list to be
                // filled.
                val _recipesByEatingGroupId: ArrayMap<String, MutableList<CustomRecipeDraft>> = ArrayMap()
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(0)
                    if (!_recipesByEatingGroupId.containsKey(_tmpKey)) {
                        _recipesByEatingGroupId.put(_tmpKey, mutableListOf())
                    }
                }
                // Fills each group's list with one draft per recipe linked to that group; groups
                // without linked recipes keep empty lists and add nothing to the result.
                loadEatingGroupRecipes(_connection, _recipesByEatingGroupId)
                // The concatenation follows ArrayMap's key order rather than insertion order, and
                // a recipe linked to both g1 and g2 appears twice, once per group.
                _recipesByEatingGroupId.values.flatten()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Only four tables are observed here, so the flow re-runs when the recipe, its ingredients or
     * their categories change, and it emits null while no row has the given id.
     */
    override fun observeCustomRecipe(customRecipeId: String): Flow<CustomRecipeDraft?> {
        val _sql: String = "SELECT * FROM custom_recipe WHERE custom_recipe_id = ?"
        return createFlow(
            __db,
            true,
            arrayOf(
                "ingredient_to_category_relation",
                "categories",
                "ingredients",
                "custom_recipe",
            ),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, customRecipeId)
                // Keyed by custom_recipe_id, this map is filled by a first pass so that
                // ingredients load in one query before the draft is built.
                val _ingredientsByRecipeId: ArrayMap<String, MutableList<IngredientCompoundEntity>> = ArrayMap()
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(0)
                    if (!_ingredientsByRecipeId.containsKey(_tmpKey)) {
                        _ingredientsByRecipeId.put(_tmpKey, mutableListOf())
                    }
                }
                // reset rewinds the statement to before the first row while keeping the bound id,
                // so the next step re-reads the same row that the first pass walked.
                _stmt.reset()
                // Loads the ingredient list for the collected id before the draft is built, so the
                // draft receives a filled list.
                loadCourseIngredients(_connection, _ingredientsByRecipeId)
                val _result: CustomRecipeDraft?
                if (_stmt.step()) {
                    val _tmpCustomRecipe: CustomRecipeEntity = CustomRecipeEntity(
                        customRecipeId = _stmt.getText(0),
                        id = if (_stmt.isNull(1)) null else _stmt.getText(1),
                        name = _stmt.getText(2),
                        image = if (_stmt.isNull(3)) null else _stmt.getText(3),
                        caloriesAmount = _stmt.getDouble(4).toFloat(),
                        caloriesAmountType = __AmountType_stringToEnum(_stmt.getText(5)),
                        cookingTime = _stmt.getLong(6).toInt(),
                        proteinsAmount = _stmt.getDouble(7).toFloat(),
                        proteinsAmountType = __AmountType_stringToEnum(_stmt.getText(8)),
                        carbsAmount = _stmt.getDouble(9).toFloat(),
                        carbsAmountType = __AmountType_stringToEnum(_stmt.getText(10)),
                        fatsAmount = _stmt.getDouble(11).toFloat(),
                        fatsAmountType = __AmountType_stringToEnum(_stmt.getText(12)),
                        preparationSteps = StringListUtils.splitToStringList(if (_stmt.isNull(13)) null else _stmt.getText(13)),
                        isFavorite = _stmt.getLong(14).toInt() != 0,
                        eatingTime = if (_stmt.isNull(15)) null else _stmt.getText(15),
                        userRating = if (_stmt.isNull(16)) null else _stmt.getLong(16).toInt(),
                    )
                    val _tmpDraft: CustomRecipeDraft = CustomRecipeDraft()
                    _tmpDraft.recipe = _tmpCustomRecipe
                    // getValue cannot miss here, because the first pass added this same id as a
                    // key.
                    _tmpDraft.ingredients = _ingredientsByRecipeId.getValue(_stmt.getText(0))
                    _result = _tmpDraft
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
     * Sets each ingredient calculation_id key to its category through the
     * ingredient_to_category_relation junction; keys with no junction row keep the null
     * loadCourseIngredients put there, and when an ingredient has several categories the row read
     * last wins, since put overwrites.
     */
    internal fun loadIngredientCategories(__connection: SQLiteConnection, _map: ArrayMap<String, CategoryModel?>) {
        if (_map.isEmpty()) {
            return
        }
        // Too many keys for one statement's bind parameters: fetch in chunks
        if (_map.size > 999) {
            // false tells Room that the values are single objects rather than lists; the helper
            // splits the keys into chunks of at most 999, runs this method on each chunk and
            // copies each chunk's results back into the map.
            recursiveFetchArrayMap(_map, false) { chunk -> loadIngredientCategories(__connection, chunk) }
            return
        }
        val _stringBuilder = java.lang.StringBuilder()
        _stringBuilder.append("SELECT `categories`.`id` AS `id`,`categories`.`name` AS `name`,_junction.`ingredient_calculation_id` FROM `ingredient_to_category_relation` AS _junction INNER JOIN `categories` ON (_junction.`category_id` = `categories`.`id`) WHERE _junction.`ingredient_calculation_id` IN (")
        val _inputSize: Int = _map.size
        // appendPlaceholders writes one "?" per key, so 3 keys give "?,?,?", and the bind loop
        // below fills indices 1 to n in the map's key order.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Column 2 is the junction's ingredient_calculation_id, selected after the two
            // category columns, and it names the key a row belongs to.
            val _itemKeyIndex: Int = 2
            val _columnIndexOfCategoryId: Int = 0
            val _columnIndexOfCategoryName: Int = 1
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // The guard keeps rows for keys outside this map from adding entries to it.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: CategoryModel? = CategoryModel(_stmt.getText(_columnIndexOfCategoryId), _stmt.getText(_columnIndexOfCategoryName))
                    _map.put(_tmpKey, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends to each eating group id key a CustomRecipeDraft for every recipe joined through
     * custom_recipe_meal_course_to_eating_group_relation, with the recipe's ingredients already
     * loaded; keys without links keep their empty lists.
     */
    fun loadEatingGroupRecipes(connection: SQLiteConnection, groupByQuariRixId: ArrayMap<String, MutableList<CustomRecipeDraft>>) {
        if (groupByQuariRixId.isEmpty()) {
            return
        }
        // Too many keys for one statement's bind parameters: fetch in chunks
        if (groupByQuariRixId.size > 999) {
            // true tells Room that the values are lists; each chunk holds the same list objects as
            // the full map, so filling a chunk fills the caller's lists directly.
            recursiveFetchArrayMap(groupByQuariRixId, true) { chunk -> loadEatingGroupRecipes(connection, chunk) }
            return
        }
        val _stringBuilder = java.lang.StringBuilder()
        _stringBuilder.append("SELECT `custom_recipe`.`custom_recipe_id` AS `custom_recipe_id`,`custom_recipe`.`id` AS `id`,`custom_recipe`.`name` AS `name`,`custom_recipe`.`image` AS `image`,`custom_recipe`.`calories_amount` AS `calories_amount`,`custom_recipe`.`calories_amount_type` AS `calories_amount_type`,`custom_recipe`.`cooking_time` AS `cooking_time`,`custom_recipe`.`proteins_amount` AS `proteins_amount`,`custom_recipe`.`proteins_amount_type` AS `proteins_amount_type`,`custom_recipe`.`carbs_amount` AS `carbs_amount`,`custom_recipe`.`carbs_amount_type` AS `carbs_amount_type`,`custom_recipe`.`fats_amount` AS `fats_amount`,`custom_recipe`.`fats_amount_type` AS `fats_amount_type`,`custom_recipe`.`preparation_steps` AS `preparation_steps`,`custom_recipe`.`favorite` AS `favorite`,`custom_recipe`.`eating_time` AS `eating_time`,`custom_recipe`.`user_rating` AS `user_rating`,_junction.`eating_group_id` FROM `custom_recipe_meal_course_to_eating_group_relation` AS _junction INNER JOIN `custom_recipe` ON (_junction.`custom_recipe_id` = `custom_recipe`.`custom_recipe_id`) WHERE _junction.`eating_group_id` IN (")
        val _inputSize: Int = groupByQuariRixId.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in groupByQuariRixId.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The 17 recipe columns occupy positions 0 to 16, so the junction's eating_group_id
            // selected after them sits at position 17.
            val _itemKeyIndex: Int = 17
            val _relationsByRecipeId: ArrayMap<String, MutableList<IngredientCompoundEntity>> = ArrayMap()
            // This first pass gathers the distinct recipe ids so that all their ingredients load
            // in one query instead of one query per row.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(0)
                if (!_relationsByRecipeId.containsKey(_tmpKey)) {
                    val _tmpRelation: MutableList<IngredientCompoundEntity> = mutableListOf()
                    _relationsByRecipeId.put(_tmpKey, _tmpRelation)
                }
            }
            // Rewinds to walk the same joined rows again, now that the ingredient lists exist.
            _stmt.reset()
            loadCourseIngredients(connection, _relationsByRecipeId)
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
                // The lookup returns null for a group id that is not a key, and that row is then
                // skipped.
                val _tmpRelation_1: MutableList<CustomRecipeDraft>? = groupByQuariRixId[_tmpKey_1]
                if (_tmpRelation_1 != null) {
                    // Builds the entity by column position with the same mapping as
                    // getAllCustomRecipes, so an unknown amount type text throws here as well.
                    val _tmpParent: CustomRecipeEntity = run {
                        val _tmpCustomRecipeId: String
                        _tmpCustomRecipeId = _stmt.getText(0)
                        val _tmpRecipeId: String?
                        if (_stmt.isNull(1)) {
                            _tmpRecipeId = null
                        } else {
                            _tmpRecipeId = _stmt.getText(1)
                        }
                        val _tmpRecipeName: String
                        _tmpRecipeName = _stmt.getText(2)
                        val _tmpImage: String?
                        if (_stmt.isNull(3)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _stmt.getText(3)
                        }
                        val _tmpCaloriesAmount: Float
                        _tmpCaloriesAmount = _stmt.getDouble(4).toFloat()
                        val _tmpCaloriesAmountType: AmountType
                        _tmpCaloriesAmountType = __AmountType_stringToEnum(_stmt.getText(5))
                        val _tmpCookingTimeInMinutes: Int
                        _tmpCookingTimeInMinutes = _stmt.getLong(6).toInt()
                        val _tmpProteinsAmount: Float
                        _tmpProteinsAmount = _stmt.getDouble(7).toFloat()
                        val _tmpProteinsAmountType: AmountType
                        _tmpProteinsAmountType = __AmountType_stringToEnum(_stmt.getText(8))
                        val _tmpCarbsAmount: Float
                        _tmpCarbsAmount = _stmt.getDouble(9).toFloat()
                        val _tmpCarbsAmountType: AmountType
                        _tmpCarbsAmountType = __AmountType_stringToEnum(_stmt.getText(10))
                        val _tmpFatsAmount: Float
                        _tmpFatsAmount = _stmt.getDouble(11).toFloat()
                        val _tmpFatsAmountType: AmountType
                        _tmpFatsAmountType = __AmountType_stringToEnum(_stmt.getText(12))
                        val _tmpPreparationSteps: List<String>
                        _tmpPreparationSteps = StringListUtils.splitToStringList(if (_stmt.isNull(13)) null else _stmt.getText(13))
                        val _tmpIsFavorite: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(14).toInt()
                        _tmpIsFavorite = _tmp != 0
                        val _tmpEatingTime: String?
                        if (_stmt.isNull(15)) {
                            _tmpEatingTime = null
                        } else {
                            _tmpEatingTime = _stmt.getText(15)
                        }
                        val _tmpUserRating: Int?
                        if (_stmt.isNull(16)) {
                            _tmpUserRating = null
                        } else {
                            _tmpUserRating = _stmt.getLong(16).toInt()
                        }
                        CustomRecipeEntity(
                            customRecipeId = _tmpCustomRecipeId,
                            id = _tmpRecipeId,
                            name = _tmpRecipeName,
                            image = _tmpImage,
                            caloriesAmount = _tmpCaloriesAmount,
                            caloriesAmountType = _tmpCaloriesAmountType,
                            cookingTime = _tmpCookingTimeInMinutes,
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
                    }
                    // getValue cannot miss, because the first pass added every row's recipe id; a
                    // recipe linked to two requested groups shares one ingredient list object
                    // between both drafts.
                    val _tmpIngredients: MutableList<IngredientCompoundEntity> = _relationsByRecipeId.getValue(_stmt.getText(0))
                    val _item_1: CustomRecipeDraft = CustomRecipeDraft()
                    _item_1.recipe = _tmpParent
                    _item_1.ingredients = _tmpIngredients
                    _tmpRelation_1.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends an IngredientCompoundEntity to each key's list for every ingredients row whose
     * courseId equals the key; callers pass custom_recipe_id values as keys, so courseId is what
     * ties an ingredient to its recipe.
     */
    fun loadCourseIngredients(connection: SQLiteConnection, groupByCourseId: ArrayMap<String, MutableList<IngredientCompoundEntity>>) {
        if (groupByCourseId.isEmpty()) {
            return
        }
        // Too many keys for one statement's bind parameters: fetch in chunks
        if (groupByCourseId.size > 999) {
            // true because the values are lists that each chunk fills in place.
            recursiveFetchArrayMap(groupByCourseId, true) { chunk -> loadCourseIngredients(connection, chunk) }
            return
        }
        val _stringBuilder = java.lang.StringBuilder()
        _stringBuilder.append("SELECT `calculation_id`,`ingredient_id`,`name`,`calories`,`amount`,`amount_type`,`extra_amount`,`extra_amount_type`,`brand_name`,`is_ready_to_eat`,`type`,`courseId`,`image_url` FROM `ingredients` WHERE `courseId` IN (")
        val _inputSize: Int = groupByCourseId.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in groupByCourseId.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column is found by name; when it is absent the method returns with every
            // list left empty, and the finally block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "courseId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfCalculationId: Int = 0
            // Every calculation_id is seeded with null so that these keys become the IN list of
            // the category query, and ingredients without a category still read back as null.
            val _categoryQueryResultsByCalculationId: ArrayMap<String, CategoryModel?> = ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfCalculationId)
                _categoryQueryResultsByCalculationId.put(_tmpKey, null)
            }
            _stmt.reset()
            // One category query covers all ingredients of all requested recipes before the rows
            // are walked a second time.
            loadIngredientCategories(connection, _categoryQueryResultsByCalculationId)
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
                // Rows whose courseId is not a key in this map are skipped.
                val _tmpRelation: MutableList<IngredientCompoundEntity>? = groupByCourseId[_tmpKey_1]
                if (_tmpRelation != null) {
                    val _tmpEntity: Ingredient = run {
                        val _tmpCalculationId: String
                        _tmpCalculationId = _stmt.getText(0)
                        val _tmpIngredientId: String
                        _tmpIngredientId = _stmt.getText(1)
                        val _tmpName: String
                        _tmpName = _stmt.getText(2)
                        val _tmpCalories: Int
                        _tmpCalories = _stmt.getLong(3).toInt()
                        val _tmpAmount: Float
                        _tmpAmount = _stmt.getDouble(4).toFloat()
                        val _tmpAmountType: AmountType
                        _tmpAmountType = __AmountType_stringToEnum(_stmt.getText(5))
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
                            _tmpExtraAmountType = __AmountType_stringToEnum(_stmt.getText(7))
                        }
                        val _tmpBrandName: String?
                        if (_stmt.isNull(8)) {
                            _tmpBrandName = null
                        } else {
                            _tmpBrandName = _stmt.getText(8)
                        }
                        val _tmpIsReadyToEat: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(9).toInt()
                        _tmpIsReadyToEat = _tmp != 0
                        val _tmpType: IngredientKind
                        // The type column must read exactly Essential, Taste or Unknown, otherwise
                        // the conversion throws and the whole load fails.
                        _tmpType = __MealIngredientType_stringToEnum(_stmt.getText(10))
                        val _tmpCourseId: String
                        _tmpCourseId = _stmt.getText(11)
                        val _tmpImageUrl: String
                        _tmpImageUrl = _stmt.getText(12)
                        Ingredient(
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
                    }
                    // Null when the ingredient has no category row, in which case the compound
                    // entity carries a null category.
                    val _tmpRelation_1: CategoryModel? = _categoryQueryResultsByCalculationId[_stmt.getText(0)]
                    val _item_1: IngredientCompoundEntity = IngredientCompoundEntity(_tmpEntity, _tmpRelation_1)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * As a when expression over the enum it must cover every constant, so adding one to AmountType
     * does not compile until it is mapped here; the strings must match __AmountType_stringToEnum,
     * or stored rows stop reading back.
     */
    private fun __AmountType_enumToString(_value: AmountType): String {
        val _result: String = when (_value) {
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
        return _result
    }

    companion object {
        /**
         * Exact, case-sensitive match: "weight" or any name not listed throws
         * IllegalArgumentException carrying the bad value, which fails the surrounding query or
         * flow emission.
         */
        fun __AmountType_stringToEnum(_value: String): AmountType {
            val _result: AmountType = when (_value) {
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
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
            }
            return _result
        }

        private fun __MealType_stringToEnum(_value: String): MealType {
            val _result: MealType = when (_value) {
                "Breakfast" -> MealType.Breakfast
                "Lunch" -> MealType.Lunch
                "Dinner" -> MealType.Dinner
                "Snack" -> MealType.Snack
                "Unknown" -> MealType.Unknown
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
            }
            return _result
        }

        /**
         * Converts the ingredients type column; the match is exact and case-sensitive, so
         * "essential" throws rather than mapping to Essential.
         */
        private fun __MealIngredientType_stringToEnum(_value: String): IngredientKind {
            val _result: IngredientKind = when (_value) {
                "Essential" -> IngredientKind.Essential
                "Taste" -> IngredientKind.Taste
                "Unknown" -> IngredientKind.Unknown
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
            }
            return _result
        }
    }
}
