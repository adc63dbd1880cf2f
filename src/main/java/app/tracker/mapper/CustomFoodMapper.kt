/*
 * Copies energy, the three macros and the name field by field, with the name becoming the
 * description.
 */
package app.tracker.mapper

import mapping.Mapper
import com.veltelio.uniwell.data.api.models.trackers.CustomFoodApiModel
import tracker.food.models.ServingSummary

/**
 * Maps a serving summary to the custom food request.
 */
class CustomFoodMapper :
    Mapper<ServingSummary, CustomFoodApiModel>() {
    override fun map(input: ServingSummary) = CustomFoodApiModel(
        calories = input.energy,
        carbs = input.carbs,
        fats = input.fats,
        proteins = input.proteins,
        description = input.name
    )
}
