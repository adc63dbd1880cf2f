package app.tracker.mapper

import mapping.Mapper
import com.veltelio.uniwell.data.api.models.trackers.CustomFoodApiModel
import tracker.food.models.ServingSummary

/**
 * Maps a serving summary to the custom food request; fats are not carried over.
 */
class CustomFoodMapper :
    Mapper<ServingSummary, CustomFoodApiModel>() {
    override fun toTarget(source: ServingSummary) = CustomFoodApiModel(
        amount = source.amount,
        calories = source.calories,
        carbs = source.carbs,
        proteins = source.protein,
        description = source.description
    )
}
