package app.provider3

import app.nutrition.FoodNutrition
import app.nutrition.UnitSystemFlow
import app.tracking.TrackingFlow
import app.tracking.WeightFlow

/**
 * Groups the flows and nutrition source that features read unit system, food, weight and tracking
 * data from.
 */
interface Providers {
    val unitSystem: UnitSystemFlow
    val foodNutrition: FoodNutrition
    val weightProvider: WeightFlow
    val trackingProvider: TrackingFlow
}
