/*
 * Suspending action that saves one lesson short-info entity through the learn DAO when invoked.
 */
package learn.dao

import app.model.entity.LessonShortInfoEntity

class UpsertLessonExtraEntityNestedContinuation(
    val dao: LearnDaoImpl,
    val entity: LessonShortInfoEntity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.saveLessonShortInfo(entity)
    }
}
