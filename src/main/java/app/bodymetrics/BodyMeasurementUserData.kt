/*
 * Holds the user's optional body inputs and reports whether every field the chosen unit system
 * needs is present.
 */
package app.bodymetrics

import app.units2.UnitSystem

data class BodyMeasurementUserData(
    val unitSystem: UnitSystem,
    val currentWeight: Float?,
    val height: Float?,
    val heightIn: Float?,
    val age: Int?
) {
    /**
     * Imperial also requires heightIn; weight and age are required in both systems.
     */
    fun isComplete(): Boolean = when (unitSystem) {
        UnitSystem.Metric -> height != null
        UnitSystem.Imperial -> height != null && heightIn != null
    } && currentWeight != null && age != null
}
