package app.profile.nav

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CoordinatorRecyclerToolbarBinding
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileChallengesListFragment

class ProfileChallengesScrollLoader(
    private val binding: CoordinatorRecyclerToolbarBinding,
    private val fragment: ProfileChallengesListFragment
) : suspend (Int) -> Unit {
    /**
     * Any layout manager other than LinearLayoutManager is silently ignored. Repeated scroll
     * events near the end can call onLoadMoreData more than once.
     */
    override suspend fun invoke(scrolled: Int) {
        // Requests the next page once the last visible item is within five items of the end.
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.apply {
            val lastVisible = findLastVisibleItemPosition()
            val halfRowsCount = itemCount - 5
            // For example, with itemCount 20 the threshold is 15, so the load fires once position
            // 16 is visible. A list of five items or fewer triggers on any visible item.
            if (lastVisible > halfRowsCount) {
                fragment.viewModel.loadNextPage()
            }
        }
    }
}
