/*
 * Switches the learn screen's section when a chip is clicked. The clicked id is resolved to a chip
 * in chipGroup, and that chip's tag, the ContentType set by LearnChipsBinder, picks the section.
 * For discover, articles and courses, the handler records the section and replaces the view
 * model's single observing job with one for that section's flow. It requests a load only while
 * that section's cache holds no value.
 */
package app.home.learn

import android.view.View
import androidx.lifecycle.viewModelScope
import app.learn.search.LearnShowArticles
import app.learn.search.LearnShowArticlesResult
import app.learn.search.LearnShowCourses
import app.learn.search.LearnShowCoursesResult
import app.learn.search.LearnShowDiscover
import app.learn.search.LearnShowDiscoverResult
import app.learn.search.LearnViewModel
import com.veltelio.uniwell.databinding.FLearnBinding
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import app.explore.ContentType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class LearnTabClickHandler(
    private val binding: FLearnBinding,
    private val fragment: LearnFragment,
) : suspend (Int) -> Unit {

    override suspend fun invoke(viewId: Int) {
        // Ids not found in the chip group, and chips without a tag, are ignored.
        val tabView = binding.chipGroup.findViewById<View>(viewId) ?: return
        val contentType = tabView.tag ?: return
        val viewModel = fragment.viewModel

        when (contentType) {
            ContentType.Discover -> {
                viewModel.section = LearnViewModel.LearnSection.Discovery
                // Cancelling before job is reassigned stops the previous section's collector.
                // Without it, the old collector keeps running alongside the new one.
                viewModel.job?.cancel()
                // A non-null cache skips the extra load, so returning to a section reuses what it
                // already holds.
                if (viewModel.discoverCache.value == null) {
                    viewModel.viewModelScope.launch { LearnShowDiscover(viewModel)() }
                }
                // The load is launched separately, so the new collector starts without waiting for
                // the load to finish.
                viewModel.job =
                    viewModel.discoverFlow().onEach(LearnShowDiscoverResult(viewModel))
                        .launchIn(viewModel.viewModelScope)
            }

            ContentType.Articles -> {
                viewModel.section = LearnViewModel.LearnSection.Articles
                viewModel.job?.cancel()
                if (viewModel.articlesCache.value == null) {
                    viewModel.viewModelScope.launch { LearnShowArticles(viewModel)() }
                }
                viewModel.job =
                    viewModel.articlesFlow().onEach(LearnShowArticlesResult(viewModel))
                        .launchIn(viewModel.viewModelScope)
            }

            ContentType.Courses -> {
                viewModel.section = LearnViewModel.LearnSection.Courses
                viewModel.job?.cancel()
                if (viewModel.coursesCache.value == null) {
                    viewModel.viewModelScope.launch { LearnShowCourses(viewModel)() }
                }
                viewModel.job = viewModel.coursesFlow()
                    .onEach(LearnShowCoursesResult(viewModel))
                    .launchIn(viewModel.viewModelScope)
            }

            // Challenges: showChallenges cancels the current job and observes the challenges in its place.
            ContentType.Challenges -> fragment.viewModel.showChallenges()

            else -> Unit
        }
    }
}
