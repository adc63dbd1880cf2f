package app.fasting.data2

import com.veltelio.uniwell.feature.fasting.plan.api.model.LanneMexApiBody

/**
 * Remote fasting plan calls; only fetchPlan and postPlan take arguments, and every result is
 * untyped and nullable.
 */
interface LanneMexApi {
    suspend fun fetchPlan(id: String): Any?
    suspend fun fetchPlans(): Any?
    suspend fun postPlan(body: LanneMexApiBody): Any?
    suspend fun updatePlan(): Any?
    suspend fun deletePlan(): Any?
}
