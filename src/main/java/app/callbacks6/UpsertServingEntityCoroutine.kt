package app.callbacks6

import app.tracker.model.MacroAmounts

/**
 * Delegates the whole upsert to TrackerFoodUpsert with this DAO.
 */
public suspend fun TrackerFoodDaoImpl.upsertServingEntity(entity: MacroAmounts) {
    TrackerFoodUpsert.upsertServing(this, entity)
}
