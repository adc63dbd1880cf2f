/*
 * Parcelable payload for a recipe confirmation alert: alert type, course, recipe source and
 * ingredient id.
 */
package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeConfirmAlertData(
    val type: RecipeAlertType,
    val courseId: String,
    val source: RecipeSource,
    val ingredientId: String,
) : Parcelable
