/*
 * Connects a remote food-logging service with local record stores for a meal tracker. Read methods
 * return local observable streams mapped to domain models, so they never call the network. The
 * fetch, sync, save and update methods call the remote source, most write what it returns into a
 * local store, and then map it for the caller. ApiResponse results are turned into UnitResult or
 * Result, and every failure goes through networkResponseApiErrorMapper. Each calendar date becomes
 * midnight in the device's default time zone, and local rows are keyed by the date's ISO text.
 */
package app.data.repository

import network.ApiResponse
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.model3.Page
import app.model5.Amount
import app.model5.ApiError
import app.model5.FoodSource
import app.model5.Result
import app.model5.UnitResult
import app.tracked.remote.TrackedGroupDataSource
import app.mapper3.FoodInfoMapper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.tracker.mapper.TrackedFoodEntityMapper
import app.tracker.mapper.TrackedFoodItemMapper
import app.tracker.mapper.TrackerFoodFromApiMapper
import app.tracker.mapper.TrackerFoodListMapper
import app.tracker.mapper.TrackerFoodMapper
import app.mapper2.toTrackedGroup
import app.mapper2.toTrackedItem
import app.database.IngredientQueries
import app.chart.ValueMapper
import data.api.services.FoodLogApi
import app.tracker.api.FoodDataSource
import app.tracker.api.FoodRecordDataSource
import tracker.food.models.ServingSummary as FoodEntry
import tracker.food.models.TrackedFoodRecord as TrackedFood
import java.time.LocalDate
import java.time.ZoneId

/**
 * The class keeps no mutable state of its own: every collaborator arrives through the constructor,
 * so its behaviour depends only on the stores and mappers passed in.
 */
class TrackerRepositoryImpl(
    val localDataSource: FoodRecordDataSource,
    val remoteDataSource: FoodDataSource,
    val diaryLocalDataSource: TrackedGroupDataSource,
    val trackedFoodPageMapper: TrackerFoodListMapper,
    val trackedFoodRecordMapper: TrackedFoodEntityMapper,
    val trackerFoodMapper: TrackerFoodMapper,
    val mealPlanLocalDataSource: IngredientQueries,
    val networkResponseApiErrorMapper: ValueMapper,
    val cpfFoodInfoMapper: FoodInfoMapper,
    val trackedFoodRecordFromApiMapper: TrackedFoodItemMapper,
    val trackedFoodFromApiMapper: TrackerFoodFromApiMapper
) : FoodLogApi {

    /**
     * The success body is dropped, so callers learn only whether the call worked; saveFoodEntry
     * and deleteFoodEntry use this.
     */
    fun <T> mapResult(result: ApiResponse<T, Any?>): UnitResult {
        // Success carries the response data; every failure kind is mapped to an error.
        // Every other subtype is a Failure whose mapped error becomes UnitResult.Failed.
        return when (result) {
            is ApiResponse.Success -> UnitResult.Success
            is ApiResponse.Failure -> UnitResult.Failed(networkResponseApiErrorMapper.map(result))
        }
    }

    /**
     * Each emission of the local list is mapped record by record; the flag passed to toTrackedItem
     * is true only when alteTor is AlteTor.ExtraMeal.
     */
    override fun getMealLog(
        alteTor: AlteTor,
        date: LocalDate
    ) = localDataSource.observeRecords(alteTor, date)
        .map { records -> records.map { trackedFoodRecordMapper.map(it).toTrackedItem(alteTor == AlteTor.ExtraMeal) } }

    /**
     * filterNotNull means that while no record with this id exists, nothing is emitted, instead of
     * a null.
     */
    override fun getMealSummary(trackedId: String) =
        localDataSource.observeRecord(trackedId).filterNotNull()
            .map { record -> trackedFoodRecordMapper.map(record) }

    /**
     * As with getMealSummary, a missing food makes the stream wait rather than emit null.
     */
    override fun observeFood(foodId: String) =
        localDataSource.observeFood(foodId).filterNotNull().map { food -> trackerFoodMapper.map(food) }

    override suspend fun fetchMealLog(date: LocalDate, mealType: AlteTor) {
        // Because the zone is the device default, the same date covers different instants on
        // devices in different zones; for any date the window runs from 00:00:00 to 23:59:59 local
        // time.
        val startTime = date.atStartOfDay(ZoneId.systemDefault())
        // Last second of the same local day
        val endTime = startTime.plusDays(1).minusSeconds(1)

        val data = remoteDataSource.getFoodsBetween(
            fromTime = startTime,
            toTime = endTime,
            mealType = mealType
        )

        // Records are stored under the date's ISO string, with the meal type converted by
        // toTrackedGroup.
        diaryLocalDataSource.addRecords(
            date = date.toString(),
            alteTor = mealType.toTrackedGroup(),
            records = data.items
        )
    }

    override suspend fun fetchDailyTotals(
        date: LocalDate,
        dailySummary: TrackedItem
    ): Result<TrackedFood> {
        val time = date.atStartOfDay(ZoneId.systemDefault())

        // On success the body is written locally before it is mapped; on failure the local store
        // is left untouched.
        return when (val result = remoteDataSource.getFoods(time, dailySummary)) {
            is ApiResponse.Success -> {
                localDataSource.updateRecord(
                    date = date.toString(),
                    trackedFoodRecord = result.body
                )
                Result.Success(trackedFoodRecordFromApiMapper.map(result.body))
            }
            is ApiResponse.Failure -> Result.Failed(networkResponseApiErrorMapper.map(result))
        }
    }

    override suspend fun fetchDayNutrition(
        date: LocalDate,
        amount: Amount
    ) {
        val time = date.atStartOfDay(ZoneId.systemDefault())
        remoteDataSource.getFoodsByDate(time, amount)
        // syncRecords runs only after the remote call returns, so an exception thrown there skips
        // the local sync.
        localDataSource.syncRecords(date, amount)
    }

    override suspend fun fetchMealCount(
        type: AlteTor,
        count: Int
    ): List<TrackerFood> {
        // count is passed straight to the remote source; mapAll then converts the returned items.
        val recommendedMeals = remoteDataSource.getFoodCount(type, count)
        return trackedFoodFromApiMapper.mapAll(recommendedMeals.items)
    }

    override suspend fun fetchMealEntries(
        date: LocalDate,
        mealType: AlteTor,
        foodEntry: FoodEntry,
        foodSource: FoodSource
    ): TrackedFood {
        val time = date.atStartOfDay(ZoneId.systemDefault())
        val foodRecord = remoteDataSource.addRecipeFood(time, mealType, foodSource, foodEntry)
        // This reloads the whole meal log for the date so the local diary includes the new entry;
        // the value returned still comes from the add response, and an exception from the reload
        // loses it even though the add succeeded.
        fetchMealLog(date, mealType)
        return trackedFoodRecordFromApiMapper.map(foodRecord)
    }

    override suspend fun fetchFoodsByType(date: String, type: TrackerFood.Type, mealType: Boolean) {
        val trackedFoodRecordApiModel = remoteDataSource.getFoodsByType(date, type, mealType)
        // The single remote record is wrapped in a one-item list and saved with true, whereas
        // fetchFoodPage saves with false.
        localDataSource.saveRecords(listOf(trackedFoodRecordApiModel), true)
    }

    override suspend fun fetchFoodPage(
        search: String,
        page: Int,
        foodCount: Int
    ): Page<TrackerFood> {
        val result = remoteDataSource.getServing(search, page, foodCount)
        // Page content is saved locally before the whole page, paging data included, is mapped.
        localDataSource.saveRecords(result.content, false)
        return trackedFoodPageMapper.map(result)
    }

    override suspend fun syncMealLog(
        date: LocalDate,
        foodEntry: FoodEntry,
        foodSource: FoodSource
    ): TrackedFood {
        val time = date.atStartOfDay(ZoneId.systemDefault())
        // The remote update comes first; its returned record is stored under the date string and
        // is also what gets mapped and returned.
        val result = remoteDataSource.updateFood(time,foodEntry, foodSource)
        localDataSource.updateRecord(date.toString(), result)
        return trackedFoodRecordFromApiMapper.map(result)
    }

    override suspend fun saveFoodEntry(
        group: AlteTor,
        trackedItem: TrackedItem,
        date: LocalDate,
    ): UnitResult {
        val result = remoteDataSource.updateFoodItem(updatedItem = trackedItem)

        // Only a successful response adds the record to the local diary; on failure nothing local
        // changes, and mapResult still reports the error.
        if (result is ApiResponse.Success)
            diaryLocalDataSource.addRecord(
                date = date.toString(),
                alteTor = group.toTrackedGroup(),
                record = result.body
            )

        return mapResult(result)
    }

    override suspend fun updateFoodEntry(
        group: AlteTor,
        trackedItem: TrackedItem,
        date: LocalDate,
    ): Result<TrackedFood> {
        val time= date.atStartOfDay(ZoneId.systemDefault())
        // Unlike saveFoodEntry, this writes nothing locally in either branch; the caller receives
        // only the mapped record or error.
        val result =
            remoteDataSource.addFood(
                date = time, groupName = group, foodEntry = trackedItem)

        return when (result) {
            is ApiResponse.Success -> Result.Success(trackedFoodRecordFromApiMapper.map(result.body))
            is ApiResponse.Failure -> Result.Failed(networkResponseApiErrorMapper.map(result))
        }
    }

    // The flag is stored locally before the request; failures other than an unknown
    // network error restore the opposite value.
    override suspend fun setFoodFavorite(foodId: String, favorite: Boolean) = run {
        mealPlanLocalDataSource.trackMealPlanFood(foodId, favorite)
        when (val result = remoteDataSource.setFoodFlag(foodId, favorite)) {
            is ApiResponse.Success -> {
                val dto = result.body
                // On success the server's isTracked overwrites the value stored before the
                // request, so local state follows the server even where it differs from favorite;
                // the mapped body is the result of run.
                mealPlanLocalDataSource.trackMealPlanFood(foodId, dto.isTracked)
                cpfFoodInfoMapper.map(dto)
            }
            is ApiResponse.ErrorResponse -> {
                val apiError = networkResponseApiErrorMapper.map(result)
                // Mapped errors other than ApiError.Unknown restore the opposite value here. An
                // ApiError.Unknown leaves the value stored before the request. Both still throw.
                if (apiError !is ApiError.Unknown) mealPlanLocalDataSource.trackMealPlanFood(
                    foodId,
                    !favorite
                )
                // The thrown value is built from the mapped error, not taken from the raw
                // response.
                throw apiError.toThrowable()
            }
            is ApiResponse.NetworkFailure -> {
                // Network failures and unexpected errors store the inverse of the requested flag
                // before rethrowing the original error.
                mealPlanLocalDataSource.trackMealPlanFood(foodId, !favorite)
                throw result.exception
            }
            is ApiResponse.UnexpectedFailure -> {
                mealPlanLocalDataSource.trackMealPlanFood(foodId, !favorite)
                throw result.throwable
            }
        }
    }

    override suspend fun deleteFoodEntry(foodId: String): UnitResult {
        // Only the remote entry is deleted here; no local store is touched, and the outcome comes
        // back through mapResult.
        val result = remoteDataSource.deleteFood(foodId)
        return mapResult(result)
    }

    /**
     * The record is deleted from the local store, and the value deleteRecord returns is mapped and
     * handed back to the caller.
     */
    override suspend fun deleteMealLog(id: String) = trackedFoodRecordMapper.map(
        localDataSource.deleteRecord(trackedFoodId = id)
    )
}
