/*
 * Holds the favorites screen state, the current error and one-shot snackbar error events for the
 * meal plan screen. updateFavorites first tracks a view event with the MealPlan access flag,
 * passing a one-second timeout and a false default. If the profile's meal plan period has ended,
 * it shows Empty. Otherwise it restarts the favorites observation and triggers a fetch whose
 * failure becomes a NoInternet error. onMealPlanStartDateChanged submits the new date, turns
 * failures into snackbar events, and on success tracks the change and calls updateFavorites.
 */
package app.mealplan.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessage
import app.mealplan3.FavoritesState
import app.profile.ProfileManager
import app.ui.extensions.timeoutOrDefault
import app.ui2.LoadResult
import app.usecases.mealplan.FetchFavoriteMealsUseCase
import app.usecases.mealplan.GetWeekMealPlanUseCase.GetWeekMealPlanParams
import app.usecases.mealplan.GetWeekMealPlanUseCase
import app.usecases.mealplan.ObserveFavoriteMealsUseCase
import app.util.createEventFlow
import availability.Entitlement
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import feature.factory.SubscribeProductAccessUseCase.ProductAccessParams
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.model5.ApiError
import app.model5.UnitResult
import reporting.ErrorReporter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val subscribeFavoriteMealsUseCase: ObserveFavoriteMealsUseCase,
    private val fetchFavoriteMealsUseCase: FetchFavoriteMealsUseCase,
    private val startMealPlanUseCase: GetWeekMealPlanUseCase,
    private val profileManager: ProfileManager,
    private val analytics: Analytics,
    private val subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
) : ViewModel() {

    /**
     * Null means no error; it is cleared before each fetch and set only through compareAndSet, so
     * the first failure stays until the next refresh.
     */
    private val errorState = MutableStateFlow<ErrorMessage?>(null)
    internal val errorFlow = errorState.asStateFlow()

    private val favoritesState =
        MutableStateFlow<FavoritesState>(FavoritesState.Loading)
    val favoritesFlow = favoritesState.asStateFlow()

    /**
     * Resource ids sent here are read through receiveAsFlow, so each id reaches only one collector
     * rather than being replayed.
     */
    private val errorChannel = createEventFlow<Int>()
    val errorEvents = errorChannel.receiveAsFlow()

    /**
     * Holds the current favorites collection so a later refresh can cancel it; otherwise two
     * collectors would race to write favoritesState.
     */
    private var updateJob: Job? = null

    fun sendSnackbarErrorEvent(@StringRes resId: Int) {
        viewModelScope.launch {
            errorChannel.send(resId)

            // For example, error_no_internet reports NoInternet, while any id not listed here
            // reports Unsupported.
            val errorType = when (resId) {
                R.string.error_month_exceed -> ErrorType.WrongDateFormat
                R.string.error_please_try_again -> ErrorType.Unknown
                R.string.error_no_internet -> ErrorType.NoInternet
                else -> ErrorType.Unsupported
            }
            ErrorReporter.report(
                errorType = errorType,
                screen = Screen.MealPlan,
                analytics = analytics
            )
        }
    }

    fun updateFavorites() {
        viewModelScope.launch {
            // Only a first emission of true gives "yes"; false, the timeout default and null all
            // give "no".
            val activePlan = subscribeProductAccessUseCase(ProductAccessParams(Entitlement.AccessType.MealPlan))
                .timeoutOrDefault(1.seconds, default = false)
                .first()
                .let { if (it == true) "yes" else "no" }
            analytics.track(Event.FavoritesViewed, mapOf("activePlan" to activePlan))

            // A null profile or meal plan skips the end check and loads favorites.
            val mealPlan = profileManager.getProfile()?.mealPlanWithDates
            // Once the meal plan period is over there are no favorites to show
            if (mealPlan != null
                && LocalDate.now().isAfter(mealPlan.mealPlanStartDate.plusDays(mealPlan.mealPlanDurationDays.toLong()))
            ) {
                favoritesState.value = FavoritesState.Empty
            } else {
                updateJob?.cancel()

                updateJob = subscribeFavoriteMealsUseCase()
                    .onEach {
                        // A null or empty list keeps the screen in Loading instead of Empty, until
                        // a non-empty list arrives.
                        favoritesState.value = if (!it.isNullOrEmpty()) FavoritesState.Loaded(it)
                        else FavoritesState.Loading
                    }.launchIn(viewModelScope)

                // Clears the old error so a successful fetch does not leave a stale message.
                errorState.value = null

                runCatching {
                    fetchFavoriteMealsUseCase()
                }.onFailure {
                    // Rethrown so that coroutine cancellation is not swallowed by runCatching and
                    // logged as a load error.
                    if (it is CancellationException) throw it
                    ErrorLogger.log(it)
                    // Keeps any error already set instead of overwriting it.
                    errorState.compareAndSet(
                        expect = null,
                        update = ErrorMessage(errorType = LoadResult.NoInternet)
                    )

                    analytics.track(
                        ErrorShownOnScreen(
                            errorType = ErrorType.NoInternet,
                            screen = Screen.MealPlan
                        )
                    )
                }
            }
        }
    }

    fun onMealPlanStartDateChanged(startDate: LocalDate?) {
        viewModelScope.launch {
            // A null startDate throws inside runCatching and is only logged, so no snackbar or
            // analytics follow.
            runCatching { startMealPlanUseCase(GetWeekMealPlanParams(startDate!!)) }
                .onFailure { ErrorLogger.log(it) }
                .onSuccess {
                    when (it) {
                        is UnitResult.Failed -> {
                            // Any API error other than a validation error shows the no-internet
                            // message.
                            when (val error = it.apiError) {
                                is ApiError.ValidationError -> {
                                    val details = error.details
                                    // A validation error without details falls back to the generic
                                    // retry message.
                                    if (details.isEmpty()) {
                                        sendSnackbarErrorEvent(R.string.error_please_try_again)
                                        return@onSuccess
                                    }

                                    // Only the first detail's code is checked, and both branches
                                    // send error_month_exceed.
                                    when (details.first().code) {
                                        ApiError.ValidationDetail.Code.Range -> sendSnackbarErrorEvent(R.string.error_month_exceed)
                                        else -> sendSnackbarErrorEvent(R.string.error_month_exceed)
                                    }
                                }
                                else -> sendSnackbarErrorEvent(R.string.error_no_internet)
                            }
                        }
                        UnitResult.Success -> {
                            // startDate is non-null here, because the !! in the use case call
                            // already passed.
                            analytics.track(
                                event = Event.MealPlanStartDateChanged,
                                params = mapOf(
                                    "mealPlanStartDate" to startDate!!.format(DateTimeFormatter.ISO_LOCAL_DATE),
                                    "source" to Event.SourceValue.MealPlan
                                )
                            )

                            // Reloads favorites once the new start date is accepted.
                            updateFavorites()
                        }
                    }
                }
        }
    }
}
