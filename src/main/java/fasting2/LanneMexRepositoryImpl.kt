/*
 * Implements app.fasting.data2.LanneMexApi by forwarding each call to an injected
 * lannemex.LanneMexApi, adding no state, caching or error handling.
 */
package fasting2

import app.fasting.data2.LanneMexApi
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiBody
import com.veltelio.uniwell.feature.fasting.plan.api.model.UpdateLanneMexApiBody

class LanneMexRepositoryImpl(private val fastingApi: lannemex.LanneMexApi) : LanneMexApi {
    override suspend fun fetchPlan(value: String) {
        // Wraps the given string in an UpdateLanneMexApiBody and sends it through
        // updateFastingType.
        return fastingApi.updateFastingType(UpdateLanneMexApiBody(value))
    }

    override suspend fun fetchPlans() = fastingApi.getFastingConfiguration()

    override suspend fun postPlan(data: LanneMexApiBody) {
        return fastingApi.setFastingConfiguration(data)
    }

    override suspend fun deletePlan() = fastingApi.getFastingTypes()

    override suspend fun updatePlan() = fastingApi.getRecommendedFastingType()
}
