package analytics4

import androidx.lifecycle.ViewModel
import app.course.model.CourseTitle
import app.util.createEventFlow
import analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AnalyticsViewModel(
    val analytics: Analytics
) : ViewModel() {

    /**
     * The screen state starts as the empty course title.
     */
    private val state = MutableStateFlow(CourseTitle.CourseTitleEmpty)
    val uiState = state.asStateFlow()

    /**
     * One-shot UI events, read as a flow that each collector consumes.
     */
    private val events = createEventFlow<UiEvent>()
    val eventFlow = events.receiveAsFlow()

    private val effects = createEventFlow<ScreenEffect>()
    val effectFlow = effects.receiveAsFlow()

    var query = ""
        set(value) {
            // Logs only when the query actually changes. The event is built from query before
            // field is reassigned, so it carries the previous value.
            if (value != field) analytics.logEvent(ConsultationCategorySearchEvent(query))
            field = value
        }
}
