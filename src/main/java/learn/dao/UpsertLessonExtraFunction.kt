/*
 * Wraps a LearnDaoImpl and one GaldaRaTimingsEntity as an argumentless suspend call that forwards
 * to saveAudioTiming.
 */
package learn.dao

import app.model.entity.GaldaRaTimingsEntity

internal class UpsertLessonExtraFunction(
    private val dao: LearnDaoImpl,
    private val entity: GaldaRaTimingsEntity,
) : suspend () -> Unit {
  public override suspend fun invoke() {
    dao.saveAudioTiming(entity)
  }
}
