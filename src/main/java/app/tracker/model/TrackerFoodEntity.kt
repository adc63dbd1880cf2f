/*
 * Describes one food: source, type, macro amounts each paired with an AmountType, and a serving
 * label. Tags may be null. Data class equality compares every field.
 */
package app.tracker.model

import com.veltelio.uniwell.data.api.models.dairy.FoodTag
import nutrition.AmountType

data class TrackerFoodEntity(
    val id: String,

    val name: String,

    val brand: String,

    val source: FoodSource,

    val type: FoodType,

    val caloriesAmount: Float,

    val caloriesAmountType: AmountType,

    val carbsAmount: Float,

    val carbsAmountType: AmountType,

    val fatsAmount: Float,

    val fatsAmountType: AmountType,

    val proteinsAmount: Float,

    val proteinsAmountType: AmountType,

    val servingLabel: String,

    val tags: List<FoodTag>?
)
