package app.tracker.mapper

import mapping.Mapper
import app.tracker.model.DiaryFoodEntry
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import db.NutritionKind

class TrackedFoodRecordMapper :
    Mapper<TrackedFoodRecordApiModel, DiaryFoodEntry>() {
    /**
     * Serving label is left empty and the eating type Unknown; callers must fill them if needed.
     */
    override fun map(source: TrackedFoodRecordApiModel) = DiaryFoodEntry(
        id = source.id,
        foodId = source.food.id,
        // Serving rows are keyed by the serving id and the food id joined by "_" (see CalculatedServingMapper)
        trackedServingId = NutritionKind(servingId = source.serving.id, foodId = source.food.id).run { "${servingId}_$foodId" },
        servingAmount = source.serving.amount,
        diaryId = "",
        diaryAlteTor = AlteTor.Unknown
    )
}
