/*
 * A swap search result with cooking time, an optional image and labels whose entries may be null.
 */
package app.meal

import app.model2.MealLabel

data class SwapSearchItem(
    val id: String,
    val name: String,
    val cookingTime: Int,
    val labelList: ArrayList<MealLabel?>,
    val imageUrl: String?
)
