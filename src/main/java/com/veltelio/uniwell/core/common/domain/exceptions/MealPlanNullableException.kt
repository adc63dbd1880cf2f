/*
 * Exception whose message always begins with the 'mealPlan' null notice, followed by the given
 * text.
 */
package com.veltelio.uniwell.core.common.domain.exceptions

class MealPlanNullableException : Exception {
    constructor() : this(null)
    constructor(message: String?) : super("'mealPlan' is null. $message")
}
