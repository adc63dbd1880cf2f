package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nutrition.Quantity

/**
 * Per-unit gramme and calorie values for one amount type.
 */
@Parcelize
data class AmountPortion(
    val type: Quantity.AmountType,
    val grammePerUnit: Float,
    val caloriesPerUnit: Float,
) : Parcelable
