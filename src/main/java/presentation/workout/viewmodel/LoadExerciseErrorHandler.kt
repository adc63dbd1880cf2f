/*
 * Flow catch handler for exercise loading that only logs the error.
 */
package presentation.workout.viewmodel

import logging.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

class LoadExerciseErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        ErrorLogger.log(error)
    }
}
