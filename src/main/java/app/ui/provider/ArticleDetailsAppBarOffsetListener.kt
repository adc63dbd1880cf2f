/*
 * Sets the article details view model's loading flag to true whenever the app bar reports a
 * nonzero offset, meaning it is not fully expanded; it never resets the flag.
 */
package app.ui.provider

import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import com.google.android.material.appbar.AppBarLayout

class ArticleDetailsAppBarOffsetListener(private val fragment: ArticleDetailsFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        val viewModel = fragment.viewModel
        if (verticalOffset != 0) {
            viewModel.isLoading = true
        }
    }
}
