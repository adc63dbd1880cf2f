/*
 * Enumerates three builder modes, Auto, Custom and Repeat, with no behavior attached.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.models

enum class MealPlanBuilderType {
    Auto, Custom, Repeat
}
