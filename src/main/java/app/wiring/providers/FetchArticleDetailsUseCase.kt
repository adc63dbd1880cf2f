/*
 * Use case that, on dispatcherProvider.weightProvider, passes the id from Params to
 * ProfileApi.fetchProfile and returns Unit.
 */
package app.wiring.providers

import app.provider3.Providers
import data.api.services.ProfileApi
import usecase.UseCase

class FetchArticleDetailsUseCase(
    dispatcherProvider: Providers,
    private val articlesRepository: ProfileApi
) : UseCase<Unit, FetchArticleDetailsUseCase.Params>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute(params: Params) {
        articlesRepository.fetchProfile(params.id)
    }

    class Params(
        val id: String
    )
}
