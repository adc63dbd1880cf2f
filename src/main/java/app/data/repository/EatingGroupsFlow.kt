/*
 * Turns each upstream list of eating groups with their meals into EatingGroup domain values and
 * re-emits it, one output per upstream emission, with each meal converted by toGroupModel.
 */
package app.data.repository

import app.data.mapper.toGroupModel
import app.mealplan.model.EatingGroupMeals
import app.model2.EatingGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Map upstream tracker groups to the domain model. */
class EatingGroupsFlow(
    private val upstream: Flow<List<EatingGroupMeals>>,
) : Flow<List<EatingGroup>> {
    override suspend fun collect(collector: FlowCollector<List<EatingGroup>>) {
        // Disabled groups are filtered out before mapping, so active is true for every emitted
        // group, and a list holding only disabled groups emits an empty list.
        upstream.collect { eatingGroupMeals ->
            val groups = eatingGroupMeals
                .filter { it.entity.isEnabled }
                .map { eatingGroupWithMeal ->
                    EatingGroup(
                        id = eatingGroupWithMeal.entity.id,
                        name = eatingGroupWithMeal.entity.name,
                        active = eatingGroupWithMeal.entity.isEnabled,
                        description = eatingGroupWithMeal.entity.description,
                        meals = eatingGroupWithMeal.meals.map { it.toGroupModel() },
                    )
                }
            collector.emit(groups)
        }
    }
}
