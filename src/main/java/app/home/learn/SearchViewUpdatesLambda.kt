package app.home.learn

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import nu.G_2
import qu.h_2
import qu.i_2
import reactivecircus.flowbinding.android.widget.queryTextChanges

class SearchViewUpdatesLambda(
    val fragment: SearchFragment
) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        // Query changes are taken only while the fragment is at least RESUMED; 300L is passed to
        // the flow step wrapped around them.
        val flow = i_2.j(i_2.i(fragment.binding.searchView.queryTextChanges().flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED), 300L))
        val queryCollector: h_2<CharSequence> = SearchQueryCollector(fragment = fragment)
        flow.collect(queryCollector)
    }

    class SearchQueryCollector(
        val fragment: SearchFragment
    ) : h_2<CharSequence> {
        override suspend fun emit(it: CharSequence) {
            // The text is copied with toString so the view model never holds the view's mutable
            // CharSequence.
            fragment.viewModel.onQueryChanged(query = it.toString())
        }
    }
}
