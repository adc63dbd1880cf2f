/*
 * Use case that, on dispatcherProvider.weightProvider, calls ProfileApi.updateProfile with the
 * given id and a fixed true flag, so false is never sent.
 */
package app.wiring.providers

import app.provider3.Providers
import data.api.services.ProfileApi
import usecase.UseCase

class UpdateArticleReadStatusUseCase(
    dispatcherProvider: Providers,
    private val articlesRepository: ProfileApi
) : UseCase<Unit, UpdateArticleReadStatusUseCase.Params>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute(params: Params) {
        articlesRepository.updateProfile(params.id, true)
    }

    class Params(
        val id: String
    )
}
