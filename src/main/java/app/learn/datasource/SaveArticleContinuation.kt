/*
 * Exposes the repository's internal article save as a suspending extension function.
 */
package app.learn.datasource

import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel

internal suspend fun (LearnRepositoryImpl).saveArticleContinuation(article: ArticleApiModel) = saveArticleInternal(article)
