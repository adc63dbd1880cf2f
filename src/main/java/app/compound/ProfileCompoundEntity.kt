/*
 * Immutable snapshot of a profile with its weight history, optional meal-plan entity, settings,
 * achievements, weight states and subscriptions; as a data class, equality and copy span all seven
 * fields.
 */
package app.compound

import app.ingredients.model.ProfileEntity
import app.journal.Achievement
import app.journal.Profile
import app.journal.WeightEntry
import app.mealplan.model.EatingGroupProfile
import app.profile.model.WeightProfileState
import subscription.SubscriptionContainer

data class ProfileCompoundEntity(
    val profile: Profile,
    val history: List<WeightEntry>,
    val mealPlan: ProfileEntity?,
    val mealPlanSettings: EatingGroupProfile,
    val achievements: List<Achievement>,
    val weightGoalEntityList: List<WeightProfileState>,
    val subscriptions: List<SubscriptionContainer>,
)
