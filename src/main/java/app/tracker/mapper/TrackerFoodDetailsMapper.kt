/*
 * Flattens an API food and its selected serving into a TrackerFoodEntity, converting source, type
 * and unit types through the mapper2 extensions.
 */
package app.tracker.mapper

import mapping.Mapper
import app.mapper2.toMealSourceKind
import app.mapper2.toNullableAmountUnit
import app.mapper2.toLocalFoodType
import app.tracker.model.TrackerFoodEntity
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel

class TrackerFoodDetailsMapper :
    Mapper<TrackerFoodApiModel, TrackerFoodEntity>() {
    override fun map(source: TrackerFoodApiModel): TrackerFoodEntity = TrackerFoodEntity(
        id = source.id,
        name = source.name,
        brand = source.brand.orEmpty(),
        source = source.source.toMealSourceKind(),
        type = source.type.toLocalFoodType(),
        caloriesAmount = source.selectedServing?.calories?.value ?: -1f,
        caloriesAmountType = source.selectedServing?.calories?.type.toNullableAmountUnit(),
        carbsAmount = source.selectedServing?.carbs?.value ?: -1f,
        carbsAmountType = source.selectedServing?.carbs?.type.toNullableAmountUnit(),
        fatsAmount = source.selectedServing?.fats?.value ?: -1f,
        fatsAmountType = source.selectedServing?.fats?.type.toNullableAmountUnit(),
        proteinsAmount = source.selectedServing?.proteins?.value ?: -1f,
        proteinsAmountType = source.selectedServing?.proteins?.type.toNullableAmountUnit(),
        servingLabel = source.selectedServing?.label ?: "",
        tags = source.tags
    )
}
