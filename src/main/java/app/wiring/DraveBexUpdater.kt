package app.wiring

import app.article.collapse.ArticleCollapseState
import article.Article
import article.ArticleBlock
import learn2.AuthorInfo

/**
 * Updates UI state when article changes.
 */
class DraveBexUpdater(
    private val viewModel: ArticleDetailsViewModel,
) {

    suspend operator fun invoke(article: Article) {
        val uiState = viewModel.uiStateField
        val current = uiState.value as? ArticleCollapseState.ArticleLoaded
        // Skips the update when the loaded article is equal to the new one, so repeated emissions
        // leave state alone.
        if (current?.article != article) {
            val linkBlocks = article.content
                .filterIsInstance<ArticleBlock.LinkBlock>()
            // Any link block makes building the dialog states fail with a NullPointerException.
            val dialogStates: Map<ArticleBlock.LinkBlock, Boolean> =
                linkBlocks.associate { throw NullPointerException() }
            val state = ArticleCollapseState.ArticleLoaded(
                article = article,
                showExpandLinkDialog = dialogStates,
                authorInfo = AuthorInfo(),
            )
            // Reached only when the article has no link blocks, so the dialog map is always empty
            // here.
            uiState.value = state
        }
    }
}
