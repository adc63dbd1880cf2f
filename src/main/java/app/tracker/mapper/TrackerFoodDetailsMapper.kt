package app.tracker.mapper

import mapping.Mapper
import app.mapper2.toMealSourceKind
import app.mapper2.toNullableAmountUnit
import app.mapper2.toTrackerSourceKind
import app.tracker.model.TrackerFoodEntity
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel

class TrackerFoodDetailsMapper :
    Mapper<TrackerFoodApiModel, TrackerFoodEntity>() {
    /**
     * Missing serving data becomes -1 for each value and an empty label, so readers must treat -1
     * as absent rather than zero.
     */
    override fun toTarget(source: TrackerFoodApiModel): TrackerFoodEntity = TrackerFoodEntity(
        mealId = source.id,
        mealName = source.name,
        foodBrand = source.brand.orEmpty(),
        foodSource = source.source.toMealSourceKind(),
        trackerFoodType = source.type.toTrackerSourceKind(),
        caloriesValue = source.selectedServing?.calories?.amount ?: -1f,
        caloriesType = source.selectedServing?.calories?.type.toNullableAmountUnit(),
        carbsValue = source.selectedServing?.carbs?.amount ?: -1f,
        carbsType = source.selectedServing?.carbs?.type.toNullableAmountUnit(),
        fatsValue = source.selectedServing?.fats?.amount ?: -1f,
        fatsType = source.selectedServing?.fats?.type.toNullableAmountUnit(),
        proteinsValue = source.selectedServing?.proteins?.amount ?: -1f,
        proteinsType = source.selectedServing?.proteins?.type.toNullableAmountUnit(),
        servingLabel = source.selectedServing?.label ?: "",
        tags = source.tags
    )
}
