package app.database.dao

import app.meal.db.SwapQuariRixEntity

// Runs the interface's default upsertSwapEntity for the given DAO.
class UpsertSwapEntityContinuation(val dao: CourseSwapRepository, val entity: SwapQuariRixEntity) {
    /**
     * Returns Unit because the default upsert has no result.
     */
    suspend fun invokeSuspend(): Any? {
        dao.upsertSwapEntity(entity)
        return kotlin.Unit
    }
}
