package app.auth.datasource

import com.veltelio.uniwell.data.api.models.mealplan.MealPlanApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanSettingsApiModel
import app.compound.ProfileCompoundEntity
import app.journal.Achievement
import app.journal.Profile
import app.journal.WeightEntry
import app.reminder2.ReminderWithContents
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightChartDataApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel
import entity.PeriodGroup
import kotlinx.coroutines.flow.Flow
import subscription.SubscriptionContainer

/**
 * The device side of the user's account (UserRepositoryImpl): the session token and the Room rows
 * of the profile, weight chart and history, reminders and achievements.
 */
interface LocalDataSource {
    suspend fun saveToken(token: String)
    fun getProfile(): Flow<ProfileCompoundEntity?>
    suspend fun saveProfile(profile: Profile)
    /** Replaces the profile's weight goals and their badges (the achievements table) with the server's. */
    suspend fun saveWeightGoals(goals: List<com.veltelio.uniwell.data.api.models.profile.WeightGoalsApiModel>, profileId: String)
    /** The profile's meal plan row (the plan that the profile's meal-plan product holds). */
    suspend fun saveMealPlan(plan: MealPlanApiModel, profileId: String)
    /** The profile's meal plan settings row and its eating group. */
    suspend fun saveMealPlanSettings(settings: MealPlanSettingsApiModel, profileId: String)
    suspend fun saveWeightChartData(chartData: WeightChartDataApiModel)
    fun getWeightChartPoints(): Flow<List<PeriodGroup>>
    fun getReminders(): Flow<List<ReminderWithContents>>
    suspend fun saveReminders(reminders: List<ReminderApiModel>)
    fun getAchievements(): Flow<List<Achievement>>
    suspend fun getAchievement(id: String): Achievement
    fun getWeightHistory(): Flow<List<WeightEntry>>
    suspend fun deleteWeightRecord(id: String)
    suspend fun saveWeightHistory(userId: String, records: List<WeightHistoryRecordApiModel>, replace: Boolean)
    suspend fun clear()
    /** The user's subscriptions as the server lists them (the user_subscription table). */
    suspend fun saveSubscriptions(subscriptions: List<SubscriptionContainer>)
}
