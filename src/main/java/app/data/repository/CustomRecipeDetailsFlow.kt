/*
 * Exposes a flow of CustomRecipeDetails built from a flow of CustomRecipeDraft, with
 * MealDetailsMapper mapping each value as it is collected.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.data.mapper.MealDetailsMapper
import app.meal.CustomRecipeDetails
import app.mealplan.model.CustomRecipeDraft

class CustomRecipeDetailsFlow(
    val upstream: Flow<CustomRecipeDraft?>,
    val mapper: MealDetailsMapper,
) : Flow<CustomRecipeDetails?> {

    override suspend fun collect(collector: FlowCollector<CustomRecipeDetails?>) {
        upstream.collect { value ->
            collector.emit(value?.let { mapper.map(it) })
        }
    }
}
