/*
 * Immutable value holding a unit system, weights, height, age, an optional diet and string-keyed
 * string lists.
 */
package app.signup.model

import app.units2.UnitSystem

data class SignupQuiz(
    val measurementUnit: UnitSystem,
    val currentWeight: Float,
    val targetWeight: Float,
    val height: Float,
    val age: Int,
    val diet: String?,
    val steps: Map<String, List<String>>,
)
