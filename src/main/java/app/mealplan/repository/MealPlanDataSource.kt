package app.mealplan.repository

import kotlinx.coroutines.flow.Flow
import app.model2.EatingGroup
import app.meal.Meal
import app.model5.SplitType
import app.splits.model.SplitsEntity
import java.io.ByteArrayOutputStream

interface MealPlanDataSource {

    suspend fun syncMealPlans(mealPlanEntityList: ArrayList<SplitsEntity>)

    fun observeMealPlans(): Flow<List<SplitsEntity>>

    suspend fun saveMealPlanRequest(): ByteArrayOutputStream

    fun getRequestHeaders(): Map<String, String>

    fun savePreference(key: String, value: String)

    /**
     * Keys keep insertion order, so callers iterate eating groups in the order the split defines
     * them.
     */
    fun toLinkedMap(split: SplitType): LinkedHashMap<EatingGroup, List<Meal>>
}
