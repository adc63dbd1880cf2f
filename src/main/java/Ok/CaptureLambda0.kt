/*
 * Builds the no-argument click callback that branches on the stored type code. For the diary
 * branch it casts its captured objects on each call to a diary view model, a diary fragment and a
 * State holding the consultations icon state. It then logs a ConsultationIconPressed analytics
 * event and launches DiaryConsultationsIconClickLambda in the view model's scope. Captured objects
 * of the wrong type therefore fail with ClassCastException only when the click arrives, not at
 * construction.
 */
package Ok

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diary.viewmodel.DiaryConsultationsIconClickLambda
import app.diary.viewmodel.DiaryViewModel
import app.analytics.events2.ConsultationIconPressed
import app.monetization.UserInputsProvider
import app.monetization.toDescriptorOrNull
import app.monetization.toHeaderOrNull
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import kotlinx.coroutines.launch
import app.dashboard.cards.ConsultationsIconState

// type 0: setting choice click, any other value: consultations icon click in the diary
class CaptureLambda0(
    private val viewModel: ViewModel,
    private val first: Any,
    private val second: Any,
    private val type: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            0 -> {
                val userInputsProvider = viewModel as UserInputsProvider
                error("CaptureLambda0 kind 0: Ve.SettingChoice.Item (with isChecked, unitSystemName, subtitle, analytics) is not in this program")
            }
            else -> {
                val diaryViewModel = viewModel as DiaryViewModel
                val fragment = first as DiaryFragment
                val consultationsIconState = second as State<ConsultationsIconState?>
                // The text is resolved before launching, so the coroutine captures only the
                // string.
                val initialMessage = fragment.getString(R.string.consultation_initial_message)
                val value = consultationsIconState.value
                // A null icon state counts as no message, so the event reports ACTIVE.
                val hasMessage = value?.hasMessage ?: false
                val state = if (hasMessage) {
                    ConsultationIconPressed.ConsultationIconPressedType.NEW_MESSAGE.value
                } else {
                    ConsultationIconPressed.ConsultationIconPressedType.ACTIVE.value
                }
                diaryViewModel.analytics.logEvent(ConsultationIconPressed, mapOf("state" to state))
                diaryViewModel.viewModelScope.launch {
                    DiaryConsultationsIconClickLambda(diaryViewModel, initialMessage).invoke()
                }
            }
        }
    }
}
