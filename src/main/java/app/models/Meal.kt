/*
 * Immutable holder for a meal: string identifiers, type, time and name, two nullable texts and a
 * flag.
 */
package app.models

class Meal(
    val courseCalculationId: String,
    val courseId: String,
    val alteTor: String,
    val trackerType: String,
    val eatingTime: String,
    val name: String,
    val notes: String?,
    val details: String?,
    val flagged: Boolean
)
