/*
 * Forwards each SwapListState emitted to SwapGroupFragment. A Loaded state first sets the title
 * text view, and every state, loaded or not, then goes to the fragment's controller.
 */
package swap.navigation

import app.ui.setUiText
import com.veltelio.uniwell.presentation.swap.fragments.SwapGroupFragment
import kotlinx.coroutines.flow.FlowCollector
import app.swap.SwapListState

class SwapGroupStateCollector(private val fragment: SwapGroupFragment): FlowCollector<SwapListState> {

    override suspend fun emit(value: SwapListState) {
        if (value is SwapListState.Loaded) {
            fragment.binding.titleTextView.setUiText(value.title)
        }
        fragment.swapGroupController.setData(value)
    }

}
