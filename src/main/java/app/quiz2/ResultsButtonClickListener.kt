/*
 * Click handler for the results screen's action button. It reads the pager's current page and the
 * result count, then launches actionButtonClick with them in the view model scope.
 */
package app.quiz2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.databinding.FQuizResultsBinding
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import kotlinx.coroutines.launch
import quiz.pager.QuizResultsPagerAdapter

internal class ResultsButtonClickListener(
    private val resultsFragment: QuizResultsFragment,
    private val binding: FQuizResultsBinding,
    private val quizAdapter: QuizResultsPagerAdapter,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        resultsFragment.viewModel.run {
            // Position and size are read at click time, before launching, so the job uses the page
            // shown when the user tapped.
            val currentPos = binding.viewPager.currentItem
            val size = quizAdapter.results.size
            // Starts a new click job only when none is running
            val job = actionButtonJob
            // A completed or cancelled job counts as not running and lets a new click through.
            if (job == null || !job.isActive) {
                actionButtonJob = viewModelScope.launch {
                    actionButtonClick(currentPos, size)
                }
            }
        }
    }
}
