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
import app.mapscore.MapScoreUseCase
import app.analytics.source.AnalyticsSource
import app.meal.QuariRixDetails
import app.rating.IsFirstTrackAnimationUseCase
import app.recipe.model.CookingModeState
import app.usecase.mealplan.GetCourseUseCase
import app.usecase.mealplan.SendCourseFeedbackUseCase
import app.util.createEventFlow
import analytics.Analytics
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import guidance2.LessonGuidanceHelper
import androidx.lifecycle.viewModelScope
import app.course.model.CourseKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import survey.SurveyManager
import java.time.LocalDate

class CookingModeViewModel(
    private val subscribeCourseDetailsUseCase: GetCourseUseCase,
    private val sendCourseFeedbackUseCase: SendCourseFeedbackUseCase,
    private val trackMealPlanCourseUseCase: TrackMealPlanCourseUseCase,
    internal val surveyManager: SurveyManager,
    private val fetchTrackedFoodUseCase: FetchTrackedFoodUseCase,
    private val isFirstTrackAnimationUseCase: IsFirstTrackAnimationUseCase,
    getProfileUseCase: GetUserUseCase,
    internal val analytics: Analytics,
    internal val lessonGuidanceHelper: LessonGuidanceHelper,
    internal val mapScore: MapScoreUseCase
) : ViewModel() {

    /**
     * The loaded meal; null until the first load, which is when the step list is built.
     */
    internal var meal: QuariRixDetails? = null
    private var currentJob: Job? = null
    /**
     * Today until [loadMeal] hands in the date the screen was opened for.
     */
    internal var currentDate: LocalDate = LocalDate.now()
    internal var alteTor: AlteTor = AlteTor.Unknown

    /**
     * Starts from the empty state so collectors always have a value before anything is loaded.
     */
    internal val screenState = MutableStateFlow(CookingModeState.empty)
    val screenStateFlow = screenState.asStateFlow()

    /** The user's rating of the meal (0 when none is saved). */
    internal val counterState = MutableStateFlow(0)
    val counterFlow = counterState.asStateFlow()

    /** Whether the meal is tracked. */
    internal val flagState = MutableStateFlow(false)
    val flagFlow = flagState.asStateFlow()

    internal val eventChannel = createEventFlow<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    /** String resource ids of the messages shown after a rating was sent. */
    internal val dialogChannel = createEventFlow<Int>()
    val dialogFlow = dialogChannel.receiveAsFlow()

    private val errorChannel = createEventFlow<Int>()
    val errorFlow = errorChannel.receiveAsFlow()

    internal val retryChannel = createEventFlow<CourseKey>()
    val retryFlow = retryChannel.receiveAsFlow()

    /**
     * Follows the meal of [mealCalculationId]; each emission goes through [CookingModeLoadMealCoroutine].
     * A new call replaces the previous subscription.
     */
    fun loadMeal(mealCalculationId: String, date: LocalDate, alteTor: AlteTor) {
        currentDate = date
        this.alteTor = alteTor
        currentJob?.cancel()
        val loadMeal = CookingModeLoadMealCoroutine(this)
        currentJob = subscribeCourseDetailsUseCase(GetCourseUseCase.GetCourseParams(mealCalculationId))
            .filterNotNull()
            .onEach { loadMeal(it) }
            .launchIn(viewModelScope)
    }

    fun onPreviousStep() {
        viewModelScope.launch { previousStepCoroutine() }
    }

    fun onNextStep() {
        viewModelScope.launch { nextStepCoroutine() }
    }

    /** Runs the map-scores check once the final (rating) step is shown. */
    fun mapSelection() {
        viewModelScope.launch { CookingModeMapScoreCoroutine(this@CookingModeViewModel)() }
    }

    internal suspend fun sendCourseFeedback(params: SendCourseFeedbackUseCase.SendCourseFeedbackParams) =
        sendCourseFeedbackUseCase(params)

    internal suspend fun trackMealPlanCourse(params: TrackMealPlanCourseUseCase.TrackMealPlanCourseParams) =
        trackMealPlanCourseUseCase(params)

    internal suspend fun fetchTrackedFood(params: FetchTrackedFoodUseCase.Params) = fetchTrackedFoodUseCase(params)

    internal suspend fun isFirstTrackAnimation() = isFirstTrackAnimationUseCase()

    /** The map-scores check for a meal-plan track, as the recipe screen's track runs it. */
    internal suspend fun launchMealPlanSurvey() = mapScore.execute(MapScoreUseCase.ScoreParams(AnalyticsSource.MealPlanSource))

    // Shows the error message and reports the matching error type to analytics.
    internal suspend fun showSnackBarError(@StringRes errorCode: Int) {
        // The message reaches the UI before the error type is worked out and reported to
        // analytics.
        errorChannel.send(errorCode)
        // Any resource id not listed here is reported as Unsupported, so a new error string needs
        // its own branch to get a specific type.
        val type = when (errorCode) {
            // Both ids in this branch are reported as NoInternet.
            R.string.cooking_mode_no_internet, R.string.error_no_internet -> ErrorType.NoInternet
            R.string.common_problem_happened -> ErrorType.CantLogFutureMeals

            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(type, Screen.CookingMode, analytics)
    }
}
