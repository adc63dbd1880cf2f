/*
 * A function reference object over a DiaryFragment. When invoked, it logs a DiaryOpened event with
 * the diary as source. It then calls openDirectionBasedOnPaidState in the view model's scope,
 * passing the fragment's log-weight click as the callback.
 */
package app.diary.navigation

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class DiaryOpenAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        // The receiver passed to the constructor must be a DiaryFragment, or this cast throws.
        val fragment = receiver as DiaryFragment
        fragment.analytics.log(
            Event.DiaryOpened,
            mapOf("source" to Event.SourceValue.Diary)
        )
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.openDirectionBasedOnPaidState { fragment.onLogWeightClicked() }
        }
    }
}
