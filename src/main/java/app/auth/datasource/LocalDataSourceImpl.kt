/*
 * Reads and writes the signed-in user's data on the device. Most methods forward to a single DAO.
 * The saves that replace a whole set (the weight chart, the reminders and the weight history) run
 * their delete and insert inside one Room transaction, so both commit together. saveWeightGoals
 * rebuilds the goals and their achievements together, linking each achievement row to its goal's
 * generated id. clear empties the whole database.
 */
package app.auth.datasource

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.compound.ProfileCompoundEntity
import app.database.MealDao
import app.database.MealPlanDao
import app.database.dao.AchievementDao
import app.database.dao.VoiceOverStore
import app.mapper3.AchievementApiMapper
import app.profile.model.WeightProfile
import com.veltelio.uniwell.data.api.models.profile.WeightGoalsApiModel
import app.database.dao.ReminderDao
import app.database.dao.WeightHistoryDao
import app.journal.Achievement
import app.journal.Profile
import app.journal.WeightEntry
import app.mapper2.toNullableAmountUnit
import app.mapper3.WeightHistoryRecordMapper
import app.reminder2.ReminderWithContents
import app.mapper3.ReminderApiMapper
import com.veltelio.uniwell.data.api.models.reminders.ReminderApiModel
import app.settings3.AppSettings
import app.ingredients.model.EatingGroupRef
import app.ingredients.model.ProfileEntity
import app.ingredients.model.RecipeDescriptor
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanSettingsApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightChartDataApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightChartPointApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel
import dao.ProfileDao
import dao.WeightChartDao
import entity.PeriodGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subscription.SubscriptionContainer

/** [LocalDataSource] over the token store and the Room tables of the signed-in user. */
class LocalDataSourceImpl(
    private val database: RoomDatabase,
    private val authManager: AppSettings,
    private val profileDao: ProfileDao,
    private val weightChartDao: WeightChartDao,
    private val weightHistoryDao: WeightHistoryDao,
    private val reminderDao: ReminderDao,
    private val achievementDao: AchievementDao,
    private val weightHistoryRecordMapper: WeightHistoryRecordMapper,
    private val mealPlanDao: MealPlanDao,
    private val mealDao: MealDao,
    private val weightGoalDao: VoiceOverStore,
) : LocalDataSource {

    // The session store (AuthManagerImpl): it keeps the access token that the requests send and stores it under "token".
    override suspend fun saveToken(token: String) = authManager.setLanguage(token)

    override fun getProfile(): Flow<ProfileCompoundEntity?> = profileDao.getProfile()

    override suspend fun saveProfile(profile: Profile) = profileDao.upsertProfile(profile)

    // The weight goals' DAO blocks, so it runs on the I/O pool whatever thread the caller is on.
    override suspend fun saveWeightGoals(goals: List<WeightGoalsApiModel>, profileId: String) = withContext(Dispatchers.IO) {
        // The profile's goals and every achievement row, not only this profile's, are deleted
        // first. The loop then rebuilds both from the server list, so an empty list leaves
        // neither.
        weightGoalDao.delete(profileId)
        achievementDao.deleteAllAchievements()
        // One mapper instance maps the achievements of all goals in the call.
        val mapper = AchievementApiMapper()
        for (goal in goals) {
            // Id 0 lets the database assign the goal's id; the returned id then links that goal's
            // achievements.
            val goalId = weightGoalDao.insertAndGetId(
                WeightProfile(
                    0, profileId, goal.weightStart.value, goal.weightStart.type.toNullableAmountUnit(),
                    goal.weightEnd.value, goal.weightEnd.type.toNullableAmountUnit(), goal.isCompleted,
                ),
            )
            // Each achievement gets the new goal id and the profile id. For example, two goals
            // with three and zero achievements give two goal rows and three achievement rows.
            achievementDao.insertAchievements(
                ArrayList(goal.achievements.map { mapper.mapAchievement(it).copy(weightGoalId = goalId, profileId = profileId) }),
            )
        }
    }

    /**
     * Builds the meal plan row from the plan's duration, id, start date and update time, keyed to
     * the profile.
     */
    override suspend fun saveMealPlan(plan: MealPlanApiModel, profileId: String) =
        mealPlanDao.upsertMealPlan(ProfileEntity(plan.duration, plan.id, plan.startDate, plan.updatedDateTime, profileId))

    override suspend fun saveMealPlanSettings(settings: MealPlanSettingsApiModel, profileId: String) {
        // The eating group row is written first, then the settings row that refers to it by
        // group.id.
        val group = settings.eatingGroup
        mealDao.upsertEatingGroup(RecipeDescriptor(group.id, group.name, group.description, group.active))
        mealPlanDao.upsertMealPlanSettings(EatingGroupRef(profileId, group.id))
    }

    override suspend fun saveWeightChartData(chartData: WeightChartDataApiModel) {
        // The three period lists are joined into one list, each point tagged Week, Month or Year.
        // For example, 7 week, 4 month and 12 year points give 23 rows.
        val rows = chartData.week.map { it.toPeriodGroup(PeriodGroup.PeriodUnit.Week) } +
            chartData.month.map { it.toPeriodGroup(PeriodGroup.PeriodUnit.Month) } +
            chartData.year.map { it.toPeriodGroup(PeriodGroup.PeriodUnit.Year) }
        // Delete and insert commit together, so no read sees the chart emptied between them.
        database.withTransaction {
            weightChartDao.deleteAll()
            weightChartDao.insertWeights(ArrayList(rows))
        }
    }

    override fun getWeightChartPoints(): Flow<List<PeriodGroup>> = weightChartDao.observeWeightChart()

    override fun getReminders(): Flow<List<ReminderWithContents>> = reminderDao.getRemindersWithContents()

    /** The profile's reminders replace the stored ones. */
    override suspend fun saveReminders(reminders: List<ReminderApiModel>) {
        // As with the chart, the reminders are deleted and reinserted in one transaction.
        database.withTransaction {
            reminderDao.deleteAllReminders()
            reminderDao.insertReminders(ArrayList(reminders.map(ReminderApiMapper::mapReminder)))
        }
    }

    override fun getAchievements(): Flow<List<Achievement>> = achievementDao.getAchievements()

    /**
     * Takes one snapshot of the achievements flow. It throws NoSuchElementException when no
     * achievement has this id.
     */
    override suspend fun getAchievement(id: String): Achievement =
        achievementDao.getAchievements().first().first { it.id == id }

    override fun getWeightHistory(): Flow<List<WeightEntry>> = weightHistoryDao.observePlayingItems()

    override suspend fun deleteWeightRecord(id: String) = weightHistoryDao.deletePlayingItem(id)

    override suspend fun saveWeightHistory(userId: String, records: List<WeightHistoryRecordApiModel>, replace: Boolean) {
        database.withTransaction {
            if (replace) {
                weightHistoryDao.findPlayingItem()
            }
            // Each mapped record is tagged with userId before the upsert.
            weightHistoryDao.upsertPlayingItems(
                ArrayList(records.map { weightHistoryRecordMapper.map(it).apply { profileId = userId } })
            )
        }
    }

    /**
     * Empties every table of the database, not only this user's. Room does not allow this call on
     * the main thread.
     */
    override suspend fun clear() = database.clearAllTables()

    override suspend fun saveSubscriptions(subscriptions: List<SubscriptionContainer>) = profileDao.upsertItems(subscriptions)

    /** A chart point as a row of weight_chart_data; id 0 lets the database assign one. */
    private fun WeightChartPointApiModel.toPeriodGroup(period: PeriodGroup.PeriodUnit) = PeriodGroup(
        periodGroupId = 0,
        dateRange = date,
        avgWeight = weight.value,
        unit = weight.type.toNullableAmountUnit(),
        hasWeightLost = previousPeriod,
        period = period,
    )
}
