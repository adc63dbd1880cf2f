/*
 * Keeps the diary's local copy in a Room database. Reads are exposed as Flows taken straight from
 * the food DAO, and writes put foods, their servings and the serving-to-food links in place.
 * saveRecords and updateRecord each run inside a single transaction and share one per-food
 * routine: saveTrackerFood writes the food row first, then saveTrackedFoodRelation upserts each
 * serving's amounts and inserts its link. syncRecords stands apart and stores a water amount for a
 * date after converting it to metric.
 */
package app.tracker.repository

import app.mealplan.diary.MealPlanSection
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.callbacks6.DiaryDao
import app.callbacks6.TrackerFoodDao
import app.database.dao.WorkoutDao
import app.ids.ServingTrackerFoodIds
import app.mapper2.toAlteTor2
import app.mapper2.toMealSourceKind
import app.mapper2.toNullableAmountUnit
import app.mapper2.toLocalFoodType
import app.math.FloatInterpolator
import app.mealplan.diary.MealPlanDay
import app.model5.Amount
import app.units2.UnitSystem
import app.tracker.api.FoodRecordDataSource
import app.tracker.mapper.TrackedFoodRecordMapper
import app.tracker.mapper.TrackerFoodDetailsMapper
import app.tracker.model.MacroAmounts
import app.tracker.model.TrackerFoodEntity
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.data.api.models.dairy.ServingApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel
import db.NutritionKind as ServingIdKind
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

    override fun observeRecord(trackedId: String): Flow<MealPlanDay?> {
        return trackerFoodDao.observeTrackedFoodRecord(trackedId)
    }

    override fun observeFood(foodId: String): Flow<MealPlanSection?> = trackerFoodDao.observeTrackerFood(foodId)

    /**
     * Records are looked up by the meal type mapped through toAlteTor2 and by the date in
     * LocalDate's ISO-8601 text form, which is the same date key syncRecords writes water under.
     */
    override fun observeRecords(alteTor: AlteTor, date: LocalDate): Flow<List<MealPlanDay>> {
        val mealType = alteTor.toAlteTor2()

        return trackerFoodDao.observeTrackedFoodRecords(mealType, date.toString())
    }

    override suspend fun saveRecords(list: List<*>, isSynced: Boolean) {
        database.withTransaction {
            // The callers hand over foods (a search page, one food, a tracked record's food); a
            // record row itself is written by updateRecord and by the diary's store.
            list.forEach {
                // The cast throws for any element that is not a TrackerFoodApiModel. The exception
                // leaves withTransaction, so the writes already made for earlier elements of the
                // list are rolled back too.
                it as TrackerFoodApiModel
                // Each food is written before its servings, so the serving links always point at a
                // food already written in this transaction.
                saveTrackerFood(it)
                // A food whose servings are null is still saved, only without any serving rows or
                // links.
                it.servings?.forEach { serving ->
                    saveTrackedFoodRelation(serving, it)
                }
            }
        }
    }

    // Inserts a new food, or refreshes a stored one with the name, source, type and selected serving.
    private suspend fun saveTrackerFood(trackedFood: TrackerFoodApiModel) {
        when (val existingTrackedFood = trackerFoodDao.getTrackerFoodEntity(trackedFood.id)) {
            null -> {
                trackerFoodDao.insertTrackerFoodEntity(
                    trackedFoodEntityMapper.map(
                        trackedFood
                    )
                )
            }

            else -> {
                // The stored id and brand are kept, while name, source, type and tags come from
                // the incoming food. Each macro value, its unit and the serving label come from
                // the selected serving, and fall back to the stored value when the serving or that
                // field is null. For example, a food that arrives without a selected serving keeps
                // all four stored macros and its label but still takes the new name.
                trackerFoodDao.updateTrackerFoodEntity(
                    TrackerFoodEntity(
                        id = existingTrackedFood.id,
                        name = trackedFood.name,
                        brand = existingTrackedFood.brand,
                        source = trackedFood.source.toMealSourceKind(),
                        type = trackedFood.type.toLocalFoodType(),
                        caloriesAmount = trackedFood.selectedServing?.calories?.value
                            ?: existingTrackedFood.caloriesAmount,
                        caloriesAmountType = (trackedFood.selectedServing?.calories?.type?.toNullableAmountUnit()
                            ?: existingTrackedFood.caloriesAmountType),
                        carbsAmount = trackedFood.selectedServing?.carbs?.value
                            ?: existingTrackedFood.carbsAmount,
                        carbsAmountType = (trackedFood.selectedServing?.carbs?.type?.toNullableAmountUnit()
                            ?: existingTrackedFood.carbsAmountType),
                        fatsAmount = trackedFood.selectedServing?.fats?.value
                            ?: existingTrackedFood.fatsAmount,
                        fatsAmountType = (trackedFood.selectedServing?.fats?.type?.toNullableAmountUnit()
                            ?: existingTrackedFood.fatsAmountType),
                        proteinsAmount = trackedFood.selectedServing?.proteins?.value
                            ?: existingTrackedFood.proteinsAmount,
                        proteinsAmountType = (trackedFood.selectedServing?.proteins?.type?.toNullableAmountUnit()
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
        // The key is built from both the serving id and the food id. The default kind is used only
        // when the serving id is null, and the same key goes into the serving row and into its
        // link.
        val servingId = serving.id?.let { ServingIdKind(it, trackedFood.id) } ?: ServingIdKind.Default
        // A null isDefault is stored as false and a null label as an empty string. Each macro's
        // type passes through toNullableAmountUnit.
        trackerFoodDao.upsertServingEntity(
            MacroAmounts(
                servingId.key,
                serving.calories.value,
                serving.calories.type.toNullableAmountUnit(),
                serving.carbs.value,
                serving.carbs.type.toNullableAmountUnit(),
                serving.fats.value,
                serving.fats.type.toNullableAmountUnit(),
                serving.proteins.value,
                serving.proteins.type.toNullableAmountUnit(),
                serving.isDefault ?: false,
                serving.label ?: ""
            )
        )
        // This runs after the serving upsert, so the link is written once its serving row is
        // already in place within the caller's transaction.
        relationsDao.insertWorkoutSet(
            ServingTrackerFoodIds(servingId.key, trackedFood.id)
        )
    }

    override suspend fun deleteRecord(id: String): MealPlanDay {
        return trackerFoodDao.deleteTrackerFood(id)
    }

    override suspend fun updateRecord(id: String, model: TrackedFoodRecordApiModel) {
        // The record row, its food and the food's servings are written in one transaction, so a
        // failure in any of these writes rolls all of them back.
        database.withTransaction {
            // The record is filed under the diary of [id], the date it was tracked on.
            trackerFoodDao.upsertTrackedFoodRecordEntity(
                trackedFoodRecordEntityMapper.map(model).apply { diaryId = id }
            )
            // Same per-food steps as saveRecords: the food first, then each serving together with
            // its link.
            model.food.let { trackedFood ->
                saveTrackerFood(trackedFood)
                trackedFood.servings?.forEach { serving ->
                    saveTrackedFoodRelation(serving, trackedFood)
                }
            }
        }
    }

    override suspend fun syncRecords(date: LocalDate, amount: Amount) {
        // The water total is stored against the date's ISO-8601 text and always in metric. The
        // converter takes the value from the amount's own unit system into metric before the DAO
        // call.
        diaryDao.updateWaterTracked(
            date.toString(),
            converter.calculate(
                value = amount.value,
                unit = amount.unit,
                // An amount without a unit system is taken as metric already.
                from = amount.unitSystem ?: UnitSystem.Metric,
                to = UnitSystem.Metric
            )
        )
    }
}
