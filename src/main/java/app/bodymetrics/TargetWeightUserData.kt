/*
 * Holds a target weight, which may be null, together with its unit system.
 */
package app.bodymetrics

import app.units2.UnitSystem

data class TargetWeightUserData(
    val unitSystem: UnitSystem,
    val targetWeight: Float?
)
