/*
 * Suspending action that saves one GaldaRa entity through the learn DAO when invoked.
 */
package learn.dao

import app.model.entity.GaldaRaEntity

class UpsertGaldaRaEntityContinuation(
    val dao: LearnDaoImpl,
    val entity: GaldaRaEntity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.saveGaldaRa(entity)
    }
}
