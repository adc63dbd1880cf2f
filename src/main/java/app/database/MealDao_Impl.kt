/*
 * Implements MealDao on a Room database, reading and writing meals, eating groups, meal groups,
 * meal labels and the link tables between them. DAO methods pass a block taking an
 * SQLiteConnection to Room's performBlocking, performSuspending, performInTransactionSuspending or
 * createFlow. Read queries pass isReadOnly true without a transaction, and writes pass isReadOnly
 * false inside a transaction. Several blocks are separate lambda classes that receive this DAO and
 * the call's argument. Writes reuse the insert and update adapters held as fields, each turning
 * one entity into the bound parameters of one fixed statement. The meal type enum is stored as
 * text by mealTypeToString and parsed back by toMealType.
 */
package app.database

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import app.callbacks2.FunctionDispatcher
import app.callbacks5.MappingFunction
import androidx.collection.ArrayMap
import app.callbacks6.DispatchLambda
import app.database.dao.LoginAction
import app.database.dao.ActionFunction2
import app.database.dao.ConnectionLambda3
import app.database.dao.MeasurementStore
import app.callbacks2.SwitchedFunction1
import app.database.dao.CustomRecipeDaoLambda
import app.database.dao.RelationInsertLambda
import app.database.dao.SwapQueryLambda
import app.database.dao.TransactionBlock
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.ids.CourseMealGroupIds
import app.ids.CourseSwapCourseIds
import app.ids.FavoriteCourseMealLabelIds
import app.ids.MealSwapCourseGroupIds
import app.ids.SwapCourseMealLabelIds
import app.ingredients.model.Meal
import app.ingredients.model.ProfileEntity
import app.ingredients.model.RecipeDescriptor
import app.meal.db.MealGroupEntity
import app.meal.db.MealLabelEntity
import app.meal.model.MealToEatingGroup
import app.mealplan.model.EatingGroupMeals
import app.meals.ui.SearchFieldLambda
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.swap.ActionLambda
import androidx.room.util.getColumnIndexOrThrow

/**
 * Each instance is tied to one RoomDatabase, and every adapter below is built once with it and
 * reused for every call.
 */
class MealDao_Impl(
    __db: RoomDatabase,
) : MealDao {

    val database: RoomDatabase = __db

    /**
     * Receives this DAO so that bind can call mealTypeToString; the constructor only stores the
     * reference, and the DAO is used only when a statement is bound.
     */
    val mealInsertAdapter: MealInsertAdapter = MealInsertAdapter(this)

    val eatingGroupInsertAdapter: EatingGroupInsertAdapter = EatingGroupInsertAdapter()

    /**
     * Differs from eatingGroupInsertAdapter only in conflict handling: a row with an existing id
     * is replaced instead of skipped.
     */
    val eatingGroupInsertOrReplaceAdapter: EatingGroupInsertOrReplaceAdapter = EatingGroupInsertOrReplaceAdapter()

    val swapQuariRixToQuariRixInsertAdapter: SwapQuariRixToQuariRixInsertAdapter =
        SwapQuariRixToQuariRixInsertAdapter()

    init {
        // Criado, mas nunca guardado nem usado
        MealToEatingGroupInsertAdapter()
    }

    val mealLabelInsertAdapter: MealLabelInsertAdapter = MealLabelInsertAdapter()

    val mealGroupInsertAdapter: MealGroupInsertAdapter = MealGroupInsertAdapter()

    val mealGroupToQuariRixInsertAdapter: MealGroupToQuariRixInsertAdapter = MealGroupToQuariRixInsertAdapter()

    val swapCourseToMealGroupInsertAdapter: SwapCourseToMealGroupInsertAdapter = SwapCourseToMealGroupInsertAdapter()

    val swapCourseToMealLabelInsertAdapter: SwapCourseToMealLabelInsertAdapter = SwapCourseToMealLabelInsertAdapter()

    val favoriteToMealLabelInsertAdapter: FavoriteToMealLabelInsertAdapter = FavoriteToMealLabelInsertAdapter()

    val mealUpdateAdapter: MealUpdateAdapter = MealUpdateAdapter(this)

    val eatingGroupUpdateAdapter: EatingGroupUpdateAdapter = EatingGroupUpdateAdapter()

    val mealLabelUpdateAdapter: MealLabelUpdateAdapter = MealLabelUpdateAdapter()

    val mealGroupUpdateAdapter: MealGroupUpdateAdapter = MealGroupUpdateAdapter()

    override fun insertMealSwapCourseGroupIds(swapCourseToMealGroupRelation: MealSwapCourseGroupIds) {
        // Blocks the calling thread until the write finishes; the flags mean isReadOnly false and
        // inTransaction true, and the statement work is inside DispatchLambda.
        performBlocking(
            database,
            false,
            true,
            DispatchLambda(3, this, swapCourseToMealGroupRelation)
        )
    }

    override suspend fun updateMealPlan(mealPlan: MealGroupEntity) {
        // Runs MealDao's default updateMealPlan body inside one transaction, so the DAO calls it
        // makes commit together or all roll back if it throws.
        performInTransactionSuspending(database) {
            super@MealDao_Impl.updateMealPlan(mealPlan)
        }
    }

    override fun insertFavoriteCourseMealLabelIds(favoriteToMealLabelRelation: FavoriteCourseMealLabelIds) {
        performBlocking(
            database,
            false,
            true,
            app.callbacks6.ActionLambda(3, this, favoriteToMealLabelRelation) as (SQLiteConnection) -> Unit
        )
    }

    /**
     * Fills each list in _map with the meals linked to that eating-group key through
     * meal_to_eating_group_relation; the caller supplies the keys and their lists, and the method
     * returns nothing.
     */
    fun loadMealsForEatingGroups(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<Meal>>
    ) {
        // Verifica se o mapa de grupos de refeições está vazio para evitar consultas desnecessárias.
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }

        // Com mais de 999 grupos de refeições, o carregamento é feito em lotes.
        if (_map.size > 999) {
            // Executa o carregamento de refeições em lotes.
            recursiveFetchArrayMap(
                _map,
                true,
                SearchFieldLambda(2, this, _connection) as (ArrayMap<String, MutableList<Meal>>) -> Unit
            )
            // The chunked calls have already filled the map, so the single-query path below must
            // not also run.
            return
        }
        // Constrói a consulta com um '?' para cada ID no IN.
        val _stringBuilder = StringBuilder("SELECT `meals`.`id` AS `id`,`meals`.`position` AS `position`,`meals`.`name` AS `name`,`meals`.`tracker_type` AS `tracker_type`,_junction.`eating_group_id` FROM `meal_to_eating_group_relation` AS _junction INNER JOIN `meals` ON (_junction.`meal_id` = `meals`.`id`) WHERE _junction.`eating_group_id` IN (")
        // Appends one comma-separated placeholder per key; with three keys the SQL ends in IN
        // (?,?,?).
        appendPlaceholders(_stringBuilder, _keySet.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        // SQLite parameters are numbered from 1 and are bound in the same order the key set is
        // iterated.
        var _argIndex = 1
        for (item in _keySet) {
            // Itera sobre cada ID de grupo de refeição e o vincula à consulta.
            _stmt.bindText(_argIndex, item)
            _argIndex++
        }
        try {
            // Itera sobre os resultados da consulta.
            while (_stmt.step()) {
                // Obtém a chave (ID do grupo de refeição) a partir da coluna 4 do resultado.
                val _tmpKey: String = _stmt.getText(4)
                // A meal linked to two requested groups comes back as two rows and lands in both
                // lists; a row whose key is not in the map is skipped rather than creating a new
                // list.
                val _collection: MutableList<Meal>? = _map[_tmpKey]
                // Se a coleção de refeições para este grupo não for nula, adiciona a nova refeição a ela.
                if (_collection != null) {
                    // Cria um objeto Meal com os dados do resultado da consulta.
                    val _item_1: Meal = Meal(
                        id = _stmt.getText(0),
                        // Posição nula quando a coluna for NULL.
                        position = if (_stmt.isNull(1)) null else _stmt.getLong(1).toInt(),
                        name = _stmt.getText(2),
                        trackerType = toMealType(_stmt.getText(3))
                    )
                    // The query has no ORDER BY, so each list follows the order SQLite returns
                    // rows, not the position column.
                    _collection.add(_item_1)
                }
            }
        } finally {
            // Garante que o statement seja fechado para liberar os recursos.
            _stmt.close()
        }
    }

    /**
     * Re-runs the block and emits a new list whenever any of the three tables changes;
     * inTransaction true makes the meal, relation and group reads happen inside one transaction.
     */
    override fun observeMeals(): Flow<List<EatingGroupMeals>> {
        return createFlow(
            db = database,
            inTransaction = true,
            tableNames = arrayOf("meal_to_eating_group_relation", "meals", "eating_groups"),
            block = LoginAction(this, 3) as (SQLiteConnection) -> List<EatingGroupMeals>
        )
    }

    /**
     * Emits again only on changes to meal_plan; the query runs in MappingFunction without a
     * transaction.
     */
    override fun observeCourses(): Flow<List<ProfileEntity>> {
        return createFlow(
            db = database,
            inTransaction = false,
            tableNames = arrayOf("meal_plan"),
            block = MappingFunction(1) as (SQLiteConnection) -> List<ProfileEntity>
        )
    }

    /**
     * Runs as a write inside a transaction; the statement itself lives in FunctionDispatcher.
     */
    override suspend fun deleteMeals() {
        performSuspending(database, false, true, FunctionDispatcher(2))
    }

    /**
     * Reads every eating_groups row in cursor order; an empty table gives an empty list.
     */
    override suspend fun getEatingGroups(): List<RecipeDescriptor> =
        performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM eating_groups")
            try {
                // Column indexes are resolved by name once before the loop, so a missing column
                // throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _result: MutableList<RecipeDescriptor> = mutableListOf()
                while (_stmt.step()) {
                    // active is stored as an integer: 0 reads as isEnabled false, and 1 or any
                    // other non-zero value reads as true.
                    _result.add(
                        RecipeDescriptor(
                            id = _stmt.getText(_columnIndexOfId),
                            name = _stmt.getText(_columnIndexOfTitle),
                            description = _stmt.getText(_columnIndexOfDescription),
                            isEnabled = _stmt.getLong(_columnIndexOfActive).toInt() != 0
                        )
                    )
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a getter or the
                // RecipeDescriptor constructor throws.
                _stmt.close()
            }
        }

    /**
     * Read-only and without a transaction; the query lives in ScreenQueryFunction.
     */
    override suspend fun getMeals(): List<Meal> =
        performSuspending(database, true, false, ScreenQueryFunction(this, 0)) as List<Meal>

    /**
     * The returned Long comes from MeasurementStore, run inside the write transaction.
     */
    override suspend fun insertMeal(mealEntity: Meal): Long =
        performSuspending(database, false, true, MeasurementStore(4, this, mealEntity)) as Long

    override fun insertCourseMealGroupIds(mealEntity: CourseMealGroupIds) {
        performBlocking(database, false, true, RelationInsertLambda(2, this, mealEntity))
    }

    override suspend fun insertSwapCourseMealLabelIds(swapCourseToMealLabelRelation: SwapCourseMealLabelIds) {
        performSuspending(
            database,
            false,
            true,
            ConnectionLambda3(4, this, swapCourseToMealLabelRelation)
        )
    }

    /**
     * Read-only lookup; the argument named date is handed to MealQueryFunction as the key.
     */
    override suspend fun getMealById(date: String): Meal? =
        performSuspending(database, true, false, MealQueryFunction(0, date, this)) as Meal?

    override suspend fun updateMeal(meal: Meal) {
        performSuspending(database, false, true, SwapQueryLambda(6, this, meal))
    }

    /**
     * ActionLambda here is the app.swap class from the imports; insertFavoriteCourseMealLabelIds
     * names the app.callbacks6 class of the same simple name in full.
     */
    override fun insertCourseSwapCourseIds(swapQuariRixToQuariRixRelation: CourseSwapCourseIds) {
        performBlocking(
            database,
            false,
            true,
            ActionLambda(3, this, swapQuariRixToQuariRixRelation)
        )
    }

    /**
     * Write in a transaction, with the date argument passed to KeyedWriteLambda.
     */
    override suspend fun deleteMealById(date: String) {
        performSuspending(database, false, true, KeyedWriteLambda(date, 0))
    }

    override suspend fun insertEatingGroup(eatingGroup: RecipeDescriptor): Long =
        performSuspending(database, false, true, TransactionBlock(3, this, eatingGroup)) as Long

    /**
     * Returns the number of rows the UPDATE changed, so 0 means no eating group had that id.
     */
    override suspend fun updateEatingGroup(eatingGroup: RecipeDescriptor): Int =
        performSuspending(database, false, true) { _connection ->
            eatingGroupUpdateAdapter.handle(_connection, eatingGroup)
        }

    /**
     * Wraps MealDao's default upsertEatingGroup in one transaction, so whatever DAO calls it makes
     * commit or roll back as one unit.
     */
    override suspend fun upsertEatingGroup(entry: RecipeDescriptor) {
        performInTransactionSuspending(database) {
            super@MealDao_Impl.upsertEatingGroup(entry)
        }
    }

    override suspend fun upsertDayTracking(day: MealLabelEntity) {
        // Same transactional wrapping, around the default upsertDayTracking body.
        performInTransactionSuspending(database) {
            super@MealDao_Impl.upsertDayTracking(day)
        }
    }

    /**
     * Insert through SwitchedFunction1 inside a write transaction; the Long is whatever that block
     * returns.
     */
    override suspend fun insertMealGroup(group: MealGroupEntity): Long =
        performSuspending(database, false, true, SwitchedFunction1(5, this, group)) as Long

    /**
     * Returns the changed-row count produced by MultiActionLambda for this group.
     */
    override suspend fun updateMealGroup(group: MealGroupEntity): Int =
        performSuspending(database, false, true, MultiActionLambda(1, this, group)) as Int

    override suspend fun insertMealLabel(label: MealLabelEntity): Long =
        performSuspending(database, false, true, CustomRecipeDaoLambda(2, this, label)) as Long

    /**
     * Returns the changed-row count from mealLabelUpdateAdapter, with the block written inline
     * here.
     */
    override suspend fun updateMealLabel(label: MealLabelEntity): Int =
        performSuspending(database, false, true) { _connection ->
            mealLabelUpdateAdapter.handle(_connection, label)
        }

    override suspend fun insertMeals(ids: ArrayList<Meal>) {
        // The whole list is written in one transaction, so a failure partway rolls back every
        // earlier insert of this call.
        performSuspending(database, false, true, ActionFunction2(3, this, ids))
    }

    /**
     * Gives the text stored in tracker_type; the when has no else, so a new enum constant needs a
     * branch here and the same text in toMealType.
     */
    fun mealTypeToString(value: Meal.MealType): String {
        return when (value) {
            Meal.MealType.Unknown -> "Unknown"
            Meal.MealType.Breakfast -> "Breakfast"
            Meal.MealType.Snack -> "Snack"
            Meal.MealType.Lunch -> "Lunch"
            Meal.MealType.Dinner -> "Dinner"
        }
    }

    companion object {
        /**
         * Inverse of mealTypeToString, used when reading tracker_type; the match is exact and
         * case-sensitive, so text such as "lunch" throws, and the exception leaves
         * loadMealsForEatingGroups after its finally closes the statement.
         */
        @JvmStatic
        fun toMealType(value: String): Meal.MealType {
            return when (value) {
                "Lunch" -> Meal.MealType.Lunch
                "Snack" -> Meal.MealType.Snack
                "Breakfast" -> Meal.MealType.Breakfast
                "Unknown" -> Meal.MealType.Unknown
                "Dinner" -> Meal.MealType.Dinner
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}

/**
 * Links a course to its swap course; INSERT OR IGNORE leaves the table unchanged when the row hits
 * a uniqueness conflict.
 */
class SwapQuariRixToQuariRixInsertAdapter : EntityInsertAdapter<CourseSwapCourseIds>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `swap_meal_course_to_meal_course_relation` (`course_id`,`swap_course_id`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: CourseSwapCourseIds) {
        statement.bindText(1, entity.courseId)
        statement.bindText(2, entity.swapCourseId)
    }
}

class SwapCourseToMealGroupInsertAdapter : EntityInsertAdapter<MealSwapCourseGroupIds>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `swap_course_to_meal_group` (`meal_id`,`id`,`group_id`) VALUES (?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: MealSwapCourseGroupIds) {
        // Properties map to columns in list order: mealId to meal_id, swapCourseId to id,
        // mealGroupId to group_id.
        statement.bindText(1, entity.mealId)
        statement.bindText(2, entity.swapCourseId)
        statement.bindText(3, entity.mealGroupId)
    }
}

class MealGroupToQuariRixInsertAdapter : EntityInsertAdapter<CourseMealGroupIds>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `meal_group_to_meal_course_relation` (`id`,`group_id`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: CourseMealGroupIds) {
        // courseId fills column id and mealGroupId fills group_id.
        statement.bindText(1, entity.courseId)
        statement.bindText(2, entity.mealGroupId)
    }
}

/**
 * group_id is bound both as the new value and in WHERE, so the key never changes and only title
 * takes a new value; OR REPLACE resolves a unique-constraint conflict by deleting the conflicting
 * row.
 */
class MealGroupUpdateAdapter : EntityDeleteOrUpdateAdapter<MealGroupEntity>() {
    override fun createQuery(): String {
        return "UPDATE OR REPLACE `meal_group` SET `group_id` = ?,`title` = ? WHERE `group_id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: MealGroupEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.id)
    }
}

class MealGroupInsertAdapter : EntityInsertAdapter<MealGroupEntity>() {
    override fun createQuery(): String {
        // A group whose group_id already exists is skipped, so a changed title is not written by
        // this adapter.
        return "INSERT OR IGNORE INTO `meal_group` (`group_id`,`title`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: MealGroupEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
    }
}

/**
 * Same shape as MealGroupUpdateAdapter, on meal_label keyed by label_id.
 */
class MealLabelUpdateAdapter : EntityDeleteOrUpdateAdapter<MealLabelEntity>() {
    override fun createQuery(): String {
        return "UPDATE OR REPLACE `meal_label` SET `label_id` = ?,`title` = ? WHERE `label_id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: MealLabelEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.id)
    }
}

class SwapCourseToMealLabelInsertAdapter : EntityInsertAdapter<SwapCourseMealLabelIds>() {
    override fun createQuery(): String {
        val createQuery = "INSERT OR IGNORE INTO `swap_course_to_meal_label` (`id`,`label_id`) VALUES (?,?)"
        return createQuery
    }

    override fun bind(statement: SQLiteStatement, entity: SwapCourseMealLabelIds) {
        // swapCourseId fills column id and mealLabelId fills label_id.
        statement.bindText(1, entity.swapCourseId)
        statement.bindText(2, entity.mealLabelId)
    }
}

class MealLabelInsertAdapter : EntityInsertAdapter<MealLabelEntity>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `meal_label` (`label_id`,`title`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: MealLabelEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
    }
}

class FavoriteToMealLabelInsertAdapter : EntityInsertAdapter<FavoriteCourseMealLabelIds>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `favorite_to_meal_label` (`id`,`label_id`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: FavoriteCourseMealLabelIds) {
        // favoriteCourseId fills column id and mealLabelId fills label_id.
        statement.bindText(1, entity.favoriteCourseId)
        statement.bindText(2, entity.mealLabelId)
    }
}

class EatingGroupUpdateAdapter : EntityDeleteOrUpdateAdapter<RecipeDescriptor>() {
    override fun createQuery(): String {
        // id is both the first and the fifth parameter, so an update keeps the row key and
        // rewrites title, active and description.
        return "UPDATE OR REPLACE `eating_groups` SET `id` = ?,`title` = ?,`active` = ?,`description` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: RecipeDescriptor) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        // isEnabled true binds 1 and false binds 0, which the != 0 test in getEatingGroups reads
        // back unchanged.
        val tempVal = if (entity.isEnabled) 1L else 0L
        statement.bindLong(3, tempVal)
        statement.bindText(4, entity.description)
        statement.bindText(5, entity.id)
    }
}

class EatingGroupInsertAdapter : EntityInsertAdapter<RecipeDescriptor>() {
    override fun createQuery(): String {
        // An eating group whose id already exists is left as it is, whereas
        // EatingGroupInsertOrReplaceAdapter overwrites it.
        return "INSERT OR IGNORE INTO `eating_groups` (`id`,`title`,`active`,`description`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: RecipeDescriptor) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val tempVal = if (entity.isEnabled) 1L else 0L
        statement.bindLong(3, tempVal)
        statement.bindText(4, entity.description)
    }
}

class MealToEatingGroupInsertAdapter : EntityInsertAdapter<MealToEatingGroup>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `meal_to_eating_group_relation` (`meal_id`,`eating_group_id`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: MealToEatingGroup) {
        // Esta entidade não fornece valores; a vinculação sempre falha.
        throw NullPointerException()
    }
}

class EatingGroupInsertOrReplaceAdapter : EntityInsertAdapter<RecipeDescriptor>() {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `eating_groups` (`id`,`title`,`active`,`description`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: RecipeDescriptor) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val tempVal = if (entity.isEnabled) 1L else 0L
        statement.bindLong(3, tempVal)
        statement.bindText(4, entity.description)
    }
}

class MealUpdateAdapter(private val dao: MealDao_Impl) : EntityDeleteOrUpdateAdapter<Meal>() {
    override fun createQuery(): String {
        // id is bound in both SET and WHERE, so the meal's key stays the same while position, name
        // and tracker_type are rewritten.
        return "UPDATE OR REPLACE `meals` SET `id` = ?,`position` = ?,`name` = ?,`tracker_type` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Meal) {
        statement.bindText(1, entity.id)
        val position = entity.position
        // A null position binds SQL NULL, which loadMealsForEatingGroups reads back as null;
        // position 3 binds the long 3.
        if (position == null) statement.bindNull(2) else statement.bindLong(2, position.toLong())
        statement.bindText(3, entity.name)
        // The enum is stored as its text, such as Lunch, so that toMealType can parse it back on
        // read.
        statement.bindText(4, dao.mealTypeToString(entity.trackerType))
        statement.bindText(5, entity.id)
    }
}

class MealInsertAdapter(private val dao: MealDao_Impl) : EntityInsertAdapter<Meal>() {
    override fun createQuery(): String {
        // Binds the same four values as MealUpdateAdapter without the WHERE key; a meal whose id
        // already exists is skipped.
        return "INSERT OR IGNORE INTO `meals` (`id`,`position`,`name`,`tracker_type`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Meal) {
        statement.bindText(1, entity.id)
        val position = entity.position
        if (position == null) statement.bindNull(2) else statement.bindLong(2, position.toLong())
        statement.bindText(3, entity.name)
        statement.bindText(4, dao.mealTypeToString(entity.trackerType))
    }
}
