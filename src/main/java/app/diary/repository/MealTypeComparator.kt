/*
 * Orders meal categories by their position in MEAL_ORDER. Any type missing from that map gets
 * MEAL_COUNT, so it sorts after every listed type.
 */
package app.diary.repository

import app.diary.model.DiaryContent

internal class MealTypeComparator : Comparator<DiaryContent.MealCategory> {
    override fun compare(o1: DiaryContent.MealCategory, o2: DiaryContent.MealCategory): Int {
        val o1Order = DiaryRepositoryImpl.MEAL_ORDER[o1.alteTor] ?: DiaryRepositoryImpl.MEAL_COUNT
        val o2Order = DiaryRepositoryImpl.MEAL_ORDER[o2.alteTor] ?: DiaryRepositoryImpl.MEAL_COUNT
        return compareValues(o1Order, o2Order)
    }
}
