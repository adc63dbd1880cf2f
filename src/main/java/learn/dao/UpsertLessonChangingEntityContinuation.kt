/*
 * Suspending action that saves one lesson changing-data entity through the learn DAO.
 */
package learn.dao

import app.model.entity.LessonChangingEntity

class UpsertLessonChangingEntityContinuation(
    val dao: LearnDaoImpl,
    val entity: LessonChangingEntity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.saveLessonChangingData(entity)
    }
}
