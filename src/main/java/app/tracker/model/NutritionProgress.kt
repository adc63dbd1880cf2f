/*
 * Holds a progress snapshot. Title, subtitle, progress and its type may be null. Recommended and
 * tracked calorie, carb and fat values come as min and max floats, each with its own AmountType.
 * Water total and water tracked sit alongside.
 */
package app.tracker.model

import nutrition.AmountType

class NutritionProgress(

    val title: String?,

    val subtitle: String?,

    val progress: Float?,

    val progressType: AmountType?,

    val progressValue: Float,

    val nutritionRecommendedCaloriesType: AmountType,

    val recommendedCaloriesMin: Float,

    val recommendedCaloriesMax: Float,

    val nutritionRecommendedCarbsType: AmountType,

    val recommendedCarbsMin: Float,

    val recommendedCarbsMax: Float,

    val nutritionRecommendedFatsType: AmountType,

    val recommendedFatsMin: Float,

    val recommendedFatsMax: Float,

    val nutritionRecommendedProteinsType: AmountType,

    val recommendedProteinsMin: Float,

    val nutritionTrackedCaloriesType: AmountType,

    val trackedCaloriesMin: Float,

    val trackedCaloriesMax: Float,

    val nutritionTrackedCarbsType: AmountType,

    val trackedCarbsMin: Float,

    val trackedCarbsMax: Float,

    val nutritionTrackedFatsType: AmountType,

    val trackedFatsMin: Float,

    val trackedFatsMax: Float,

    val nutritionTrackedProteinsType: AmountType,

    val waterTotal: Float,

    val waterTrackerTotalType: AmountType,

    val waterTracked: Float,

    val waterTrackerTrackedType: AmountType
) {
    /**
     * label is the only mutable field and starts empty; it is outside the constructor, so callers
     * must set it after creation.
     */
    var label: String = ""
}
