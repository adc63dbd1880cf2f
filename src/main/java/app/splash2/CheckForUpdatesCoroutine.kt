package app.splash2

internal suspend fun SplashViewModel.checkForUpdates() {
    _profileSignal.emit(updateManager)
}
