package lesson.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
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

    // Whether the player goes on through the course's lessons; the screen's switch turns it over.
    private val wholeCourseFlow = MutableStateFlow(false)
    val isNeedToPlayWholeCourse: StateFlow<Boolean> = wholeCourseFlow.asStateFlow()

    fun setNeedToPlayWholeCourse(value: Boolean) {
        wholeCourseFlow.value = value
    }

    // The lesson to read as text, for the screen to open.
    private val practiceMutableFlow = createEventFlow<String>()
    val practiceFlow: Flow<String> = practiceMutableFlow.receiveAsFlow()

    fun navigateToPractice(lessonId: String) {
        viewModelScope.launch { practiceMutableFlow.send(lessonId) }
    }

    // Asks the screen for the lesson's feedback sheet.
    private val feedbackMutableFlow = createEventFlow<Unit>()
    val feedbackFlow: Flow<Unit> = feedbackMutableFlow.receiveAsFlow()

    fun onFeedbackRequired() {
        viewModelScope.launch { feedbackMutableFlow.send(Unit) }
    }
}
