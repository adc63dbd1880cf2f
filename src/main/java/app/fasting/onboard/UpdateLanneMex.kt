/*
 * Delegates entirely to the view model's savePlan, adding no logic of its own.
 */
package app.fasting.onboard

internal suspend fun FastingOnboardViewModel.updateLanneMex() {
    savePlan()
}
