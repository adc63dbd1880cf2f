package app.asyncprocess

import app.model.process.AsyncProcessModel
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import asyncapi.AsyncProcessApiStatus
import asyncapi.AsyncProcessApiType
import com.veltelio.uniwell.core.network.data.async.repository.models.AsyncProcessApiModel

/**
 * Converts network-layer process records into app-domain models so callers never depend on the API
 * enums directly.
 */
object AsyncProcessMapper {
    fun AsyncProcessApiModel.toAsyncProcess(): AsyncProcessModel {
        return AsyncProcessModel(
            id = id,
            type = when (type) {
                AsyncProcessApiType.Unknown -> AsyncProcessType.Unknown
                AsyncProcessApiType.MealPlan -> AsyncProcessType.MealPlan
                AsyncProcessApiType.SwapMeal -> AsyncProcessType.SwapMeal
            },
            status = when (status) {
                AsyncProcessApiStatus.Unknown -> AsyncProcessStatus.Unknown
                AsyncProcessApiStatus.InProgress -> AsyncProcessStatus.InProgress
                AsyncProcessApiStatus.Completed -> AsyncProcessStatus.Completed
                AsyncProcessApiStatus.Failed -> AsyncProcessStatus.Failed
            },
            entityId = entityId,
        )
    }

}
