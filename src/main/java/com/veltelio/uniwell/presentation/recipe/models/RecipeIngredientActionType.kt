/*
 * Sealed, parcelable set of recipe ingredient actions: swap one ingredient for another, edit one,
 * or delete one. Swap and edit also carry a calorie status.
 */
package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.recipe.model.CalorieStatus

sealed class RecipeIngredientActionType : Parcelable {
    @Parcelize
    data class Swap(
        val originalIngredientId: String,
        val selectedIngredientId: String,
        val caloricPortionType: CalorieStatus,
    ) : RecipeIngredientActionType() {
        /**
         * Lets callers pass only the two ids, and sets the calorie status to CalorieStatus.Norm.
         */
        constructor(
            originalIngredientId: String,
            selectedIngredientId: String,
        ) : this(
            originalIngredientId,
            selectedIngredientId,
            CalorieStatus.Norm
        )
    }

    @Parcelize
    data class Edit(val ingredientId: String, val caloricPortionType: CalorieStatus) :
        RecipeIngredientActionType() {
        /**
         * Gives the same Norm default as the Swap secondary constructor.
         */
        constructor(ingredientId: String) : this(
            ingredientId,
            CalorieStatus.Norm
        )
    }

    @Parcelize
    data class Delete(val ingredientId: String) : RecipeIngredientActionType()
}
