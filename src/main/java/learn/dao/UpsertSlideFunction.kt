/*
 * Captures a SlideEntity so each suspend invocation passes it to the given LearnDaoImpl's
 * saveSlide.
 */
package learn.dao

import app.model.entity.SlideEntity

internal class UpsertSlideFunction(
    private val dao: LearnDaoImpl,
    private val entity: SlideEntity,
) : suspend () -> Unit {
  public override suspend fun invoke() {
    dao.saveSlide(entity)
  }
}
