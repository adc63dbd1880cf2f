/*
 * Pages the learn list as it scrolls. Each event compares the last visible position with the item
 * count and, near the end, starts LearnLoadMoreData on the view model's scope.
 */
package app.home.learn

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.learn.search.LearnLoadMoreData
import com.veltelio.uniwell.databinding.FLearnBinding
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import kotlinx.coroutines.launch

internal class LearnLoadMoreScroll(
    private val binding: FLearnBinding,
    private val fragment: LearnFragment,
) : suspend (Int) -> Unit {

    override suspend fun invoke(scrollState: Int) {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        // With 20 items the check passes for positions 17 to 19. With an empty list the position
        // is NO_POSITION (-1), which is above -5, so a load also starts.
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Load the next page once fewer than five items remain below the last visible one.
        if (lastVisiblePosition > layoutManager.itemCount - 5) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { LearnLoadMoreData(viewModel)() }
        }
    }
}
