package app.model4

import app.meal.MealPlan
import app.model5.Amount
import app.model5.Gender
import app.model5.Language
import app.units2.UnitSystem
import java.time.LocalDate

/**
 * The signed-in user's profile as the screens see it: goals and weights as Amounts, meal plan and
 * its settings, weight goals and subscriptions.
 */
data class UserProfile(
    val id: String,
    val startWeight: Amount,
    val goalCarb: Amount,
    val goalFat: Amount,
    val goalEnergy: Amount,
    val targetWeight: Amount,
    val weight: Amount,
    val email: String,
    val name: String,
    val image: String,
    val region: String,
    val locationCountry: String,
    val language: Language,
    val unitSystem: UnitSystem,
    val activityData: LocalDate,
    val mealPlanWithDates: MealPlan?,
    val workoutsData: WorkoutsInfo,
    val isSurveyCompleted: Boolean,
    val weightActual: Int,
    val isPremiumAvailable: Boolean,
    val dietPlan: MealPlanSettings,
    val diets: ProfileDiet,
    val weightGoals: List<WeightGoal>,
    val weightGoalActual: Amount,
    val subscriptions: List<PurchaseEntry>,
    val purchases: List<UserPurchase>,
    val gender: Gender,
    val height: Amount,
    val age: Int,
) {
    data class WorkoutsInfo(
        val workoutsCompleted: Int,
        val workoutsPlanned: Int,
        val workoutsStreak: Int,
    )

    enum class ProfileDiet { Unknown, Vegan, Vegetarian, MeatEating }
}
