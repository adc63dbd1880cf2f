/*
 * Holds the rate-us screen's data: a state flow that starts at Feedback(false), a nullable flag
 * filled once at creation from the help-reorganization split check, and the report text kept in
 * Compose state. _state is public, so SendFeedbackCoroutine sets it directly.
 */
package rateus

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.features3.FeatureFlag
import app.injection.presenter.GetUserUseCase
import app.split.usecase.IsSplitEnabledUseCase
import app.listener.ItemsCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import states.RateUsState

class RateUsViewModel(
    val analytics: Analytics,
    val profileUseCase: GetUserUseCase,
    private val isSplitEnabled: IsSplitEnabledUseCase,
    val zendeskManager: ItemsCallback
) : ViewModel() {

    val _state = MutableStateFlow<RateUsState>(RateUsState.Feedback(false))
    val state = _state.asStateFlow()

    /**
     * null means the split check launched in init has not returned yet. After that the flag holds
     * its true or false result.
     */
    private val _source = MutableStateFlow<Boolean?>(null)
    val source = _source.asStateFlow()

    init {
        viewModelScope.launch {
            _source.value = isSplitEnabled(
                IsSplitEnabledUseCase.Params(FeatureFlag.HelpReorganization)
            )
        }
    }

    val reportTextState = mutableStateOf("")
    /**
     * Returns the text current at call time, so two calls can give different values if the text
     * changes between them.
     */
    fun getReportText() = reportTextState.value
}
