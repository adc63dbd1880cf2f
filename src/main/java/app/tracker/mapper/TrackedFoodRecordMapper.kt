package app.tracker.mapper

import mapping.Mapper
import app.tracker.model.DiaryFoodEntry
import app.tracker.model.AlteTor2
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import db.NutritionKind

class TrackedFoodRecordMapper :
    Mapper<TrackedFoodRecordApiModel, DiaryFoodEntry>() {
    /**
     * Serving label is left empty and the eating type Unknown; callers must fill them if needed.
     */
    override fun toTarget(source: TrackedFoodRecordApiModel) = DiaryFoodEntry(
        id = source.id,
        recipeId = source.food.id,
        foodId = NutritionKind(servingId = source.serving.servingId, foodId = source.food.id).foodId,
        servingValue = source.serving.amount,
        servingLabel = "",
        entryType = AlteTor2.Unknown
    )
}
