package app.callbacks6

import app.tracker.model.MacroAmounts

/**
 * Delegates the whole upsert to this DAO's own upsert.
 */
public suspend fun TrackerFoodDaoImpl.upsertServingEntity(entity: MacroAmounts) {
    upsertServingEntity(entity)
}
