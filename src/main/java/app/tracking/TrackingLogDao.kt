package app.tracking

import com.veltelio.uniwell.feature.fasting.current.api.model.FastingInfoApiModel
import java.time.LocalDateTime

interface TrackingLogDao {

    /**
     * Each insert records only a timestamp; the kind is fixed by which method is called.
     */
    suspend fun insertSleep(localDateTime: LocalDateTime)

    suspend fun insertWorkout(localDateTime: LocalDateTime)

    suspend fun insertMeal(localDateTime: LocalDateTime)

    suspend fun insertMeasurement(localDateTime: LocalDateTime)

    /**
     * The current fasting on the server, or null when there is none.
     */
    suspend fun getCurrentFasting(): FastingInfoApiModel?

}
