package app.tracker.repository

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.callbacks6.DiaryDao
import app.callbacks6.TrackerFoodDao
import app.database.dao.WorkoutDao
import app.ids.ServingTrackerFoodIds
import app.mapper2.toAlteTor2
import app.mapper2.toMealSourceKind
import app.mapper2.toNullableAmountUnit
import app.mapper2.toTrackerSourceKind
import app.math.FloatInterpolator
import app.mealplan.diary.MealPlanSection
import app.model5.Amount
import app.units2.UnitSystem
import app.tracker.api.FoodRecordDataSource
import app.tracker.mapper.TrackedFoodRecordMapper
import app.tracker.mapper.TrackerFoodDetailsMapper
import app.tracker.model.MacroAmounts
import app.tracker.model.TrackedFoodRecord
import app.tracker.model.TrackerFoodEntity
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.data.api.models.dairy.ServingApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel
import db.ServingIdKind
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class DiaryLocalRepository(
    private val database: RoomDatabase,
    private val diaryDao: DiaryDao,
    private val trackerFoodDao: TrackerFoodDao,
    private val converter: FloatInterpolator,
    private val trackedFoodEntityMapper: TrackerFoodDetailsMapper,
    private val trackedFoodRecordEntityMapper: TrackedFoodRecordMapper,
    private val relationsDao: WorkoutDao
    ) : FoodRecordDataSource {

    override fun observeRecord(trackedId: String): Flow<MealPlanSection> {
        return diaryDao.observeDiaryByDate(trackedId)
    }

    override fun observeRecords(alteTor: AlteTor, date: LocalDate): Flow<List<TrackedFoodRecord>> {
        val mealType = alteTor.toAlteTor2()

        // LocalDate.toString gives the ISO form, for example 2020-01-31, so stored dates must use
        // that same format.
        return trackerFoodDao.observeTrackedFoodRecords(mealType, date.toString())
    }

    override suspend fun saveRecords(list: List<TrackedFoodRecordApiModel>, isSynced: Boolean) {
        // The whole batch runs in one transaction, so a failure on any record, food or serving
        // rolls back everything written in this call.
        database.withTransaction {
            list.forEach { foodRecord ->

                diaryDao.upsertTrackedFoodRecord(
                    trackedFoodRecordEntityMapper.toTrackedFoodRecord(
                        foodRecord,
                        isSynced
                    )
                )

                // The record row is written before its foods, and each food before its servings,
                // so the serving links always point at a food already written in this transaction.
                foodRecord.trackedFoods.forEach {
                    saveTrackerFood(it)
                    it.servings.forEach { serving ->
                        saveTrackedFoodRelation(serving, it)
                    }
                }
            }
        }
    }

    // Inserts a new food, or refreshes a stored one with the name, source, type and selected serving.
    private suspend fun saveTrackerFood(trackedFood: TrackerFoodApiModel) {
        // The call's result is the stored food, or null when none is stored. On null, the entity
        // mapped from the incoming model is written as a whole.
        when (val existingTrackedFood = trackerFoodDao.deleteTrackedFoodRecord(trackedFood.id)) {
            null -> {
                trackerFoodDao.updateTrackedFood(
                    trackedFoodEntityMapper.toTrackerFoodDetails(
                        trackedFood
                    )
                )
            }

            else -> {
                // For a stored food, the id and brand are kept. Name, source, type and tags come
                // from the incoming model. Each macro value, each macro unit and the label fall
                // back separately to the stored value. For example, a selected serving that has
                // calories but no carbs updates the calories and keeps the stored carbs. A null
                // selected serving keeps all stored nutrients.
                trackerFoodDao.upsertTrackedFood(
                    TrackerFoodEntity(
                        id = existingTrackedFood.id,
                        name = trackedFood.name,
                        brand = existingTrackedFood.brand,
                        source = trackedFood.source.toMealSourceKind(),
                        type = trackedFood.type.toTrackerSourceKind(),
                        caloriesAmount = trackedFood.selectedServing?.calories?.value
                            ?: existingTrackedFood.caloriesAmount,
                        caloriesAmountType = (trackedFood.selectedServing?.calories?.unit?.toNullableAmountUnit()
                            ?: existingTrackedFood.caloriesAmountType),
                        carbsAmount = trackedFood.selectedServing?.carbs?.value
                            ?: existingTrackedFood.carbsAmount,
                        carbsAmountType = (trackedFood.selectedServing?.carbs?.unit?.toNullableAmountUnit()
                            ?: existingTrackedFood.carbsAmountType),
                        fatsAmount = trackedFood.selectedServing?.fats?.value
                            ?: existingTrackedFood.fatsAmount,
                        fatsAmountType = (trackedFood.selectedServing?.fats?.unit?.toNullableAmountUnit()
                            ?: existingTrackedFood.fatsAmountType),
                        proteinsAmount = trackedFood.selectedServing?.proteins?.value
                            ?: existingTrackedFood.proteinsAmount,
                        proteinsAmountType = (trackedFood.selectedServing?.proteins?.unit?.toNullableAmountUnit()
                            ?: existingTrackedFood.proteinsAmountType),
                        servingLabel = trackedFood.selectedServing?.label
                            ?: existingTrackedFood.servingLabel,
                        tags = trackedFood.tags
                    )
                )
            }
        }
    }

    // Servings without an id are stored under the default id.
    private suspend fun saveTrackedFoodRelation(
        serving: ServingApiModel,
        trackedFood: TrackerFoodApiModel
    ) {
        // A serving id is combined with the food id. The same key is used for the serving row and
        // for the link row below, so the two always match.
        val servingId = serving.id?.let { ServingIdKind(it, trackedFood.id) } ?: ServingIdKind.DEFAULT
        // A null isDefault is stored as false and a null label as an empty string.
        trackerFoodDao.observeServings(
            MacroAmounts(
                servingId.key,
                serving.calories.value,
                serving.calories.unit.toNullableAmountUnit(),
                serving.carbs.value,
                serving.carbs.unit.toNullableAmountUnit(),
                serving.fats.value,
                serving.fats.unit.toNullableAmountUnit(),
                serving.proteins.value,
                serving.proteins.unit.toNullableAmountUnit(),
                serving.isDefault ?: false,
                serving.label ?: ""
            )
        )
        // The link between the serving and the food is written after the serving row itself.
        relationsDao.insertWorkoutSet(
            ServingTrackerFoodIds(servingId.key, trackedFood.id)
        )
    }

    override suspend fun deleteRecord(id: String) {
        trackerFoodDao.deleteTrackerFood(id)
    }

    override suspend fun updateRecord(id: String, model: TrackedFoodRecordApiModel) {
        // An updated record is always stored as synced, unlike saveRecords, where the caller
        // chooses.
        database.withTransaction {
            diaryDao.updateTrackedFoodRecord(
                id,
                trackedFoodRecordEntityMapper.toTrackedFoodRecord(model, true)
            )
            model.trackedFoods.forEach { trackedFood ->
                saveTrackerFood(trackedFood)
                trackedFood.servings.forEach { serving ->
                    saveTrackedFoodRelation(serving, trackedFood)
                }
            }
        }
    }

    /**
     * The water amount is converted to the metric system before it is stored, so the stored value
     * is always metric whatever unit system the caller used.
     */
    override suspend fun syncRecords(date: LocalDate, amount: Amount) {
        diaryDao.updateWaterTracked(
            date.toString(),
            converter.calculate(
                value = amount.value,
                fromUnit = amount.unit,
                fromUnitSystem = amount.unitSystem,
                toUnitSystem = UnitSystem.Metric
            )
        )
    }
}
