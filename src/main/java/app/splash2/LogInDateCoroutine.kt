/*
 * Saves a login date only when none is stored yet, keeping the earliest.
 */
package app.splash2

internal suspend fun SplashViewModel.saveLogInDateIfEmpty() {
    if (getLogInDateUseCase() == null) {
        saveLogInDateUseCase()
    }
}
