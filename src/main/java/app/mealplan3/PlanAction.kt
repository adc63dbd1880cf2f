/*
 * Lists user actions on a plan: selecting a meal plan, or dismiss, refresh, retry, back and close.
 */
package app.mealplan3

import app.meal.MealPlan

sealed class PlanAction {
    class Selected(val mealPlan: MealPlan) : PlanAction()
    object Dismissed : PlanAction()
    object Refresh : PlanAction()
    object Retry : PlanAction()
    object Back : PlanAction()
    object Close : PlanAction()
}
