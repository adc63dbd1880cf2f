package app.callbacks6

import app.tracker.model.DiaryFoodEntry

/**
 * Delegates the whole upsert to TrackerFoodUpsert with this DAO.
 */
public suspend fun TrackerFoodDaoImpl.upsertTrackedFoodRecordEntity(entity: DiaryFoodEntry) {
    TrackerFoodUpsert.upsertTrackedFoodRecord(this, entity)
}
