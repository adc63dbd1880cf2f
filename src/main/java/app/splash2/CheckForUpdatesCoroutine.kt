package app.splash2

private suspend fun SplashViewModel.checkForUpdates() {
    _profileSignal.emit(updateManager)
}
