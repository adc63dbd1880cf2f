/*
 * Writes rows of the categories table through three statement adapters, one per conflict rule:
 * ignore on insert, replace on insert, and replace on update. Each suspend method hands a
 * connection block to Room's performSuspending as a write inside a transaction. upsertCategory
 * uses Room's transaction helper instead.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.ingredients.model.CategoryModel

class CategoryDaoImpl(
    val database: RoomDatabase,
) : CategoryDao {
    /**
     * Each adapter is created once per DAO and reused by every call. LearnQueryFunction reads
     * insertionAdapter directly, so this field must stay accessible.
     */
    val insertionAdapter = CategoryInsertionAdapter()
    val updateAdapter = CategoryUpdateAdapter()
    val replaceAdapter = CategoryReplaceAdapter()

    class CategoryInsertionAdapter : EntityInsertAdapter<CategoryModel>() {
        override fun createQuery(): String {
            // OR IGNORE leaves an existing row with the same id untouched and inserts nothing.
            return "INSERT OR IGNORE INTO `categories` (`id`,`name`) VALUES (?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: CategoryModel) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
        }
    }

    class CategoryReplaceAdapter : EntityInsertAdapter<CategoryModel>() {
        /**
         * OR REPLACE removes any row whose id conflicts and then inserts the new values.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `categories` (`id`,`name`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: CategoryModel) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
        }
    }

    class CategoryUpdateAdapter : EntityDeleteOrUpdateAdapter<CategoryModel>() {
        override fun createQuery(): String {
            return "UPDATE OR REPLACE `categories` SET `id` = ?,`name` = ? WHERE `id` = ?"
        }

        /**
         * The id is bound twice, once as the new value and once as the WHERE key. A category
         * ("c1", "Fruit") binds "c1", "Fruit", "c1", and if no row has id c1, nothing changes.
         */
        override fun bind(statement: SQLiteStatement, entity: CategoryModel) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.id)
        }
    }

    override suspend fun updateCategory(category: CategoryModel) {
        performSuspending(database, false, true, UiActionCallback(0, this, category))
    }

    override suspend fun insertCategory(category: CategoryModel): Long {
        // LearnQueryFunction case 0 returns the row id as Any?, so it is cast back to Long here.
        return performSuspending(database, false, true, LearnQueryFunction(0, this, category)) as Long
    }

    override suspend fun replaceCategory(category: CategoryModel) {
        performSuspending(database, false, true) { connection ->
            replaceAdapter.insert(connection, category)
        }
    }

    override suspend fun upsertCategory(category: CategoryModel) {
        // Runs the insert-or-update steps inside a single transaction, so they are committed
        // together or not at all.
        performInTransactionSuspending(database, ConnectionLoader4(this, category))
    }
}
