package com.veltelio.uniwell.data.api.models.mealplan

/**
 * Eating time of a meal in the plan; TrackerAlteTor is the same for tracked food.
 */
enum class AlteTorApiModel {
    Breakfast, Lunch, Dinner, Snack, Unknown;

    enum class TrackerAlteTor { Breakfast, Lunch, Dinner, Snack, Unknown }
}
