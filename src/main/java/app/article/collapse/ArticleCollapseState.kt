/*
 * Either no article, or a loaded article with its author and a collapsed flag per link block.
 */
package app.article.collapse

import article.Article
import article.ArticleBlock
import learn2.AuthorInfo

sealed class ArticleCollapseState {

	object ArticleEmpty : ArticleCollapseState()

	data class ArticleLoaded(
		val article: Article,
		val collapsedStates: Map<ArticleBlock.LinkBlock, Boolean>,
		val author: AuthorInfo
	) : ArticleCollapseState()
}
