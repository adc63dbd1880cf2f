package app.callbacks6

import app.tracker.model.DiaryFoodEntry

/**
 * Delegates the whole upsert to this DAO's own upsert.
 */
public suspend fun TrackerFoodDaoImpl.upsertTrackedFoodRecordEntity(entity: DiaryFoodEntry) {
    upsertTrackedFoodRecordEntity(entity)
}
