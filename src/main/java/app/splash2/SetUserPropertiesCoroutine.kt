/*
 * Records the first launch date; startSplash calls it only on first launch.
 */
package app.splash2

internal suspend fun SplashViewModel.setUserProperties() {
    saveFirstLaunchDateUseCase()
}
