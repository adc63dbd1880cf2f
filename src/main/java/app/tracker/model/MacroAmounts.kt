/*
 * Holds one read-only macro option: calorie, carb, fat and protein amounts, each with its
 * AmountType, plus id, label and selection flag.
 */
package app.tracker.model

import nutrition.AmountType

class MacroAmounts(
    val id: String,

    val caloriesAmount: Float,

    val caloriesAmountType: AmountType,

    val carbsAmount: Float,

    val carbsAmountType: AmountType,

    val fatsAmount: Float,

    val fatsAmountType: AmountType,

    val proteinsAmount: Float,

    val proteinsAmountType: AmountType,

    val selected: Boolean,

    val label: String
)
