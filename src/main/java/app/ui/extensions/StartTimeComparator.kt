/*
 * Orders meals by the eating time of their first course; a meal with no courses compares as null,
 * which compareValues places before any time.
 */
package app.ui.extensions

import app.meal.Meal

class StartTimeComparator<T> : Comparator<Meal> {
    override fun compare(a: Meal, b: Meal): Int {
        return compareValues(a.mealCourses.firstOrNull()?.eatingTime, b.mealCourses.firstOrNull()?.eatingTime)
    }
}
