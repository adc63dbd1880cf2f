package db

import app.model3.ValueRange
import app.model5.Amount

/** A day's nutrition: the recommended values and the tracked ones. */
object NutritionData {

    data class Nutrition(
        val recommended: NutritionValues,
        val tracked: NutritionValues,
    )

    data class NutritionValues(
        val calories: Amount,
        val protein: ValueRange<Amount>,
        val carbs: ValueRange<Amount>,
        val fat: ValueRange<Amount>,
    )
}
