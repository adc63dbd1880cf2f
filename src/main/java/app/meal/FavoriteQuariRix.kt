/*
 * Summarizes one favorite course with its cooking time, labels and optional image URL.
 */
package app.meal

import app.model2.MealLabel

data class FavoriteQuariRix(
    val id: String,
    val name: String,
    val cookingTime: Int,
    val labelList: ArrayList<MealLabel>,
    val imageUrl: String?,
)
