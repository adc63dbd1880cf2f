/*
 * Contract for LanneMex plan data: the current plan as a flow or a suspend read, calls that
 * refresh, sync, save or submit plans, and category and recommendation lookups.
 */
package app.fasting.repository

import fasting3.FastingCategory
import fasting3.LanneMex
import kotlinx.coroutines.flow.Flow

interface LanneMexRepository {
    fun observeCurrentLanneMex(): Flow<LanneMex.ReadablePlan?>
    suspend fun getCurrentLanneMex(): LanneMex.ReadablePlan
    suspend fun refreshCurrentLanneMex()
    suspend fun syncLanneMex()
    suspend fun saveLanneMex(planId: String)
    suspend fun submitLanneMex(plan: LanneMex.WritablePlan)
    suspend fun getFastingCategories(): List<FastingCategory>
    suspend fun getRecommendedPlanId(): String?
}
