/*
 * Drives the toolbar back-button progress drawable from how far the article details app bar has
 * collapsed. The outer function calls repeatOnLifecycle with RESUMED and the inner function. The
 * inner function collects the app bar's offsetChanges flow into the collector, so collection
 * restarts each time the fragment resumes and stops when it leaves that state. For each offset,
 * the collector writes the expanded share to the shared progress state and invalidates the
 * drawable.
 */
package app.ui.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import reactivecircus.flowbinding.material.offsetChanges
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import drawable.ProgressDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.ResourceUtils

internal class ArticleDetailsInitToolbarContinuation(
    private val fragment: ArticleDetailsFragment,
    private val progressDrawableState: ProgressDrawable.ProgressState?,
    private val backButtonDrawable: ProgressDrawable?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val continuation = ArticleDetailsInitToolbarInnerContinuation(fragment, progressDrawableState, backButtonDrawable)
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, continuation)
    }

    internal class ArticleDetailsInitToolbarInnerContinuation(
        private val fragment: ArticleDetailsFragment,
        private val progressDrawableState: ProgressDrawable.ProgressState?,
        private val backButtonDrawable: ProgressDrawable?
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val collector = ArticleDetailsToolbarOffsetCollector(fragment, progressDrawableState, backButtonDrawable)
            fragment.binding.appBarLayout.offsetChanges().collect(collector)
        }

        private class ArticleDetailsToolbarOffsetCollector(
            private val fragment: ArticleDetailsFragment,
            private val progressDrawableState: ProgressDrawable.ProgressState?,
            private val backButtonDrawable: ProgressDrawable?
        ) : FlowCollector<Int> {

            override suspend fun emit(offset: Int) {
                // The collapsible range is image height minus toolbar height minus status bar
                // height. For example, 600 - 150 - 50 gives 400, so an offset of -100 yields a
                // progress of 0.25.
                val maxOffset = (fragment.binding.imageView.height - fragment.binding.toolbar.height) -
                        ResourceUtils.getStatusBarHeight(fragment.requireContext())
                // Share of the collapsible range that has been scrolled away.
                val progress = Math.abs(offset).toFloat() / maxOffset.toFloat()
                val progressState = progressDrawableState
                if (progressState != null) {
                    // Inverted so that an expanded bar gives 1 and a collapsed bar gives 0. A
                    // progress of 0.25 is stored as 0.75.
                    progressState.progress = 1.0f - progress
                }
                // The state and the drawable are nullable and handled independently, so the
                // drawable is invalidated even when no state exists.
                backButtonDrawable?.invalidateSelf()
            }
        }
    }
}
