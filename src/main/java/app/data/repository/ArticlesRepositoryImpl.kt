/*
 * Serves article data through the ProfileApi methods by pairing `remote` with `local`. Fetches and
 * updates call remote first and then write to local. Reads observe only local, wrapped in
 * ArticleDetailsFlow for mapping.
 */
package app.data.repository

import article.Article
import kotlinx.coroutines.flow.Flow
import app.learn.remote.RemoteLearnDataSource
import app.learn.remote.RemoteLearnService
import app.learn.mapper.ArticleMapper
import data.api.services.ProfileApi

internal class ArticlesRepositoryImpl(
    val remote: RemoteLearnDataSource,
    val local: RemoteLearnService,
    val articleDetailsMapper: ArticleMapper
) : ProfileApi {
    
    override suspend fun fetchProfile(ArticleId: String) {
        // If getArticle throws, saveArticle is skipped and local keeps whatever it held before.
        val articleApiModel = remote.getArticle(ArticleId)
        local.saveArticle(articleApiModel)
    }
    
    override suspend fun updateProfile(articleId: String, isFavorite: Boolean) {
        // Remote runs first, so a thrown remote failure skips the local write.
        remote.updateArticleReadStatus(articleId, isFavorite)
        local.updateArticle(articleId, isFavorite)
    }
    
    /**
     * Details come from the local store, so updates saved by fetchProfile or updateProfile
     * reach subscribers.
     */
    override fun getProfileSettings(articleId: String): Flow<Article> {
        val flow = local.observeArticleById(articleId)
        
        // Passing this lets the flow reach articleDetailsMapper per emission; no mapping happens
        // here.
        return ArticleDetailsFlow(flow, this)
    }
    
}
