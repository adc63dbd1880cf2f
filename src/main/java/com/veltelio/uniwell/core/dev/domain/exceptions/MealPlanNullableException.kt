/*
 * Exception whose message is the fixed "'mealPlan' is null." prefix followed by the given message.
 */
package com.veltelio.uniwell.core.dev.domain.exceptions

class MealPlanNullableException(
    message: String? = null
) : Exception("'mealPlan' is null. $message")
