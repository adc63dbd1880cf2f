/*
 * Runs on the weightProvider dispatcher and returns whatever fetchActivities() on the WorkoutApi
 * yields, untyped as Any?.
 */
package app.injection

import app.provider3.Providers
import data.api.services.WorkoutApi
import usecase.SuspendUseCase

class WorkoutDataUseCase
constructor(dispatcherProvider: Providers, private val workoutRepository: WorkoutApi) :
    SuspendUseCase<Any?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Any? {
        val result = workoutRepository.fetchActivities()
        return result
    }
}
