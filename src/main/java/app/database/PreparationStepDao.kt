/*
 * Stores a course's preparation steps in the preparation_steps table. replaceAll writes a list
 * through an insert adapter that maps each QuariRixNote to a row, and deleteById removes every
 * step of one course.
 */
package app.database

import app.ingredients.model.QuariRixNote

/**
 * Writes and deletes run inside performSuspending with the second flag false and the third true, the same
 * flags every write in these files passes.
 */
class PreparationStepDao(
    private val __db: androidx.room.RoomDatabase,
) : ImageResource {
    internal val __insertAdapterOfPreparationStepEntity: androidx.room.EntityInsertAdapter<QuariRixNote> =
        PreparationStepInsertAdapter()

    /**
     * Each step is inserted with INSERT OR REPLACE, so a row clashing on a unique key is
     * overwritten, while rows absent from the list stay in place.
     */
    override suspend fun replaceAll(steps: ArrayList<QuariRixNote>) {
        androidx.room.util.performSuspending(__db, false, true) {
            __insertAdapterOfPreparationStepEntity.insert(it, steps)
        }
    }

    override suspend fun deleteById(courseId: String) {
        androidx.room.util.performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM preparation_steps WHERE course_id=?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, courseId)
                _stmt.step()
            }
        }
    }

    private class PreparationStepInsertAdapter : androidx.room.EntityInsertAdapter<QuariRixNote>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `preparation_steps` (`id`,`course_id`,`position`,`description`,`image_url`) VALUES (?,?,?,?,?)"

        /**
         * The note goes into the image_url column and sortOrder into position; a null note is
         * stored as NULL.
         */
        override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: QuariRixNote) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.courseId)
            statement.bindLong(3, entity.sortOrder.toLong())
            statement.bindText(4, entity.description)
            val _tmpImageUrl: String? = entity.note
            if (_tmpImageUrl == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpImageUrl)
            }
        }
    }
}
