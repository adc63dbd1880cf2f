package swap.navigation

import app.ui.setUiText
import com.veltelio.uniwell.presentation.swap.fragments.SwapGroupFragment
import kotlinx.coroutines.flow.FlowCollector
import swap.state.SwapGroupState

class SwapGroupStateCollector(private val fragment: SwapGroupFragment): FlowCollector<SwapGroupState> {

    /**
     * The title is applied before the controller receives the same state. Non-title states leave
     * the current title text untouched.
     */
    override suspend fun emit(value: SwapGroupState) {
        if (value is SwapGroupState.Title) {
            fragment.binding.titleTextView.setUiText(value.title)
        }
        fragment.swapGroupController.setData(value)
    }

}
