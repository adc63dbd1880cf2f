/*
 * Binds one LessonShortEntity to a LearnDaoImpl so invoking this suspend function calls
 * saveLessonShortData with it.
 */
package learn.dao

import app.model.entity.LessonShortEntity

internal class UpsertLessonShortFunction(
    private val dao: LearnDaoImpl,
    private val entity: LessonShortEntity,
) : suspend () -> Unit {
  public override suspend fun invoke() {
    dao.saveLessonShortData(entity)
  }
}
