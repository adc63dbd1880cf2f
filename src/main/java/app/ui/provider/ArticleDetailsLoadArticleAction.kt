/*
 * Retry action that reloads the article by launching fetchArticleDetails in the view model's
 * scope.
 */
package app.ui.provider

import androidx.lifecycle.viewModelScope
import app.wiring.ArticleDetailsViewModel
import app.wiring.fetchArticleDetails
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import kotlinx.coroutines.launch

internal class ArticleDetailsLoadArticleAction(
    private val vm: ArticleDetailsViewModel,
    private val fragment: ArticleDetailsFragment
) : () -> Unit {

    override fun invoke() {
        // The id is read from the fragment's arguments each time the action runs, not when it is
        // built.
        val articleId = fragment.args.articleId
        vm.viewModelScope.launch { vm.fetchArticleDetails(articleId) }
    }
}
