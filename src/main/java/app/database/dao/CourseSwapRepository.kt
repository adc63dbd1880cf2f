/*
 * Implements SwapCourseDao on a Room database: reads of swap meal courses, their groups and their
 * labels, plus insert, update and upsert of `swap_meal_courses` rows. Each method hands a block to
 * Room's performSuspending, performInTransactionSuspending or createFlow, which supplies the
 * SQLiteConnection the block runs on. Several read blocks are separate callable objects, and some
 * of them receive this repository. MeasurementStore kind 0 uses that to call back into loadLabels,
 * which fills a per-course label list in one batched query. The two adapter fields hold the insert
 * and update statements and are built once in init.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.meal.db.MealLabelEntity
import app.meal.db.SwapQuariRixEntity
import app.meal.db.MealGroupEntity
import app.meal.model.MealWithLabels
import app.meal.model.SwapMealCourses
import kotlinx.coroutines.flow.Flow

class CourseSwapRepository(
    val database: RoomDatabase,
) : SwapCourseDao {
    /**
     * Inserts with INSERT OR IGNORE. An entity whose id already exists leaves the stored row
     * untouched instead of throwing a constraint error.
     */
    val swapQuariRixAdapter: SwapQuariRixInsertionAdapter

    /**
     * Updates with UPDATE OR REPLACE, matched on the entity's id. If no row has that id, nothing
     * changes.
     */
    val updateAdapter: SwapQuariRixUpdateAdapter

    init {
        swapQuariRixAdapter = SwapQuariRixInsertionAdapter()
        updateAdapter = SwapQuariRixUpdateAdapter()
    }

    /**
     * Emits a new list whenever any of the four listed tables changes. The `true` runs each read
     * in a transaction, so the course query and the label query inside MeasurementStore kind 0 see
     * the same data. Courses come in relation rowid order, each paired with its labels.
     */
    override fun observeSwapGroups(courseCalculationId: String): Flow<List<MealWithLabels>> {
        return createFlow(
            database,
            true,
            arrayOf(
                "swap_course_to_meal_label",
                "meal_label",
                "swap_meal_courses",
                "swap_meal_course_to_meal_course_relation",
            ),
        ) { connection ->
            MeasurementStore(
                kind = 0,
                first = courseCalculationId,
                second = this,
            ).invoke(connection) as List<MealWithLabels>
        }
    }

    /**
     * Read-only call (first flag) run in a transaction (second flag). The SQL and row mapping live
     * in MealGroupQueryLambda, and the unchecked cast relies on it returning MealGroupEntity
     * items.
     */
    override suspend fun getSwapGroups(groupId: String): List<MealGroupEntity> {
        return performSuspending(
            database,
            true,
            true,
            MealGroupQueryLambda(groupId, 0),
        ) as List<MealGroupEntity>
    }

    /**
     * Everything the interface's default body does runs in one transaction, so a failure inside it
     * rolls all of it back.
     */
    override suspend fun getSwapGroupsWithSwapCourses(courseCalculationId: String): List<SwapMealCourses> {
        return performInTransactionSuspending(database) {
            super.getSwapGroupsWithSwapCourses(courseCalculationId)
        }
    }

    /**
     * Same read-only transactional pattern. QueryBlock is given this repository, so its mapping
     * can reach members such as loadLabels.
     */
    override suspend fun getSwapGroupById(groupId: String): List<MealWithLabels> {
        return performSuspending(
            database,
            true,
            true,
            QueryBlock(0, groupId, this),
        ) as List<MealWithLabels>
    }

    /**
     * Both filter values and this repository go to CourseSwapQueryLambda, which holds the query.
     * The result is cast unchecked.
     */
    override suspend fun getSwapCoursesForGroup(groupId: String, label: String): List<MealWithLabels> {
        return performSuspending(
            database,
            true,
            true,
            CourseSwapQueryLambda(groupId, label, this, 0),
        ) as List<MealWithLabels>
    }

    /**
     * A write (read-only false) in its own transaction. The Long is whatever insertAndReturnId
     * reports for this one row.
     */
    override suspend fun insertSwapEntity(entity: SwapQuariRixEntity): Long {
        return performSuspending(
            database,
            false,
            true,
        ) { connection ->
            swapQuariRixAdapter.insertAndReturnId(connection, entity)
        }
    }

    /**
     * The default upsert body runs under one transaction, so its steps commit or roll back
     * together.
     */
    override suspend fun upsertSwapEntity(course: SwapQuariRixEntity) {
        performInTransactionSuspending(database) {
            super.upsertSwapEntity(course)
        }
    }

    /**
     * handle binds the entity and runs the UPDATE. The changed-row count it yields is discarded
     * here.
     */
    override suspend fun updateSwapEntity(entity: SwapQuariRixEntity) {
        performSuspending(
            database,
            false,
            true,
        ) { connection ->
            updateAdapter.handle(connection, entity)
        }
    }

    /**
     * bind fills the five placeholders of createQuery in column order, so the two lists must stay
     * aligned.
     */
    class SwapQuariRixInsertionAdapter : EntityInsertAdapter<SwapQuariRixEntity>() {
        protected override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `swap_meal_courses` (`id`,`name`,`image_url`,`is_favorite`,`cookingTime`) VALUES (?,?,?,?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: SwapQuariRixEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            val imageUrl = entity.imageUrl
            if (imageUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, imageUrl)
            }
            // Boolean.compareTo(false) is 1 for true and 0 for false, so the flag is stored as the
            // integer 1 or 0.
            statement.bindLong(
                4,
                entity.isFavorite.compareTo(other = false).toLong(),
            )
            statement.bindLong(5, entity.cookingTime.toLong())
        }
    }

    /**
     * Binds six parameters: the five column values, then the id again for the WHERE clause.
     */
    class SwapQuariRixUpdateAdapter : EntityDeleteOrUpdateAdapter<SwapQuariRixEntity>() {
        protected override fun createQuery(): String {
            return "UPDATE OR REPLACE `swap_meal_courses` SET `id` = ?,`name` = ?,`image_url` = ?,`is_favorite` = ?,`cookingTime` = ? WHERE `id` = ?"
        }

        protected override fun bind(statement: SQLiteStatement, entity: SwapQuariRixEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            val imageUrl = entity.imageUrl
            if (imageUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, imageUrl)
            }
            statement.bindLong(
                4,
                entity.isFavorite.compareTo(other = false).toLong(),
            )
            statement.bindLong(5, entity.cookingTime.toLong())
            // Parameter 6 is the WHERE key and equals parameter 1, so the update rewrites the row
            // in place and never moves it to another id.
            statement.bindText(6, entity.id)
        }
    }

    /**
     * Fills each list in the map with the labels linked to that course id through
     * `swap_course_to_meal_label`. The caller must enter every wanted id as a key with an empty
     * mutable list. Keys without links keep their empty list. Example: keys {"a","b"} produce `IN
     * (?,?)` bound to "a" and "b".
     */
    fun loadLabels(
        connection: SQLiteConnection,
        _collectionDetailLabels: ArrayMap<String, MutableList<MealLabelEntity>>,
    ) {
        val _collectionKeySet = _collectionDetailLabels.keys
        // No keys means nothing to load, so no statement is prepared.
        if (_collectionKeySet.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks of at most 999 keys.
        if (_collectionDetailLabels.size > 999) {
            // Each chunk re-enters loadLabels with a small enough map and takes the query path
            // below. The return keeps the full map from being queried too.
            recursiveFetchArrayMap(_collectionDetailLabels, true) {
                loadLabels(connection, it)
            }
            return
        }
        val idBuilder = StringBuilder().apply {
            // This column order fixes the indices read below: 0 is label_id, 1 is title, 2 is the
            // course id from the junction.
            append("SELECT `meal_label`.`label_id` AS `label_id`,`meal_label`.`title` AS `title`,_junction.`id` FROM `swap_course_to_meal_label` AS _junction")
            append(" INNER JOIN `meal_label` ON (_junction.`label_id` = `meal_label`.`label_id`)")
            append(" WHERE _junction.`id` IN (")
        }
        val idArgCount = _collectionKeySet.size
        // Adds one comma-separated `?` per key; three keys give `IN (?,?,?)`.
        appendPlaceholders(idBuilder, idArgCount)
        idBuilder.append(")")
        val sql = idBuilder.toString()
        val statement = connection.prepare(sql)
        var _argIndex = 1
        // Keys are bound in the key set's iteration order. Order has no effect on an IN match.
        for (_item in _collectionKeySet) {
            statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            while (statement.step()) {
                // The junction id selects the destination list. A row whose id is not a key is
                // skipped.
                val dest = _collectionDetailLabels.get(statement.getText(2))
                if (dest != null) {
                    val _item_1: MealLabelEntity
                    val _tmpLabelId: String
                    _tmpLabelId = statement.getText(0)
                    val _tmpTitle: String
                    _tmpTitle = statement.getText(1)
                    _item_1 = MealLabelEntity(_tmpLabelId, _tmpTitle)
                    dest.add(_item_1)
                }
            }
        } finally {
            // Closed in finally, so an exception while stepping or mapping still releases the
            // statement.
            statement.close()
        }
    }
}
