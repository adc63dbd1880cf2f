package watertracker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.dashboard.cards.WaterCardState
import app.diary.domain.FetchDiaryFlowUseCase
import app.domain.trackers.TrackWaterUseCase
import app.model5.Amount
import app.units2.UnitSystem
import app.util.createEventFlow
import app.util.runCatchingCancellable
import com.veltelio.uniwell.analytics.event.Event
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The water tracker sheet of one diary day (WaterTrackerFragment): the day's water target and tracked amount from
 * the stored diary, in glasses of 250 ml; a glass tap tracks the new amount, shown at once and put back if the
 * request fails, as the diary's card does.
 */
class WaterTrackerViewModel(
    private val subscribeDiaryUseCase: FetchDiaryFlowUseCase,
    private val trackWaterUseCase: TrackWaterUseCase,
    private val analytics: Analytics,
) : ViewModel() {

    private val state = MutableStateFlow(WaterCardState(EMPTY, EMPTY, showGlassIcons = true))
    val waterState: StateFlow<WaterCardState> = state

    private val errorEvents = createEventFlow<Throwable>()
    val errorFlow = errorEvents.receiveAsFlow()

    private var date: LocalDate? = null
    private var dayJob: Job? = null

    /** Follows the stored diary of [day]; a day without a stored diary shows no water yet. */
    fun load(day: LocalDate) {
        if (day == date) return
        date = day
        dayJob?.cancel()
        dayJob = subscribeDiaryUseCase(FetchDiaryFlowUseCase.Params(day)).onEach { diary ->
            diary?.water?.let { state.value = WaterCardState(it.available, it.current, showGlassIcons = true) }
        }.launchIn(viewModelScope)
    }

    /** Tracks [glasses] glasses of 250 ml for the day. */
    fun onGlassClicked(glasses: Int) {
        val day = date ?: return
        val previous = state.value
        val amount = Amount(GLASS_ML * glasses, Amount.AmountUnit.Volume, UnitSystem.Metric)
        state.value = previous.copy(trackedMl = amount)
        viewModelScope.launch {
            runCatchingCancellable {
                trackWaterUseCase.execute(TrackWaterUseCase.TrackWaterParams(day, amount))
            }.onSuccess {
                analytics.track(Event.WaterTracked, mapOf("dailyWaterVolume" to amount.value / 1000f))
            }.onFailure {
                state.value = previous
                errorEvents.send(it)
            }
        }
    }

    private companion object {
        const val GLASS_ML = 250f
        val EMPTY = Amount(0f, Amount.AmountUnit.Volume, UnitSystem.Metric)
    }
}
