/*
 * Analytics event named allMealsTracked that reports the day offset and the number of meals as its
 * parameters.
 */
package diaryevents

import analytics3.ParamsEvent

data class AllMealsTracked(
    val daysFromToday: Int,
    val mealsNum: Int,
) : ParamsEvent("allMealsTracked") {
    override val params: Map<String, Any> = mapOf("daysFromToday" to daysFromToday, "mealsNum" to mealsNum)
}
