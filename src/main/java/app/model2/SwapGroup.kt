/*
 * Groups SwapQuariRix entities under an id and title in a mutable ArrayList.
 */
package app.model2

import app.meal.db.SwapQuariRixEntity

data class SwapGroup(
    val id: String,
    val title: String,
    val swapQuariRixList: ArrayList<SwapQuariRixEntity>,
)
