/*
 * Converts an asynchronous task's network model into the app's process model: the id and entityId
 * are copied unchanged, and the type and status are translated constant by constant.
 */
package app.asyncprocess

import app.model.process.AsyncProcessModel
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import asynctask.AsyncTaskStatus
import asynctask.AsyncTaskType
import com.veltelio.uniwell.core.network.data.async.repository.models.AsyncProcessApiModel

object AsyncProcessMapper {
    /**
     * This is declared inside the object, so callers import AsyncProcessMapper.toAsyncProcess to
     * use it. Each when is an expression with no else branch, so a new task type or status fails
     * to compile until it is mapped here.
     */
    fun AsyncProcessApiModel.toAsyncProcess(): AsyncProcessModel {
        return AsyncProcessModel(
            id = id,
            type = when (type) {
                AsyncTaskType.Unknown -> AsyncProcessType.Unknown
                AsyncTaskType.MealPlan -> AsyncProcessType.MealPlan
                AsyncTaskType.SwapMeal -> AsyncProcessType.SwapMeal
            },
            status = when (status) {
                AsyncTaskStatus.Unknown -> AsyncProcessStatus.Unknown
                AsyncTaskStatus.InProgress -> AsyncProcessStatus.InProgress
                AsyncTaskStatus.Completed -> AsyncProcessStatus.Completed
                AsyncTaskStatus.Failed -> AsyncProcessStatus.Failed
            },
            entityId = entityId,
        )
    }

}
