/*
 * Adapts the fasting remote API to TrackingLogDao. Each insert method formats its LocalDateTime
 * with formatLocalDateTime, wraps it in the matching request body and sends it. getCurrentFasting
 * unwraps the response. A failure is mapped to ApiError, and only a not-found result becomes null;
 * every other error is thrown.
 */
package app.modules

import app.chart.ValueMapper
import app.model5.ApiError
import app.time3.formatLocalDateTime
import app.tracking.TrackingLogDao
import com.veltelio.uniwell.feature.fasting.current.api.model.FastingEndApiBody
import com.veltelio.uniwell.feature.fasting.current.api.model.FastingGoalApiBody
import com.veltelio.uniwell.feature.fasting.current.api.model.FastingInfoApiModel
import com.veltelio.uniwell.feature.fasting.current.api.model.FastingStartApiBody
import app.fasting.api.UserSource
import java.time.LocalDateTime
import network.ApiResponse

class FastingCurrentRemoteDataSource(
    private val fastingApi: UserSource,
    private val networkResponseApiErrorMapper: ValueMapper
) : TrackingLogDao {

    /**
     * Each insert method maps to a fasting call regardless of its name: insertSleep starts
     * fasting, insertWorkout sets the goal date, insertMeal updates the start date and
     * insertMeasurement ends fasting.
     */
    override suspend fun insertSleep(sleepStarted: LocalDateTime) {
        fastingApi.startFasting(FastingStartApiBody(sleepStarted.formatLocalDateTime()))
    }

    override suspend fun insertWorkout(workoutEnded: LocalDateTime) {
        fastingApi.updateGoalDate(FastingGoalApiBody(workoutEnded.formatLocalDateTime()))
    }

    override suspend fun insertMeal(lastEatenAt: LocalDateTime) {
        fastingApi.updateStartDate(FastingStartApiBody(lastEatenAt.formatLocalDateTime()))
    }

    override suspend fun insertMeasurement(measuredAt: LocalDateTime) {
        fastingApi.endFasting(FastingEndApiBody(measuredAt.formatLocalDateTime()))
    }

    override suspend fun getCurrentFasting(): FastingInfoApiModel? =
        when (val response = fastingApi.getCurrentFasting()) {
            is ApiResponse.Success -> response.body
            is ApiResponse.Failure -> {
                val error = networkResponseApiErrorMapper.map(response)
                // A not-found error means there is no current fasting.
                if (error !is ApiError.NotFound) throw error.toThrowable()
                null
            }
        }
}
