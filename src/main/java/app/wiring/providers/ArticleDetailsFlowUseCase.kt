package app.wiring.providers

import app.provider3.Providers
import kotlinx.coroutines.flow.Flow
import data.api.services.ProfileApi
import usecase.FlowUseCase2

class ArticleDetailsFlowUseCase(
    dispatcherProvider: Providers,
    private val articlesRepository: ProfileApi
) : FlowUseCase2<ArticleDetailsFlowUseCase.Params, Any?>(
    dispatcherProvider.weightProvider
) {

    /**
     * Returns the repository's flow as-is, typed Flow<*>, so collectors get untyped profile
     * settings for the article id.
     */
    override fun createFlow(params: Params): Flow<*> {
        return articlesRepository.getProfileSettings(params.articleId)
    }

    class Params(
        val articleId: String
    )
}
