/*
 * Sends the chosen meal plan destination on the settings navigation events.
 */
package profile.viewmodel

import profile.MealPlanSection

suspend fun SettingsViewModel.mealPlanClickCoroutine(destination: MealPlanSection) {
    _navigationEvents.send(destination)
}
