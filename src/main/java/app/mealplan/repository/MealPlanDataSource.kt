/*
 * Declares meal-plan data access: suspend calls to insert and load SplitsEntity lists, a Flow
 * observing them, and helpers for request headers, preferences and SplitType maps.
 */
package app.mealplan.repository

import kotlinx.coroutines.flow.Flow
import app.model5.SplitType
import app.splits.model.SplitsEntity

interface MealPlanDataSource {

    suspend fun insertSplits(splits: ArrayList<SplitsEntity>)

    fun observeMealPlans(): Flow<List<SplitsEntity>>

    suspend fun saveMealPlanRequest(): List<SplitsEntity>

    fun getRequestHeaders(): Map<String, String>

    fun savePreference(key: String, value: String)

    fun toLinkedMap(split: SplitType): LinkedHashMap<String, String>
}
