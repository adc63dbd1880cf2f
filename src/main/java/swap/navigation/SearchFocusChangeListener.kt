/*
 * Reacts to focus changes on the swap search field. Gaining focus starts a coroutine that streams
 * query text into viewModel.onNewQuery and shows the keyboard, and losing focus clears the field's
 * focus. The coroutine is kept in the fragment's searchViewBindScope so the next focus gain
 * cancels it before launching another.
 */
package swap.navigation

import android.view.View
import com.veltelio.uniwell.databinding.FSwapSearchBinding
import app.ui2.clearSearchFocus
import app.ui2.showSearchKeyboard
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import reactivecircus.flowbinding.appcompat.queryTextChanges
import kotlinx.coroutines.cancel

class SearchFocusChangeListener(
    private val fragment: SwapSearchFragment,
    private val searchBinding: FSwapSearchBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        with(fragment) {
            val textChangeSearchView = searchBinding.searchView
            if (hasFocus) {
                // Stops the collector from an earlier focus gain, so old and new collectors do not
                // both send queries.
                searchViewBindScope?.cancel()
                viewLifecycle.launch {
                    // Stores the launched coroutine's own scope so that later cancel calls can
                    // reach it.
                    searchViewBindScope = this
                    // Text is taken only while resumed and after 500 ms without typing. It passes
                    // if it is empty or has three or more non-blank characters: "ab" and "   " are
                    // dropped, while "" and "abc" pass. Repeats of the same value are skipped.
                    textChangeSearchView.queryTextChanges()
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                        .debounce(500L)
                        .filter {
                            (it.isNullOrBlank().not() && it.length >= 3) || it.isEmpty()
                        }
                        .distinctUntilChanged()
                        .collect {
                            viewModel.onNewQuery(args.courseId, it.toString())
                        }
                }
                textChangeSearchView.showSearchKeyboard()
            } else {
                textChangeSearchView.clearSearchFocus()
            }
        }
    }
}
