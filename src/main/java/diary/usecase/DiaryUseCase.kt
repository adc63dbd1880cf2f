/*
 * Runs the repository's getDiary through SuspendUseCase, giving the base class the provider's
 * weightProvider; execute adds no mapping or error handling.
 */
package diary.usecase

import app.provider3.Providers

import diary.model.DiaryResult
import diary.repository.DiaryRepository

import usecase.SuspendUseCase

class DiaryUseCase(
    private val repository: DiaryRepository,
    dispatcherProvider: Providers
) : SuspendUseCase<DiaryResult>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): DiaryResult = repository.getDiary()
}
