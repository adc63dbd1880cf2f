/*
 * Suspending action that saves one lesson extended-data entity through the learn DAO when invoked.
 */
package learn.dao

import app.model.entity.LessonExtendedEntity

class UpsertLessonExtraEntityContinuation(
    val dao: LearnDaoImpl,
    val entity: LessonExtendedEntity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.saveLessonExtendedData(entity)
    }
}
