/*
 * Converts a flow of ArticleWithRelations into a Flow<Article>, mapping each emission through the
 * repository's articleDetailsMapper only when collected.
 */
package app.data.repository

import article.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import articlerelations.ArticleWithRelations

internal class ArticleDetailsFlow(
    val upstream: Flow<ArticleWithRelations>,
    val articleRepository: ArticlesRepositoryImpl
) : Flow<Article> {
    override suspend fun collect(collector: FlowCollector<Article>) {
        // Nothing upstream runs until collect is called, and every new collector re-collects
        // upstream.
        upstream.map {
            articleRepository.articleDetailsMapper.mapArticle(it)
        }.collect(collector)
    }
}
