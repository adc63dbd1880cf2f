package fasting2

import api.FastingPlanApi
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiBody
import com.veltelio.uniwell.feature.fasting.plan.api.model.UpdateLanneMexApiBody
import fasting.LanneMexRepository

/**
 * Passes each call straight to the API with no caching, mapping or error handling, so API errors
 * reach the caller unchanged.
 */
class LanneMexRepositoryImpl(private val fastingApi: FastingPlanApi) : LanneMexRepository {
    override suspend fun updatePlan(value: String) {
        // Wraps the raw value in the update body the API expects.
        return fastingApi.updateLanneMex(UpdateLanneMexApiBody(value))
    }

    override suspend fun fetchPlans() = fastingApi.fetchPlans()

    override suspend fun postPlan(data: LanneMexApiBody) {
        return fastingApi.postPlan(data)
    }

    override suspend fun deletePlan() = fastingApi.deletePlan()

    override suspend fun fetchPlan() = fastingApi.fetchPlan()
}
