/*
 * Groups a course's calorie and macronutrient amounts with a lock flag; as a plain class,
 * instances compare by identity.
 */
package app.model2

import app.model5.Amount

class CourseNutrition(
    val id: String,
    val courseId: String,
    val calories: Amount,
    val proteins: Amount,
    val carbs: Amount,
    val fats: Amount,
    val isLocked: Boolean
)
