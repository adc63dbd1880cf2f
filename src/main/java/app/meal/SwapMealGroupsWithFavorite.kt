/*
 * Sorts swap candidates into favorites, the full list and swap groups, each a mutable list.
 */
package app.meal

import app.model2.SwapGroup

data class SwapMealGroupsWithFavorite(
    val favorites: ArrayList<SwapSearchItem>,
    val allSwapsList: ArrayList<SwapSearchItem>,
    val groupsList: ArrayList<SwapGroup>
)
