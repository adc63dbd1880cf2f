package db

import app.model5.Amount

/** One serving of a food with its macro nutrients, as the trackers log it. */
data class FoodItem(
    val kind: NutritionKind,
    val calories: Amount,
    val carbs: Amount,
    val fats: Amount,
    val protein: Amount,
    val label: String,
    val selected: Boolean,
) {
    companion object {
        /** The serving used when a food comes without one. */
        val Empty = FoodItem(
            kind = NutritionKind.Empty,
            calories = Amount.ZERO,
            carbs = Amount.ZERO,
            fats = Amount.ZERO,
            protein = Amount.ZERO,
            label = "",
            selected = false,
        )
    }
}
