/*
 * Keeps user data in the local database and exposes it as Flow2 streams: profiles, weight chart,
 * weight history, reminders and meal plan settings. The observe methods return DAO streams
 * unchanged. The save methods turn API models into entities through the injected mappers and write
 * them through the DAOs, some inside database.inTransaction. Meal plan settings are written only
 * through saveProfile, inside the same inTransaction block as the profile.
 */
package app.user.datasource

import app.user.contract.LocalDataSource
import entity.PeriodGroup
import app.meal.ids.MealRestrictionRef
import units.UnitSystemManager
import dao.ProfileDao
import dao.WeightChartDao
import app.flow.Flow2
import app.data.mapper.NutritionRestrictionApiMapper
import app.database.dao.AchievementDao
import app.database.dao.PlayingItemsDao
import app.database.dao.VoiceOverStore
import app.database.dao.WorkoutDao
import app.database.dao.WorkoutSetRepository
import app.database.MealDao
import app.database.MealPlanDao
import app.database.NutritionRestrictionsDao
import app.functions.AppDatabase
import app.functions.inTransaction
import app.compound.ActivityCompoundBuilder
import app.compound.ProfileCompoundEntity
import app.ingredients.model.EatingGroupRef
import app.journal.WeightEntry
import app.mapper3.AchievementApiMapper
import app.mapper3.EatingGroupMapper
import app.mapper3.MapperHolder
import app.mapper3.ReminderApiMapper
import app.mapper3.ReminderContentApiMapper
import app.mapper3.WeightHistoryRecordMapper
import app.mapper4.ProfileMapper
import app.settings3.AppSettings
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanSettingsApiModel
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightChartDataApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel

/**
 * Holds no mutable state of its own; every call goes straight to the injected DAOs, mappers,
 * settings or database.
 */
class UserLocalDataSource(
    private val authManager: AppSettings,
    private val database: AppDatabase,
    private val profileDao: ProfileDao,
    private val weightChartDao: WeightChartDao,
    private val mealDao: MealDao,
    private val mealPlanDao: MealPlanDao,
    private val remindersDao: AchievementDao,
    private val unitSystemManager: UnitSystemManager,
    private val weightHistoryDao: PlayingItemsDao,
    private val nutritionRestrictionsDao: NutritionRestrictionsDao,
    private val profileEntityMapper: ProfileMapper,
    private val weightHistoryEntityMapper: WeightHistoryRecordMapper,
    private val achievementEntityMapper: AchievementApiMapper,
    private val reminderEntityMapper: ReminderApiMapper,
    private val remindersContentEntityMapper: ReminderContentApiMapper,
    private val eatingGroupEntityMapper: EatingGroupMapper,
    private val achievementsDao: WorkoutSetRepository,
    private val relationsDao: WorkoutDao,
    private val weightGoalsDao: VoiceOverStore,
    private val weightGoalsItemEntityMapper: MapperHolder,
    private val nutritionRestrictionEntityMapper: NutritionRestrictionApiMapper,
) : LocalDataSource {

    // region Profiles
    override fun observeProfiles(): Flow2<ProfileCompoundEntity> {
        return profileDao.observeProfile()
    }

    override suspend fun saveProfile(
        profile: ProfileApiModel,
    ) {
        // The profile upsert and its meal plan settings run inside one inTransaction block, so the
        // settings are written in the same block as the profile row.
        database.inTransaction {
            profileDao.upsert(profileEntityMapper.toEntity(profile))
            // When mealPlanSettings is null, only the profile row is upserted and stored meal plan
            // data is not touched.
            profile.mealPlanSettings?.let { saveMealPlanSettings(profile.id, it) }
        }
    }

    override suspend fun saveProfiles(
        profiles: ArrayList<ProfileCompoundEntity>,
    ) {
        // Takes entities that are already mapped, so no mapper is used here, unlike saveProfile.
        profileDao.upsertItems(profiles)
    }

    override fun logout(userId: String) {
        authManager.setLanguage(userId)
    }
    // endregion

    // region WeightChart
    override fun observeWeightCharts(): Flow2<List<PeriodGroup>> {
        return weightChartDao.observeWeightChart()
    }

    override suspend fun saveWeightChart(
        weightChartData: WeightChartDataApiModel,
    ) {
        database.inTransaction {
            // The existing chart is deleted before the new charts are inserted, and both steps run
            // in one inTransaction block.
            weightChartDao.deleteItem()
            weightChartDao.insertWeightChart(weightChartData.charts)
        }
    }
    // endregion

    // region MealPlanSettings
    override suspend fun syncAchievements(userId: String) = achievementsDao.deleteById(userId)

    /**
     * Called only from saveProfile's inTransaction block, with the profile id as userId.
     */
    private suspend fun saveMealPlanSettings(userId: String, mealPlanSettings: MealPlanSettingsApiModel) {
        mealPlanDao.upsertMealPlanSettings(EatingGroupRef(userId, mealPlanSettings.eatingGroup.id))
        mealDao.insertMeal(
            with(eatingGroupEntityMapper) {
                toEntity(mealPlanSettings.eatingGroup)
            }
        )
        // Runs once before the loop, not once per restriction, and comes before any
        // MealRestrictionRef is upserted.
        relationsDao.deleteExercise()
        mealPlanSettings.restrictions.forEach { restrictionDto ->
            nutritionRestrictionsDao.upsertInTransaction(
                with(nutritionRestrictionEntityMapper) {
                    toNutritionRestriction(restrictionDto)
                }
            )
            relationsDao.upsertExercise(
                MealRestrictionRef(
                    userId = userId,
                    restrictionId = restrictionDto.id
                )
            )
        }
    }
    // endregion

    // region Weight
    override fun observeWeightHistory(): Flow2<List<WeightEntry>> {
        return weightHistoryDao.observePlayingItems()
    }

    override suspend fun saveWeightHistory(
        userId: String,
        weightHistory: List<WeightHistoryRecordApiModel>,
        replaceWeightHistory: Boolean,
    ) {
        database.inTransaction {
            if (replaceWeightHistory) {
                weightHistoryDao.findPlayingItem()
            }
            // Each record is mapped, and profileId is then set to userId on the entity. For
            // example, three records for user "u" give three entities, each with profileId "u",
            // whatever the mapper set. An empty list leads to an upsert with an empty list.
            weightHistoryDao.upsertPlayingItems(
                weightHistory.map {
                    with(weightHistoryEntityMapper) { toEntity(it) }
                        .apply { profileId = userId }
                }
            )
        }
    }

    override suspend fun deleteWeightHistory(userId: String) {
        // Deletes by userId directly and does not run inside an inTransaction block.
        weightHistoryDao.deletePlayingItem(userId)
    }
    // endregion

    override fun observeReminders(): Flow2<List<ActivityCompoundBuilder>> {
        // Returns the DAO's stream as it is, with no mapping.
        return  remindersDao.getAchievements()
    }
    override fun clearDatabase() {
        // Clears the whole database through AppDatabase, not only the tables this class writes.
        database.clearAll()
    }
}
