/*
 * Logs a load failure through ErrorLogger and does nothing else.
 */
package app.mealplan.viewmodel

import logging.ErrorLogger

class LoadShoppingListErrorHandler {

    suspend operator fun invoke(error: Throwable) {
        ErrorLogger.logError(error)
    }
}
