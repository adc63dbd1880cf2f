/*
 * Maps each emitted error state onto the fragment's retry snackbar. A non-null state passes show
 * as true with its resolved text, null passes false, and retrying reloads the article.
 */
package app.ui.provider

import app.wiring.ArticleDetailsViewModel
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import app.error.ErrorMessage
import app.dialog.BaseFragment
import app.ui.extensions.resolve

internal class ArticleDetailsObserveStateContinuation(
    private val fragment: ArticleDetailsFragment,
    private val vm: ArticleDetailsViewModel
) : suspend (ErrorMessage?) -> Unit {

    override suspend fun invoke(state: ErrorMessage?) {
        val show = state != null
        // A null state or null error type gives an empty message, so the text is never null.
        val message = state?.errorType?.resolve(fragment.requireContext()).orEmpty()
        val retryAction = ArticleDetailsLoadArticleAction(vm, fragment)
        BaseFragment.showRetrySnackbarWithMessage(fragment, show, ErrorMessage.Text(message), retryAction)
    }
}
