package app.model4

import app.math.FloatInterpolator
import app.meal.MealPlan
import app.model2.AchievementResult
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
    /** The achievements of all weight goals, in goal order: the milestones the profile card counts. */
    val goals: List<AchievementResult> get() = weightGoals.flatMap { it.achievements }

    /**
     * Percent (0..100) of the achievement's relative target lost since the start weight, in metric
     * units as the API gives targets; a completed achievement is 100.
     */
    fun progressFor(achievement: AchievementResult, converter: FloatInterpolator): Float {
        if (achievement.completed) return 100f
        if (achievement.targetRelative == 0) return 0f
        val lost = startWeight - weight
        val lostMetric = converter.calculate(lost.value, lost.unit, unitSystem, UnitSystem.Metric)
        return (lostMetric / achievement.targetRelative * 100f).coerceIn(0f, 100f)
    }

    data class WorkoutsInfo(
        val workoutsCompleted: Int,
        val workoutsPlanned: Int,
        val workoutsStreak: Int,
    )

    enum class ProfileDiet { Unknown, Vegan, Vegetarian, MeatEating }
}
