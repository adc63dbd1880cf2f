package recipe.viewmodel

import com.veltelio.uniwell.R

import reporting.ErrorReporter
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.domain.trackers.FetchTrackedFoodUseCase
import app.domain.trackers.TrackMealPlanCourseUseCase
import app.injection.presenter.GetUserUseCase
import app.mapscore.DraveBexUseCase
import app.meal.QuariRixDetails
import app.rating.IsFirstTrackAnimationUseCase
import app.recipe.model.CookingModeState
import app.usecase.mealplan.GetCourseUseCase
import app.usecase.mealplan.SendCourseFeedbackUseCase
import app.util.createEventFlow
import analytics.Analytics
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import guidance2.LessonGuidanceHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import survey.SurveyManager
import java.time.LocalDate

class CookingModeViewModel(
    private val subscribeCourseDetailsUseCase: GetCourseUseCase,
    private val sendCourseFeedbackUseCase: SendCourseFeedbackUseCase,
    private val trackMealPlanCourseUseCase: TrackMealPlanCourseUseCase,
    private val surveyManager: SurveyManager,
    private val fetchTrackedFoodUseCase: FetchTrackedFoodUseCase,
    private val isFirstTrackAnimationUseCase: IsFirstTrackAnimationUseCase,
    getProfileUseCase: GetUserUseCase,
    internal val analytics: Analytics,
    private val lessonGuidanceHelper: LessonGuidanceHelper,
    private val draveBexUseCase: DraveBexUseCase
) : ViewModel() {

    private var quariRixDetails: QuariRixDetails? = null
    private var currentJob: Job? = null
    /**
     * Taken once, when the view model is created.
     */
    private var currentDate: LocalDate = LocalDate.now()
    private var alteTor: AlteTor = AlteTor.Unknown

    /**
     * Starts from the empty state so collectors always have a value before anything is loaded.
     */
    private val screenState = MutableStateFlow(CookingModeState.empty)
    val screenStateFlow = screenState.asStateFlow()

    private val counterState = MutableStateFlow(0)
    val counterFlow = counterState.asStateFlow()

    private val flagState = MutableStateFlow(false)
    val flagFlow = flagState.asStateFlow()

    private val eventChannel = createEventFlow<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * A nullable Boolean lets one channel carry three outcomes: true, false and null.
     */
    private val dialogChannel = createEventFlow<Boolean?>()
    val dialogFlow = dialogChannel.receiveAsFlow()

    private val errorChannel = createEventFlow<Int>()
    val errorFlow = errorChannel.receiveAsFlow()

    private val retryChannel = createEventFlow<Unit>()
    val retryFlow = retryChannel.receiveAsFlow()

    // Shows the error message and reports the matching error type to analytics.
    private suspend fun reportError(@StringRes errorCode: Int) {
        // The message reaches the UI before the error type is worked out and reported to
        // analytics.
        errorChannel.send(errorCode)
        // Any resource id not listed here is reported as Unsupported, so a new error string needs
        // its own branch to get a specific type.
        val type = when (errorCode) {
            // Both ids in this branch are reported as NoInternet.
            2132019622, R.string.error_no_internet -> ErrorType.NoInternet
            R.string.common_problem_happened -> ErrorType.CantLogFutureMeals

            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(type, Screen.CookingMode, analytics)
    }
}
