package trackers.goal.viewmodels

import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.error.ErrorMessage
import app.injection.presenter.GetUserUseCase
import app.injection.presenter.UpdateUserGoalUseCase
import app.util.createEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The coroutine classes read these public dependencies and signals directly, so they must stay
 * visible.
 */
internal class ChooseGoalViewModel(
    val analytics: Analytics,
    val updateUserGoalUseCase: UpdateUserGoalUseCase,
    val getProfileUseCase: GetUserUseCase,
) : ViewModel() {

    private val goalState = MutableStateFlow<Float?>(null)
    val goalStateFlow = goalState.asStateFlow()

    val closeSignal = createEventFlow<Unit>()
    /**
     * receiveAsFlow hands each event to one collector only rather than broadcasting it to all of
     * them.
     */
    val closeFlow = closeSignal.receiveAsFlow()

    val errorSignal = createEventFlow<ErrorMessage>()
    val errorFlow = errorSignal.receiveAsFlow()
}
