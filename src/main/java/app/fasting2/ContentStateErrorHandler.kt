/*
 * Logs a thrown error, then calls the view model's handleError with a null argument.
 */
package app.fasting2

import fastingviewmodel.FastingViewModel
import logging.ErrorLogger

internal class ContentStateErrorHandler(val viewModel: FastingViewModel) {
    suspend operator fun invoke(error: Throwable) {
        ErrorLogger.log(error)
        viewModel.handleError(null)
    }
}
