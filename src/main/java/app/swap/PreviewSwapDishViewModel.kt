package app.swap

import androidx.lifecycle.ViewModel
import com.veltelio.uniwell.R
import androidx.lifecycle.viewModelScope
import app.analytics.source.AnalyticsSource
import app.base.UiText
import app.domain.trackers.AddToFavoritesUseCase
import app.injection.presenter.GetUserUseCase
import app.mapscore.MapScoreUseCase
import app.meal.QuariRixDetails
import app.mealplan.swap.SwapByDaysUseCase
import app.usecase.mealplan.FetchCourseStatusUseCase
import app.usecases.mealplan.GetMealPlanConfigUseCase
import app.usecases.mealplan.SwapDishUseCase
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import calendar.models.CalendarResultModel
import com.veltelio.uniwell.analytics.event.Event.SourceValue
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import app.util.createEventFlow
import app.util.emitUnit
import analytics.Analytics
import survey.SurveyManager

class PreviewSwapDishViewModel(
    val swapDishUseCase: SwapDishUseCase,
    val surveyManager: SurveyManager,
    val addToFavoritesUseCase: AddToFavoritesUseCase,
    val mapScoreUseCase: MapScoreUseCase,
    val analytics: Analytics,
    val swapByDaysUseCase: SwapByDaysUseCase,
    val getProfileUseCase: GetUserUseCase,
    val getCourseUseCase: FetchCourseStatusUseCase,
    val getMealsUseCase: GetMealPlanConfigUseCase,
) : ViewModel() {

    /**
     * mealId, mealName and courseId start empty and must be set before onSwapByDays runs, since it
     * reads them without checks.
     */
    var mealId: String = ""

    var mealName: String = ""

    var courseId: String = ""

    var alteTor: AlteTor = AlteTor.Unknown

    /** The day the preview was opened for, preselected in the swap calendar. */
    var selectedDate: LocalDate? = null

    /** The swap group and list the replacement was picked from, for the swap's analytics. */
    var groupId: String = ""

    var source: SourceValue = SourceValue.SwapGroup

    /**
     * Stays null until meal details are set, so message text built from it falls back to an empty
     * name.
     */
    internal val uiState = MutableStateFlow<QuariRixDetails?>(null)

    val currentMealDetails = uiState.asStateFlow()

    /** The loaded dish, once there is one. */
    val data = currentMealDetails.filterNotNull()

    /** Carries the dish name each time it is added to favorites. */
    internal val addedToFavoritesEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)

    internal val showCalendarEvent = MutableSharedFlow<CalendarInfo>(extraBufferCapacity = 1)

    val calendarDialogInfo = showCalendarEvent.asSharedFlow()

    /**
     * Each channel below is exposed through receiveAsFlow, so every value goes to one collector
     * rather than to all of them.
     */
    private val eventsChannel = createEventFlow<Unit>()

    val closeEvent = eventsChannel.receiveAsFlow()

    private val resultsChannel = createEventFlow<Unit>()

    val results = resultsChannel.receiveAsFlow()

    private val statesChannel = createEventFlow<UiText>()

    val errorMessageEvent = statesChannel.receiveAsFlow()

    private val acksChannel = createEventFlow<Unit>()

    val acks = acksChannel.receiveAsFlow()

    // Shows the message, then signals the events flow
    suspend fun sendMessageAndEvent(message: UiText.Resource) {
        // The message is sent before the event, so a screen that closes on the event still
        // receives the text first.
        statesChannel.send(message)
        eventsChannel.emitUnit()
    }

    /**
     * The preview shows courseId in place of the current course: mealId is the replacement recipe,
     * courseId the course it replaces; the replacement's details are calculated for that course.
     */
    fun initPreview(
        courseId: String,
        currentCourseId: String,
        currentDishCalculationId: String,
        currentDishName: String,
        diaryAlteTor: AlteTor,
        date: LocalDate? = null,
        groupId: String = "",
        source: SourceValue = SourceValue.SwapGroup,
    ) {
        this.selectedDate = date
        this.groupId = groupId
        this.source = source
        this.mealId = courseId
        // The course the swap replaces, as onSwapByDays looks it up: by its calculation id.
        this.courseId = currentDishCalculationId
        this.mealName = currentDishName
        this.alteTor = diaryAlteTor
        viewModelScope.launch { LoadContinuation(this@PreviewSwapDishViewModel, currentDishCalculationId, courseId).invoke() }
    }

    fun onFavoriteClicked(dish: QuariRixDetails) {
        viewModelScope.launch { FavoriteClickedContinuation(dish, this@PreviewSwapDishViewModel).invoke() }
    }

    /** The swap button: opens the calendar to pick the days the replacement goes on. */
    fun onClickSwap() {
        viewModelScope.launch { ShowCalendarContinuation(this@PreviewSwapDishViewModel, selectedDate).invoke() }
    }

    /** The days picked in the calendar get the replacement recipe. */
    fun onCalendarResult(result: CalendarResultModel) {
        val days = when (val selection = result.selectionType) {
            is CalendarSelectionType.MultipleDaysSelection -> selection.days.sorted()
            is CalendarSelectionType.SingleDaySelection -> listOfNotNull(selection.day)
            is CalendarSelectionType.RangeDaysSelection -> selection.range
                ?.let { (from, to) -> generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.toList() }
                .orEmpty()
        }
        onSwapByDays(days, groupId, source)
    }

    /** A ready-to-eat ingredient's info icon: says that it comes ready and needs no cooking. */
    fun onClickInfo() {
        viewModelScope.launch { statesChannel.send(UiText.Resource(R.string.swap_preview_ready_to_eat_info)) }
    }

    fun onClickExit() {
        viewModelScope.launch { eventsChannel.emitUnit() }
    }

    /** Requests the map score for the swap with [source] as its analytics source. */
    suspend fun swapSource(source: AnalyticsSource) {
        CheckMapScoreContinuation(this, source).invoke()
    }
}
