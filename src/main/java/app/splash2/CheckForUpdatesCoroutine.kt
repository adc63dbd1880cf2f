package app.splash2

import kotlinx.coroutines.CoroutineScope

internal suspend fun SplashViewModel.checkForUpdates() {
    _profileSignal.emit(updateManager)
}

/** Checks for updates again in [viewModel]'s scope while an offered update runs. */
class CheckForUpdatesCoroutine(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkForUpdates()
    }
}
