/*
 * Holds one user profile row. Each measured quantity is a Double amount paired with its own
 * AmountType. Alongside sit the unit system, the paid flags for meal plan and workouts, the
 * workout totals and streak, and diet and gender as enums.
 */
package app.journal

import nutrition.AmountType
import app.units2.UnitSystem

/** Row of the `profiles` table. */
data class Profile(
    val id: String,
    val caloriesAmount: Double,
    val caloriesAmountType: AmountType,
    val weightAmount: Double,
    val weightAmountType: AmountType,
    val heightAmount: Double,
    val heightAmountType: AmountType,
    val startingWeightAmount: Double,
    val startingWeightAmountType: AmountType,
    val targetWeightAmount: Double,
    val targetWeightAmountType: AmountType,
    val waterAmount: Double,
    val waterAmountType: AmountType,
    val email: String,
    val bmi: Double,
    val bmiLabel: String,
    val name: String,
    val age: Int,
    val locale: String,
    val region: String,
    val registrationDate: String,
    val measurementUnit: UnitSystem,
    val workoutsTotalDuration: Long,
    val workoutsTotalCount: Long,
    val workoutsLatestStreak: Long,
    val mealPlanPaid: Boolean,
    val workoutPaid: Boolean,
    val workoutDurationDays: Int,
    val animalFoodPreference: Diet,
    val essentialWeightAmount: Double,
    val essentialWeightAmountType: AmountType,
    val timezone: String,
    val gender: Gender,
) {
    /**
     * The value of animalFoodPreference. Unknown stands beside the three diets.
     */
    enum class Diet { Unknown, Vegan, Vegetarian, MeatEating }

    /**
     * Unknown stands beside Male and Female as a value of its own.
     */
    enum class Gender { Unknown, Male, Female }
}
