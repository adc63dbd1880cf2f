/*
 * Parcelable serving unit: its amount type plus gram weight and calories per unit.
 */
package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nutrition.AmountType

@Parcelize
data class AmountPortion(
    val type: AmountType,
    val grammePerUnit: Float,
    val caloriesPerUnit: Float,
) : Parcelable
