/*
 * Sends any error from the day meal plan subscription to ErrorLogger.
 */
package app.mealplan.viewmodel

import logging.ErrorLogger

private fun SubscribeDayMealPlanErrorHandler(throwable: Throwable) {
    ErrorLogger.log(throwable)
}
