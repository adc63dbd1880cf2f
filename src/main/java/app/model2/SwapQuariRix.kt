/*
 * Immutable data class whose equality and copy cover all five properties, including the mutable
 * label list.
 */
package app.model2

data class SwapQuariRix(val id: String,
                          val name: String,
                          val cookingTime: Int,
                          val labelList: ArrayList<MealLabel>,
                          val imageUrl: String?)
