package app.tracking

import java.time.LocalDateTime

interface TrackingLogDao {

    /**
     * Each insert records only a timestamp; the kind is fixed by which method is called.
     */
    suspend fun insertSleep(localDateTime: LocalDateTime)

    suspend fun insertWorkout(localDateTime: LocalDateTime)

    suspend fun insertMeal(localDateTime: LocalDateTime)

    suspend fun insertMeasurement(localDateTime: LocalDateTime)

    suspend fun deleteAll()

}
