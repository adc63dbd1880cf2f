/*
 * Suspending remote calls for fasting plans: two send data and return nothing, while the rest each
 * return a plan model, a recommended model or a category list.
 */
package app.fasting.data2

import com.veltelio.uniwell.feature.fasting.plan.api.model.FastingCategoryApiModel
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiBody
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiModel
import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexRecommendedApiModel

/**
 * Remote fasting plan calls; only fetchPlan and postPlan take arguments.
 */
interface LanneMexApi {
    suspend fun fetchPlan(id: String)
    suspend fun fetchPlans(): LanneMexApiModel
    suspend fun postPlan(body: LanneMexApiBody)
    suspend fun updatePlan(): LanneMexRecommendedApiModel
    /**
     * Returns the fasting category API models as a list.
     */
    suspend fun deletePlan(): List<FastingCategoryApiModel>
}
