/*
 * Turns an ArticlesState into Epoxy models. A loaded state becomes one article row plus one
 * divider for each article, and a network error becomes a single retry model. Both listener fields
 * are copied into the models when they are built, so set them before the data that triggers a
 * build arrives.
 */
package com.veltelio.uniwell.presentation.home.screens.articles.adapter.controller

import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.domain.models.Article
import com.veltelio.uniwell.presentation.base.epoxy.models.error.NetworkErrorModel
import com.veltelio.uniwell.presentation.home.screens.article.adapter.models.views.ArticleModel
import com.veltelio.uniwell.presentation.home.screens.articles.adapter.state.ArticlesState
import app.epoxy.models.DividerModel_

class ArticlesController : TypedEpoxyController<ArticlesState>() {

    /**
     * Gets the article id and the row's image view, which the caller can use for a shared-element
     * transition.
     */
    var articleClickListener: ((id: String, imageView: ImageView) -> Unit)? = null
    var retryClickListener: (() -> Unit)? = null

    override fun buildModels(state: ArticlesState) {
        when (state) {
            is ArticlesState.Loaded -> {
                buildArticles(state.articles)
            }
            ArticlesState.NetworkError -> {
                showNetworkError()
            }
        }
    }

    private fun buildArticles(articles: List<Article>) {
        articles.forEach { article ->
            add(
                ArticleModel().apply {
                    // Epoxy model ids must be unique within a build, so two articles with the same
                    // id would clash.
                    id(article.id)
                    articleId(article.id)
                    // An article with no author shows an empty string.
                    author(article.author?.name.orEmpty())
                    imageUrl(article.image.url)
                    title(article.title)
                    articleClickListener(this@ArticlesController.articleClickListener)
                    isNew(article.isNew)
                }
            )

            add(
                DividerModel_().apply {
                    // The prefix keeps divider ids from colliding with article ids, which use the
                    // bare id.
                    id("divider_${article.id}")
                }
            )
        }
    }

    private fun showNetworkError() {
        add(
            NetworkErrorModel().apply {
                id("network_error")
                retryClickListener(this@ArticlesController.retryClickListener)
            }
        )
    }
}
