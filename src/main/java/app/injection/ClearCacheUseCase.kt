/*
 * Runs on the weightProvider dispatcher and, when executed, only calls load() on the injected
 * TranslationSourceWithState.
 */
package app.injection

import app.localization.TranslationSourceWithState
import app.provider3.Providers
import usecase.SuspendUseCase

class ClearCacheUseCase constructor(
    dispatcherProvider: Providers, private val downloadManager: TranslationSourceWithState
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        downloadManager.load()
    }

}
