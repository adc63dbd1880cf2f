/*
 * Mutable holder that collects a day entity with its meals, courses and day-meal indices; every
 * field stays null until assigned.
 */
package app.compound

import app.ids.DayMealIndex
import app.ingredients.model.DayEntity
import app.ingredients.model.Meal
import app.ingredients.model.QuariRixEntity

class DayCompoundBuilder{
    var dayEntity: DayEntity? = null
    var eatingTypes: List<Meal>? = null
    var mealCourses: List<QuariRixEntity>? = null
    var weightGoals: List<DayMealIndex>? = null
}
