/*
 * Names the two recipe entry points, each with a fixed parameter string.
 */
package com.veltelio.uniwell.presentation.recipe.models

enum class RecipeSource(private val paramName: String) {
    EditButton("editButton"),
    Ingredient("ingredient");

    fun getParamName(): String {
        return this.paramName;
    }
}
