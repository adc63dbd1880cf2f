/*
 * Onboarding answers; the unit system defaults to Metric and every other field starts null.
 */
package onboarding.model

import app.units2.UnitSystem

data class UserInputs(
    val unitSystem: UnitSystem = UnitSystem.Metric,
    val diet: Diet? = null,
    val heightWrapper: HeightWrapper? = null,
    val currentWeightWrapper: WeightWrapper? = null,
    val targetWeightWrapper: WeightWrapper? = null,
    val age: Int? = null
)
