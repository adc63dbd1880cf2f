/*
 * Applies each article collapse state to the fragment. A loaded article sets the toolbar title and
 * fade-loads the image, using an empty URL when it has none.
 */
package app.ui.provider

import app.article.collapse.ArticleCollapseState
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import app.ui2.loadImage

internal class ArticleDetailsObserveViewModelContinuation(
    private val fragment: ArticleDetailsFragment
) : suspend (ArticleCollapseState) -> Unit {

    override suspend fun invoke(state: ArticleCollapseState) {
        if (state is ArticleCollapseState.ArticleLoaded) {
            val article = state.article
            fragment.binding.toolbar.title = article.title
            fragment.binding.imageView.loadImage(article.imageUrl.orEmpty(), fade = true)
        }
        // setData runs for every state, loaded or not, while the title and image keep their last
        // values for non-loaded states.
        val controller = fragment.controller
        controller.setData(state)
    }
}
