package analytics4

import androidx.lifecycle.ViewModel
import app.course.model.CourseTitle
import app.util.createEventFlow
import analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class AnalyticsViewModel(
    internal val analytics: Analytics
) : ViewModel() {

    /**
     * The screen state starts as the empty course title.
     */
    internal val mutableUiState = MutableStateFlow<CourseTitle>(CourseTitle.CourseTitleEmpty)
    val uiState = mutableUiState.asStateFlow()

    /**
     * One-shot UI events, read as a flow that each collector consumes.
     */
    internal val events = createEventFlow<Int>()
    val eventFlow = events.receiveAsFlow()

    internal val effects = createEventFlow<Boolean>()
    val effectFlow = effects.receiveAsFlow()

    var query = ""
        set(value) {
            // Logs only when the query actually changes. The event is built from the new value
            // before field is reassigned, so it carries the entered query.
            if (value != field) analytics.logEvent(ConsultationCategorySearchEvent(value))
            field = value
        }
}
