/*
 * Serves LanneMex plan data cache-first: each read tries the local store and calls the remote API
 * only when the store returns null, then maps the response to domain types and writes it back.
 * Observers read the store's flow directly, while submitting and saving a plan go only to the
 * remote side.
 */
package app.fasting.repository

import app.fasting.data2.LanneMexApi
import app.fasting.data2.LanneMexLocalStore
import app.time3.formatLocalDateTime
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiBody
import fasting3.FastingCategory
import fasting3.FastingCategory.Type
import fasting3.LanneMex
import kotlinx.coroutines.flow.Flow
import util.date.parseLocalDateTime

class LanneMexRepositoryImpl(
    private val localDataSource: LanneMexLocalStore,
    private val remoteDataSource: LanneMexApi
) : LanneMexRepository {

    override fun observeCurrentLanneMex(): Flow<LanneMex.ReadablePlan?> {
        return localDataSource.flow
    }

    override suspend fun getCurrentLanneMex(): LanneMex.ReadablePlan {
        // A cached config is returned even if stale; the remote fetch happens only when the store
        // holds none.
        return localDataSource.getConfig() ?: requestAndSaveCurrentLanneMex()
    }

    override suspend fun refreshCurrentLanneMex() {
        // Does nothing remote when a cached plan exists; use syncLanneMex to force a fetch.
        getCurrentLanneMex()
    }

    override suspend fun syncLanneMex() {
        requestAndSaveCurrentLanneMex()
    }

    override suspend fun submitLanneMex(plan: LanneMex.WritablePlan) {
        // The posted plan is not cached, so getCurrentLanneMex keeps returning the old config
        // until syncLanneMex fetches again.
        val lanneMexRequestBody = LanneMexApiBody(
            startDate = plan.startDate.formatLocalDateTime(),
            type = plan.type
        )
        remoteDataSource.postPlan(lanneMexRequestBody)
    }

    override suspend fun saveLanneMex(planId: String) {
        // The fetched result is discarded, so the local config stays unchanged.
        remoteDataSource.fetchPlan(planId)
    }

    override suspend fun getRecommendedPlanId(): String? {
        val planTitle = localDataSource.getTitle()
        if(planTitle != null) return planTitle
        // On the remote fallback, the response type is cached as the title so later calls skip the
        // network.
        val plan = remoteDataSource.updatePlan()
        localDataSource.setTitle(plan.type)
        return plan.type
    }

    override suspend fun getFastingCategories(): List<FastingCategory> {
        // Fasting hours are 24 minus eatingPeriod, so an eatingPeriod of 8 gives 16; a tag exists
        // only when both tag and tagColor are non-null.
        return localDataSource.getItems()  ?: remoteDataSource.deletePlan().mapTo(ArrayList()) { category ->
            FastingCategory(
                title = category.categoryTitle,
                types = category.types.mapTo(ArrayList()) { type ->
                    Type(
                        typeId = type.type,
                        fastingHours = 24 - type.eatingPeriod,
                        eatingHours = type.eatingPeriod,
                        tag = if(type.tag!=null && type.tagColor!=null){
                            Type.Tag(type.tag, type.tagColor)
                        } else null,
                        description = type.description,
                        isDefault = type.isDefault
                    )
                }
            )
        }.also {
            // Runs only on the remote branch, because .also binds to the mapped list, not to the
            // elvis result.
            localDataSource.setItems(it)
        }
    }

    private suspend fun requestAndSaveCurrentLanneMex(): LanneMex.ReadablePlan {
        remoteDataSource.fetchPlans().let { response ->
            val plan = LanneMex.ReadablePlan(
                type = response.type,
                startDate = parseLocalDateTime(response.startDate),
                endDate = parseLocalDateTime(response.endDate)
            )
            localDataSource.setConfig(plan)

            return plan
        }
    }
}
