package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessage
import app.injection.presenter.DeleteHistoryRecordUseCase
import app.injection.presenter.FetchWeightHistoryUseCase.FetchWeightHistoryParams
import app.injection.presenter.FetchWeightHistoryUseCase
import app.injection.presenter.GetUserUseCase
import app.injection.presenter.ObserveFoodListUseCase
import logging.ErrorLogger
import extensions.logErrors
import app.mapscore.MapScoreUseCase
import app.ui2.LoadResult
import app.model2.WeightHistoryRecord
import app.model4.UserProfile
import app.model5.Amount
import app.state2.ProgressEntry
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile.HistoryState

/**
 * Shows the weight history as month-grouped entries and loads more of it on request. The history
 * stream is subscribed to after the profile is fetched, and onHistoryUpdated rebuilds uiState from
 * every emitted list. loadHistory fetches through the use case, whose results come back through
 * that stream rather than directly. A failed fetch puts a no-internet message into history, and
 * the next load clears it.
 */
class WeightHistoryViewModel(
    private val subscribeWeightHistoryUseCase: ObserveFoodListUseCase,
    private val fetchWeightHistoryUseCase: FetchWeightHistoryUseCase,
    internal val deleteHistoryRecordUseCase: DeleteHistoryRecordUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val analytics: Analytics,
    val mapScoreUseCase: MapScoreUseCase
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<HistoryState>(HistoryState.HistoryEmpty)
    /**
     * Despite its name, holds the current load error, or null when none is shown.
     */
    private val mutableHistory = MutableStateFlow<ErrorMessage?>(null)
    /**
     * Stops a second fetch from starting while one is running; setLoading can also change it from
     * outside.
     */
    private var loading = false
    private var profile: UserProfile? = null

    val uiState = mutableUiState.asStateFlow()
    internal val history = mutableHistory.asStateFlow()

    init {
        viewModelScope.launch {
            // The profile is read before the subscription starts, so history updates arrive only
            // after the profile has loaded.
            profile = getProfileUseCase.execute()
            subscribeWeightHistoryUseCase.execute().onEach(::onHistoryUpdated).logErrors().launchIn(viewModelScope)
        }
        loadHistory(true)
        }

    /**
     * Newest first; each month opens with a header, and each entry carries its change from the
     * entry before it in time. The starting weight can't be deleted.
     */
    private fun onHistoryUpdated(records: List<WeightHistoryRecord>) {
        val sorted = records.sortedByDescending { it.date }
        val items = ArrayList<ProgressEntry>()
        sorted.forEachIndexed { index, record ->
            val newer = sorted.getOrNull(index - 1)
            // Example: two records in one month and one in the month before give a header at index
            // 0 (no newer record), none at index 1 (same month) and a header at index 2 (the month
            // changes).
            if (newer == null || YearMonth.from(newer.date) != YearMonth.from(record.date)) {
                items.add(ProgressEntry.DateHeader(record.date))
            }
            val older = sorted.getOrNull(index + 1)
            // With weights 80, 81 and 82 from newest to oldest, the changes are -1, -1 and 0. The
            // oldest entry has no older record, so its change is 0.
            val diff = Amount.withValue(record.weight, older?.let { record.weight.value - it.weight.value } ?: 0f)
            items.add(ProgressEntry.WeightEntry(record.id, !record.isStarting, record.date, record.weight, diff, index == 0))
        }
        // An empty record list shows HistoryEmpty again, not a Data state with an empty list.
        mutableUiState.value = if (items.isEmpty()) HistoryState.HistoryEmpty else HistoryState.Data(items)
    }

    internal fun showNoInternetError(error: Throwable) {
        ErrorLogger.log(error)
        mutableHistory.value = ErrorMessage(LoadResult.NoInternet)
        analytics.log(ErrorShownOnScreen(ErrorType.NoInternet, Screen.WeightHistory))
    }

    fun loadHistory(force: Boolean) {
        // Without force, only reload when the use case reports that an update is needed
        if (!loading && (force || fetchWeightHistoryUseCase.hasMore.get())) {
            // Clears any shown error as soon as a new load starts.
            mutableHistory.value = null
            // Set before launching, so a second call made before the coroutine runs is already
            // blocked by the check above.
            loading = true
            viewModelScope.launch {
                runCatching { fetchWeightHistoryUseCase.execute(FetchWeightHistoryParams(force)) }
                    .onFailure { showNoInternetError(it) }
                // Reset after both success and failure, because runCatching keeps the failure from
                // ending the coroutine early.
                loading = false
            }
        }
    }

    
    /** Loads the history again from the first page after a failed load. */
    fun retry() = loadHistory(true)

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun areYouSureDeleteDialogPositiveClicked(recordId: String) {
        // Deletion runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { onDeleteHistoryRecord(recordId) }
    }
}
