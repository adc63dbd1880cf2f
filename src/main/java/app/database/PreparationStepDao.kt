package app.database

import app.ingredients.model.QuariRixNote

/**
 * Writes and deletes run inside d5.b_2.e with the second flag false and the third true, the same
 * flags every write in these files passes.
 */
class PreparationStepDao(
    private val __db: X4.u_2,
) : ImageResource {
    private val __insertAdapterOfPreparationStepEntity: X4.h_2<QuariRixNote> =
        PreparationStepInsertAdapter()

    /**
     * Rows are inserted with INSERT OR REPLACE, so a step whose id already exists is overwritten
     * rather than duplicated; rows absent from steps are not removed.
     */
    override suspend fun replaceAll(steps: ArrayList<QuariRixNote>) {
        d5.b_2.e(__db, false, true) {
            __insertAdapterOfPreparationStepEntity.insert(it, steps)
        }
    }

    override suspend fun deleteById(courseId: String) {
        d5.b_2.e(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM preparation_steps WHERE course_id=?"
            _connection.l1(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.x(_argIndex, courseId)
                _stmt.h1()
            }
        }
    }

    private class PreparationStepInsertAdapter : X4.h_2<QuariRixNote>() {
        override fun b(): String =
            "INSERT OR REPLACE INTO `preparation_steps` (`id`,`course_id`,`position`,`description`,`image_url`) VALUES (?,?,?,?,?)"

        /**
         * Binding order must match the column list in b(): id, course_id, position, description,
         * image_url.
         */
        override fun a(statement: i5.d_2, entity: QuariRixNote) {
            statement.x(1, entity.id)
            statement.x(2, entity.courseId)
            statement.h(3, entity.sortOrder.toLong())
            statement.x(4, entity.description)
            val _tmpImageUrl: String? = entity.note
            // A null note is bound as SQL NULL in image_url.
            if (_tmpImageUrl == null) {
                statement.i(5)
            } else {
                statement.x(5, _tmpImageUrl)
            }
        }
    }
}
