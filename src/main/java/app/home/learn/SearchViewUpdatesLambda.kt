/*
 * Feeds the search box's text into the search view model. Query changes are collected only while
 * the fragment is resumed, then debounced and stripped of repeats. The nested collector passes
 * each remaining query as a String to onQueryChanged. invoke suspends until collection ends or the
 * calling coroutine is cancelled.
 */
package app.home.learn

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import reactivecircus.flowbinding.appcompat.queryTextChanges
import kotlinx.coroutines.flow.debounce

class SearchViewUpdatesLambda(
    val fragment: SearchFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Example: typing a, b, c within 300 ms yields one emission of abc; if the next settled
        // text equals the last one sent, it is dropped.
        val flow = fragment.binding.searchView.queryTextChanges().flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED).debounce(300L).distinctUntilChanged()
        val queryCollector: FlowCollector<CharSequence> = SearchQueryCollector(fragment = fragment)
        flow.collect(queryCollector)
    }

    class SearchQueryCollector(
        val fragment: SearchFragment
    ) : FlowCollector<CharSequence> {
        override suspend fun emit(it: CharSequence) {
            // Converts the CharSequence to a String so the view model receives an immutable copy
            // of the current text.
            fragment.viewModel.onQueryChanged(query = it.toString())
        }
    }
}
