/*
 * Turns each emitted Article into the view model's loaded state. It builds a fresh collapse map
 * only when the article differs from the one already shown.
 */
package app.wiring

import app.article.collapse.ArticleCollapseState
import article.Article
import article.ArticleBlock
import learn2.AuthorInfo

/**
 * Updates UI state when article changes.
 */
class ArticleStateUpdater(
    private val viewModel: ArticleDetailsViewModel,
) {

    suspend operator fun invoke(article: Article) {
        val uiState = viewModel.uiStateField
        val current = uiState.value as? ArticleCollapseState.ArticleLoaded
        // An equal article keeps the current state, so link blocks the user has unfolded stay
        // unfolded. From the empty state, current is null and the check passes.
        if (current?.article != article) {
            val linkBlocks = article.content
                .filterIsInstance<ArticleBlock.LinkBlock>()
            // Every link block starts collapsed.
            val dialogStates: Map<ArticleBlock.LinkBlock, Boolean> =
                linkBlocks.associateWith { true }
            val state = ArticleCollapseState.ArticleLoaded(
                article = article,
                collapsedStates = dialogStates,
                author = AuthorInfo(),
            )
            uiState.value = state
        }
    }
}
