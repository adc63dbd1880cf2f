/*
 * Backs a reminder settings screen. It loads reminders from a subscription, keeps a saved baseline
 * and an edited working copy, and turns the edited list into screen items for one of several
 * layouts. Toggles change only the edited copy, rebuild the UI state and recompute the has-changes
 * flag. Saving sends only the changed reminders to the server, then moves the baseline forward and
 * logs analytics. Errors and validation messages go out through two buffered channels, where null
 * clears what was shown. init must run first, since it sets the screen type, source and selected
 * types that the other methods read.
 */
package app.notifications3

import reporting.ErrorReporter
import app.analytics.events2.NotificationsTurnedOff
import app.analytics.events2.NotificationsTurnedOn
import app.analytics.events2.SettingsMealPlanTimingChangedEvent
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.base.UiText
import app.error2.ErrorResult
import logging.Logger
import app.model2.ReminderShort
import reminders.GetRemindersUseCase
import reminders.SyncReminderUseCase
import extensions.catchErrors
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.NotificationsEvents
import com.veltelio.uniwell.domain.models.Reminder
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import profile.ScreenContent
import profile.ListItem

class ReminderSetupViewModel(
    private val subscribeRemindersUseCase: GetRemindersUseCase,
    private val syncReminderUseCase: SyncReminderUseCase,
    internal val analytics: Analytics
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow<ScreenContent>(ScreenContent.ContentLoading)
    val uiState: StateFlow<ScreenContent> = mutableUiState.asStateFlow()
    private val mutableIsProcessing = MutableStateFlow(false)
    val isProcessing: StateFlow<Boolean> = mutableIsProcessing.asStateFlow()
    private val mutableHasChanges = MutableStateFlow(false)
    val hasChanges: StateFlow<Boolean> = mutableHasChanges.asStateFlow()

    /**
     * Emits an ErrorResult to show an error and null to hide it again; showErrorMessage always
     * sends the pair, two seconds apart.
     */
    private val loadingChannel = Channel<ErrorResult?>(Channel.BUFFERED)
    val loading = loadingChannel.receiveAsFlow()
    /**
     * Carries string resource ids for timing warnings; null clears the current warning.
     */
    private val messageChannel = Channel<Int?>(Channel.BUFFERED)
    val messages = messageChannel.receiveAsFlow()

    /**
     * Baseline that saveReminders compares against to find changed reminders; it is replaced by
     * editedReminders only after a successful sync.
     */
    internal var savedReminders = listOf<Reminder>()
    internal var editedReminders = listOf<Reminder>()
    private var screenType: NotificationsSetupScreenType? = null
    private var source: NotificationsEvents.ParamValue.Source? = null
    /**
     * Decides in checkReminderTimes whether meals or the workout are being edited: any selection
     * containing Meal counts as a meal edit.
     */
    internal var selectedTypes: Array<Reminder.Type> = emptyArray()
    /**
     * Counterpart list for checkReminderTimes: the workout when meals are edited, and the meals
     * when the workout is edited.
     */
    internal var existingReminders: List<Reminder> = emptyList()

    fun init(
        reminderSource: NotificationsEvents.ParamValue.Source?,
        screenType: NotificationsSetupScreenType,
        reminderType: ReminderType
    ) {
        this.screenType = screenType
        source = reminderSource
        // Example: a MealReminderType with subscribeToWater true selects Meal and Water. With
        // false it selects Meal only. DefaultReminderType selects nothing, so checkReminderTimes
        // treats it as a workout edit.
        selectedTypes = when (reminderType) {
            is ReminderType.MealReminderType -> when (reminderType.subscribeToWater) {
                true -> arrayOf(Reminder.Type.Meal, Reminder.Type.Water)
                else -> arrayOf(Reminder.Type.Meal)
            }

            ReminderType.DefaultReminderType -> emptyArray()
            ReminderType.AltReminderType -> arrayOf(Reminder.Type.Workout)
        }
        // Each emission from the use case replaces both the saved and the edited lists (the reminders of the
        // selected types), so any unsaved edits are discarded.
        subscribeRemindersUseCase.execute()
            .onEach { reminders -> LoadRemindersCoroutine(this)(reminders) }
            .catchErrors()
            .launchIn(viewModelScope)
    }

    internal suspend fun checkReminderTimes(references: List<Reminder>) {
        // Clears any earlier warning before the new check, so a fixed conflict stops being shown.
        messageChannel.send(null)

        // Start values are inverted so the first meal sets both bounds. With no enabled timed
        // meals, latest minus earliest is 0 minus 86399, which is negative, so no span error is
        // raised.
        var earliestMealTime: LocalTime = LocalTime.MAX
        var latestMealTime: LocalTime = LocalTime.MIN

        // when meals are edited the workout comes from the other reminders, and vice versa
        val (checkedBasicWorkoutReminder, mealReminders, isWorkoutEdited) =
            if (selectedTypes.contains(Reminder.Type.Meal))
                Triple(
                    existingReminders.firstOrNull {
                        it.isEnabled && it.type == Reminder.Type.Workout && it.time != null
                    },
                    references,
                    false
                )
            else
                Triple(
                    references.firstOrNull {
                        it.isEnabled && it.type == Reminder.Type.Workout && it.time != null
                    },
                    existingReminders,
                    true
                )

        var isMealTimingsLessThanWorkoutTime = false

        for (meal in mealReminders) {
            if (!meal.isEnabled || meal.type != Reminder.Type.Meal) continue
            val mealTimeToCompare = meal.time ?: continue

            // Comparison is by second of day, so times are not wrapped past midnight: meals at
            // 23:00 and 01:00 give a 22-hour span.
            if (mealTimeToCompare.toSecondOfDay() < earliestMealTime.toSecondOfDay())
                earliestMealTime = mealTimeToCompare
            if (mealTimeToCompare.toSecondOfDay() > latestMealTime.toSecondOfDay())
                latestMealTime = mealTimeToCompare

            checkedBasicWorkoutReminder?.time?.let { workoutTime ->
                val diffSeconds =
                    workoutTime.toSecondOfDay() - mealTimeToCompare.toSecondOfDay()

                // Flags a meal that falls less than 90 minutes before the workout. Example: a
                // workout at 09:00 and a meal at 08:00 give 3600 s, inside 1..5399, so the flag is
                // set. A meal at 07:30 gives exactly 5400 s, which is outside the range.
                if (workoutTime.isAfter(mealTimeToCompare) && diffSeconds in 1 until MAX_MEAL_WORKOUT_GAP_SECONDS)
                    isMealTimingsLessThanWorkoutTime = true
            }
        }

        when {
            // At most one message is sent; the first matching branch wins. A workout edit only
            // ever reports the gap, while a meal edit reports the span before the gap.
            isWorkoutEdited && isMealTimingsLessThanWorkoutTime ->
                messageChannel.send(R.string.error_meal_workout_gap)

            // Example: meals at 08:00 and 19:00 span 39600 s, more than 36000, so the span error
            // is sent even if a gap conflict also exists.
            !isWorkoutEdited &&
                    latestMealTime.toSecondOfDay() - earliestMealTime.toSecondOfDay() > MAX_SPAN_SECONDS
            -> messageChannel.send(R.string.error_workout_meal_span)

            isMealTimingsLessThanWorkoutTime
            -> {
                messageChannel.send(R.string.error_meal_workout_gap)
            }

        }
    }

    internal suspend fun saveReminders(screen: Screen) {
        // Re-entry guard: a second save while one is running returns at once. The flag stays set
        // through the sync and through the two-second error display.
        if (mutableIsProcessing.value) return
        mutableIsProcessing.value = true
        // The baseline is read once, so the change list and the analytics below use the same
        // snapshot.
        val saved = savedReminders
        val toSave = buildList {
            for (edited in editedReminders) {
                val reminder = saved.find { it.id == edited.id }
                // A reminder is sent when it is new, or when its enabled state, time or days changed. A
                // change to the order of days alone does not put it in toSave.
                if (reminder == null
                    || edited.isEnabled != reminder.isEnabled
                    || edited.time != reminder.time
                    || edited.days?.sorted() != reminder.days?.sorted()
                ) {
                    add(edited)
                }
            }
        }

        // The sync outcome is held as a Result so that the success and failure handling below run
        // after the call. Cancellation is rethrown so the coroutine still stops when the scope is
        // cancelled.
        val syncResult = try {
            val remindersShort = toSave.map {
                ReminderShort(
                    id = it.id,
                    isEnabled = it.isEnabled,
                    time = it.time,
                    days = it.days
                )
            }
            // sync to server
            syncReminderUseCase.execute(
                SyncReminderUseCase.Params(
                    reminders = remindersShort,
                )
            )
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        if (syncResult.isSuccess) {
            // Timing events are tracked only when init received a non-null source. New reminders
            // and reminders without a time on either side are skipped.
            if (source != null) {
                for (editedReminder in toSave) {
                    // take saved reminder without changes
                    val reminder =
                        saved.find { it.id == editedReminder.id } ?: continue
                    // skip reminders without time
                    val oldTime = reminder.time ?: continue
                    val newTime = editedReminder.time ?: continue
                    if (oldTime == newTime) continue
                    // calc diff time
                    val diffTime =
                        oldTime.until(newTime, ChronoUnit.MINUTES).toInt()
                    analytics.trackEvent(
                        SettingsMealPlanTimingChangedEvent(
                            source = source!!,
                            minuteDifference = diffTime
                        )
                    )
                }
            }

            // The whole edited list becomes the baseline, including unchanged reminders, so the
            // next save only sends later edits.
            savedReminders = editedReminders
            mutableHasChanges.value = false
            if (screenType in listOf(
                    NotificationsSetupScreenType.MealsWithWaterSwitcher,
                    NotificationsSetupScreenType.Workout
                )
            ) {
                // One on/off event is logged per reminder sent, chosen by its enabled state after
                // the edit. This happens only on the meals-with-water and workout screens.
                for (reminder in toSave) {
                    analytics.log(
                        if (reminder.isEnabled) NotificationsTurnedOn
                        else NotificationsTurnedOff
                    )
                }
            }
        }
        // Runs only on failure: it logs the error, then shows the network message for two seconds
        // before the processing flag is cleared.
        syncResult.getOrElse { error ->
            Logger.error(error, "Error: ${error.message}")
            showErrorMessage(R.string.error_network, screen)
        }
        mutableIsProcessing.value = false
    }

    internal fun updateHasChanges() {
        when {
            // A size difference settles the answer without comparing elements. Otherwise the lists
            // are compared in order, element by element.
            editedReminders.size != savedReminders.size -> true

            // the order of days is ignored when comparing
            else -> editedReminders.map {
                // Copies with sorted days make days given as Mon, Wed equal to Wed, Mon. A change
                // in the order of reminders still counts as a change.
                it.copy(days = it.days?.sorted())
            } != savedReminders.map {
                it.copy(days = it.days?.sorted())
            }
        }.also { mutableHasChanges.value = it }
    }

    internal fun buildUiState(remindersList: List<Reminder>): ScreenContent {
        val items = mutableListOf<ListItem>()

        // The header depends only on the screen type. A null type and the eating-schedule
        // onboarding add no header.
        val headerList = buildList<ListItem> {
            when (screenType) {
                NotificationsSetupScreenType.SetupWorkoutScheduleOnboard -> {
                    add(ListItem.TitleItem(UiText.Resource(R.string.onboarding_reminders_items_workout_title)))
                    add(ListItem.DividerItem("title_spacing_id"))
                }

                NotificationsSetupScreenType.MealsWithWaterSwitcher -> {
                    add(ListItem.DividerItem("title_spacing_id"))
                }

                NotificationsSetupScreenType.MealsValue -> {
                    add(ListItem.EmptyItem)
                }

                null, NotificationsSetupScreenType.SetupEatingScheduleOnboard -> {}
                NotificationsSetupScreenType.Workout -> {
                    add(ListItem.DividerItem("title_spacing_id"))
                }
            }
        }
        items.addAll(headerList)

        val reminderItems = when (screenType) {
            NotificationsSetupScreenType.Workout -> listOf(
                ListItem.RemindersItemWithFlag(
                    reminder = remindersList,
                    expanded = true
                )
            )

            NotificationsSetupScreenType.MealsWithWaterSwitcher -> buildList {
                val mealsReminders =
                    remindersList.filter { it.type == Reminder.Type.Meal }
                val waterReminder =
                    remindersList.find { it.type == Reminder.Type.Water }
                add(ListItem.RemindersItem(reminder = mealsReminders))

                // The water reminder gets its own item after a divider whose key comes from the
                // last meal's id. Only the first water reminder found is shown.
                waterReminder?.let {
                    add(ListItem.DividerItem("divider_${mealsReminders.last().id}"))
                    add(
                        ListItem.RemindersItem(
                            reminder = listOf(waterReminder)
                        )
                    )
                }
            }

            NotificationsSetupScreenType.MealsValue -> listOf(
                ListItem.ReminderListItem(
                    remindersList
                )
            )

            // Dividers go between items, not after the last one. Three reminders give item,
            // divider, item, divider, item.
            NotificationsSetupScreenType.SetupWorkoutScheduleOnboard -> buildList {
                // one item per reminder, separated by dividers
                remindersList.forEachIndexed { position, reminder ->
                    add(
                        ListItem.RemindersItemWithFlag(
                            reminder = listOf(reminder),
                            expanded = true
                        )
                    )

                    if (position != remindersList.lastIndex) {
                        add(
                            ListItem.DividerItem("divider_${reminder.id}")
                        )
                    }
                }
            }

            null, NotificationsSetupScreenType.SetupEatingScheduleOnboard -> emptyList()
        }

        items.addAll(reminderItems)

        // The reminders used to build the items are passed along as initials next to the items.
        return ScreenContent.ContentData(
            items = items,
            initials = remindersList
        )
    }

    fun saveChanges(screen: Screen) {
        // Runs in viewModelScope, so the save is cancelled if the ViewModel is cleared.
        viewModelScope.launch { SaveChangesCoroutine(this@ReminderSetupViewModel, screen)() }
    }

    fun onToggleReminder(reminderId: String, isEnabled: Boolean) {
        // Only the matching id changes. An unknown id leaves the list as it is, but the UI state
        // and the has-changes flag are still recomputed.
        editedReminders = editedReminders.map {
            if (it.id == reminderId) {
                it.copy(isEnabled = isEnabled)
            } else it
        }
        mutableUiState.value = buildUiState(editedReminders)
        updateHasChanges()
    }

    /**
     * A tap that would leave a reminder with no days is not stored; the empty-days error shows
     * instead.
     */
    internal suspend fun onDayClicked(screen: Screen) = showErrorMessage(R.string.error_empty_days, screen)

    // Shows the message, then clears it after the same delay.
    internal suspend fun showErrorAndClose(error: Int, screen: Screen) = showErrorMessage(error, screen)

    private suspend fun showErrorMessage(error: Int, screen: Screen) {
        loadingChannel.send(ErrorResult(UiText.Resource(error)))
        // Maps the resource id to an analytics error type; any other message is reported as
        // Unsupported.
        val errorType = when (error) {
            R.string.error_empty_days -> ErrorType.EmptyDays
            R.string.error_network -> ErrorType.NoInternet
            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(errorType, screen, analytics)
        // The caller stays suspended for the two seconds the error is shown, before null hides it.
        delay(2000L)
        loadingChannel.send(null)
    }

    companion object {
        const val ZERO = 0
        private val MAX_MEAL_WORKOUT_GAP_SECONDS: Long = TimeUnit.MINUTES.toSeconds(90)
        private val MAX_SPAN_SECONDS: Long = TimeUnit.HOURS.toSeconds(10)
    }
}
