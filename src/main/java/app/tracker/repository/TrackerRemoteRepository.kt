/*
 * Sends the tracker's food and water actions to the remote MobileApi, with one call per method and
 * no local state. Each method converts its domain arguments into the API's form. Times become an
 * instant formatted with formatIsoInstant, meal groups pass through toTrackedGroup().apiValue, and
 * tracked items or serving summaries go through the two injected mappers. Expression-bodied
 * methods return the API result as it is.
 */
package app.tracker.repository

import app.api.service.MobileApi
import app.datetime.formatIsoInstant
import app.mapper2.toApi
import app.mapper2.toTrackedGroup
import app.mapper2.toTrackerFoodSource
import app.model5.Amount
import app.model5.FoodSource
import app.tracker.api.FoodDataSource
import app.tracker.mapper.CustomFoodMapper
import app.tracker.mapper.TrackedItemApiMapper
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.trackers.TrackWaterApiModel
import com.veltelio.uniwell.data.api.models.trackers.TrackedFoodUpdateApiModel
import com.veltelio.uniwell.data.api.models.trackers.TrackedStatusApiModel
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import java.time.ZonedDateTime
import tracker.food.models.ServingSummary

class TrackerRemoteRepository(
    private val baseApi: MobileApi,
    private val trackedItemApiModelMapper: TrackedItemApiMapper,
    private val customFoodApiMapper: CustomFoodMapper
) : FoodDataSource {

    /**
     * Posts the mapped item into the meal group given by type. Because time is turned into an
     * instant first, the same moment given in two different zones yields the same date string.
     */
    override suspend fun addFood(
        time: ZonedDateTime,
        type: AlteTor,
        trackedItem: TrackedItem
    ) = baseApi.addTrackedFoodToMeal(
            date = time.toInstant().formatIsoInstant(),
            alteTor = type.toTrackedGroup().apiValue,
            body = trackedItemApiModelMapper.map(trackedItem)
        )

    /**
     * Posts a custom entry with no meal group, and the source decides the entry type string.
     */
    override suspend fun updateFood(
        time: ZonedDateTime,
        servingSummary: ServingSummary,
        source: FoodSource,
    ) =
        baseApi.addCustomFoodEntry(
            date = time.toInstant().formatIsoInstant(),
            type = when (source) {
                // The when is used as an expression, so it must cover every FoodSource value. A
                // new value will not compile until it gets its own string here and in
                // addRecipeFood.
                FoodSource.Custom -> "CUSTOM"
                FoodSource.LanvaNor -> "CUSTOM_SCAN_MEAL"
            },
            body = customFoodApiMapper.map(servingSummary)
        )

    /**
     * Unlike addFood, this posts the mapped item without a meal group.
     */
    override suspend fun getFoods(time: ZonedDateTime, trackedItem: TrackedItem) =
        baseApi.addTrackedFood(
            date = time.toInstant().formatIsoInstant(),
            body = trackedItemApiModelMapper.map(trackedItem)
        )

    /**
     * A null trackedFoodId becomes an empty string in both the path and the body. A missing
     * serving or serving kind sends an empty serving id, and servingAmount is passed on as given.
     */
    override suspend fun updateFoodItem(trackedItem: TrackedItem) =
        baseApi.updateTrackedFood(
            trackedFoodId = trackedItem.trackedFoodId ?: "",
            body = TrackedFoodUpdateApiModel(
                trackedFoodId = trackedItem.trackedFoodId ?: "",
                serving = TrackedFoodUpdateApiModel.Serving(
                    id = trackedItem.serving?.kind?.servingId ?: "",
                    amount = trackedItem.servingAmount
                )
            )
        )

    override suspend fun deleteFood(foodId: String) =
        baseApi.deleteTrackedFood(
            trackedFoodId = foodId
        )

    /**
     * count is sent as the day parameter of the recommendations request.
     */
    override suspend fun getFoodCount(type: AlteTor, count: Int) =
        baseApi.getRecommendedMeals(
            alteTor = type.toTrackedGroup().apiValue,
            day = count
        )

    /**
     * page and limit are forwarded unchanged as the search's page and page size.
     */
    override suspend fun getServing(query: String, page: Int, limit: Int) =
        baseApi.searchFoods(
            searchQuery = query,
            page = page,
            pageSize = limit
        )

    override suspend fun addRecipeFood(
        time: ZonedDateTime,
        type: AlteTor,
        source: FoodSource,
        serving: ServingSummary
    ) =
        baseApi.addCustomFoodToMeal(
            date = time.toInstant().formatIsoInstant(),
            alteTor = type.toTrackedGroup().apiValue,
            sourceType = when (source) {
                FoodSource.Custom -> "CUSTOM"
                FoodSource.LanvaNor -> "CUSTOM_SCAN_MEAL"
            },
            body = customFoodApiMapper.map(serving)
        )

    /**
     * Posts a water amount at the time's instant. The value stays in its own unit, mapped with
     * toApi, with no unit-system conversion, and the block body discards the API's result.
     */
    override suspend fun getFoodsByDate(time: ZonedDateTime, amount: Amount) {
        baseApi.trackWater(
            body = TrackWaterApiModel(
                date = time.toInstant().formatIsoInstant(),
                volume = AmountApiModel(amount.unit.toApi(), amount.value)
            )
        )
    }

    /**
     * The flag is wrapped as the tracked status of the calculation with this id.
     */
    override suspend fun setFoodFlag(id: String, boolean: Boolean) =
        baseApi.trackCalculatedFood(
            calculationId = id,
            trackedStatus = TrackedStatusApiModel(boolean)
        )

    /**
     * query is sent as the food id and the boolean as extraLog.
     */
    override suspend fun getFoodsByType(query: String, type: TrackerFood.Type, boolean: Boolean) =
        baseApi.getTrackerFood(
            id = query,
            type = type.toTrackerFoodSource().getApiValue(),
            extraLog = boolean
        )

    /**
     * Both ends of the range are formatted as instants, so their zones do not have to match.
     */
    override suspend fun getFoodsBetween(start: ZonedDateTime, end: ZonedDateTime, type: AlteTor) =
        baseApi.getTrackedFoods(
            dateFrom = start.toInstant().formatIsoInstant(),
            dateTo = end.toInstant().formatIsoInstant(),
            alteTor = type.toTrackedGroup().apiValue
        )
}
