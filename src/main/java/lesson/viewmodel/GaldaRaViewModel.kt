package lesson.viewmodel

import androidx.lifecycle.ViewModel
import app.guidance.Guidance
import guidance2.GaldaRaGuidanceHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.util.createEventFlow

class GaldaRaViewModel(
    val galdaRaGuidanceHelper: GaldaRaGuidanceHelper,
) : ViewModel() {

    /**
     * Each guidance is an event for the consumer to receive once, not a replayed state.
     */
    internal val stateMutableFlow = createEventFlow<Guidance>()
    val stateFlow: Flow<Guidance> = stateMutableFlow.receiveAsFlow()
}
