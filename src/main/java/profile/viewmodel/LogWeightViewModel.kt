package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import analytics.Analytics
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.analytics.source.AnalyticsSource.GoalsSource
import app.analytics.source.AnalyticsSource.LogWeightSource
import reporting.ErrorReporter
import errorlog.log
import app.amounts.UnitFormatter
import app.injection.presenter.GetUserUseCase
import app.injection.presenter.LogWeightUseCase.LogWeightParams
import app.injection.presenter.LogWeightUseCase
import logging.Logger
import app.mapscore.MapScoreUseCase
import app.mapscore.MapScoreUseCase.ScoreParams
import app.math.FloatInterpolator
import app.model2.FlagPair
import app.model4.UserProfile
import app.model5.Amount
import app.model5.Amount.AmountUnit
import app.model5.ApiError
import app.model5.Result
import app.units2.UnitSystem.Imperial
import app.units2.UnitSystem.Metric
import app.diary.source.DiarySource
import survey.SurveyManager
import app.ui.extensions.daysUntil
import app.util.createEventFlow
import app.util.emitUnit
import profile.Achievement

class LogWeightViewModel(
  getProfileUseCase: GetUserUseCase,
  private val logWeightUseCase: LogWeightUseCase,
  private val surveyManager: SurveyManager,
  val uniConverter: FloatInterpolator,
  val analytics: Analytics,
  private val mapScoreUseCase: MapScoreUseCase,
  private val rateUsManager: DiarySource,
  unitFormatter: UnitFormatter,
) : ViewModel() {

  private var profile: UserProfile? = null
  private var isLogging = false

  /**
   * Each event source is a channel read through receiveAsFlow, so every sent value goes to only
   * one collector.
   */
  private val messageEvents = createEventFlow<CharSequence>()
  val messageFlow = messageEvents.receiveAsFlow()

  private val errorMessageEvents = createEventFlow<Int>()
  val errorMessageFlow = errorMessageEvents.receiveAsFlow()

  private val dismissEvents = createEventFlow<Unit>()
  val dismissFlow = dismissEvents.receiveAsFlow()

  private val navigateEvents = createEventFlow<FlagPair>()
  val navigateFlow = navigateEvents.receiveAsFlow()

  private val goalEvents = createEventFlow<Achievement>()
  val goalFlow = goalEvents.receiveAsFlow()

  private val ratingEvents = createEventFlow<Unit>()
  val ratingFlow = ratingEvents.receiveAsFlow()

  /**
   * Loads the profile asynchronously, and logWeight does nothing until it arrives.
   */
  init {
    viewModelScope.launch {
      profile = getProfileUseCase.execute()
      val weight = profile?.weight
      // Sends the current weight as a number without its unit; nothing is sent when the profile or
      // its weight is null.
      val message = weight?.run { unitFormatter.formatAmount(this, ignoreEnough = false) }?.formatValue(withUnit = false)
      if (message != null) {
        messageEvents.send(message)
      }
    }
  }

  fun logWeight(
    value: Float,
    date: ZonedDateTime,
    source: Event.SourceValue,
  ) {
    // Drops taps while a request is in flight; the flag is cleared in both the onFailure and
    // onSuccess branches before results are handled.
    if (isLogging) return
    // Returns before setting isLogging, so a call made before init finishes does not block later
    // calls.
    val startProfile = profile ?: return
    isLogging = true
    // Converts the entered value so it is sent as a Metric amount; a Metric entry of 70 becomes
    // 70000.
    val loggedWeight = if (startProfile.unitSystem == Imperial) {
      uniConverter.calculate(value * 16f, AmountUnit.Weight, Imperial, Metric)
    } else {
      value * 1000f
    }
    // Converts the stored weight the same way so the change below subtracts values in one system.
    val previousWeight = if (startProfile.unitSystem == Imperial) {
      uniConverter.calculate(startProfile.weight.value, AmountUnit.Weight, Imperial, Metric)
    } else {
      startProfile.weight.value
    }
    viewModelScope.launch {
      runCatching {
        logWeightUseCase.execute(
          LogWeightParams(
            date,
            Amount(loggedWeight, AmountUnit.Weight, Metric),
          ),
        )
      }.onFailure { throwable ->
        isLogging = false
        // A thrown exception is only logged: no message is shown, and the survey and rating calls
        // further down are skipped.
        throwable.log()
      }.onSuccess { result ->
        isLogging = false
        when (result) {
          is Result.Success -> {
            val (newProfile, flagPair) = result.value
            // For example, 70000 logged after a previous 71500 gives -1500, which analytics
            // reports as -1.5 after the division by 1000.
            val weightChange = loggedWeight - previousWeight
            // Only logs for today's date update the score; other dates are tracked as backdated,
            // with their day distance.
            if (date.toLocalDate() == LocalDate.now()) {
              // Runs in its own coroutine and is not awaited, so the tracking and navigation below
              // do not wait for it.
              viewModelScope.launch { mapScoreUseCase.execute(ScoreParams(LogWeightSource)) }
              analytics.track(
                Event.WeightLoggedToday,
                mapOf(
                  "weight" to loggedWeight.div(1000),
                  "weightChangeResult" to weightChange.div(1000),
                  "source" to source
                )
              )
            } else {
              analytics.track(
                Event.WeightLoggedBackdated,
                mapOf(
                  "weight" to loggedWeight.div(1000),
                  "weightChangeResult" to weightChange.div(1000),
                  "source" to source,
                  "daysFromToday" to date.toLocalDate().daysUntil(),
                )
              )
            }
            // The profile is only assigned in init, so new goals are found by comparing against
            // the profile loaded at startup.
            val currentProfile = profile
            // This is also true when weightGoals is empty, as long as the start and target weights
            // differ.
            val isInitialGoalAchieved =
              newProfile.startWeight != newProfile.targetWeight && newProfile.weightGoals.none { !it.isCompleted }
            // Takes the last goal in the new profile that was not in the old one; it is null when
            // there is no old profile or no new goal.
            val goal = currentProfile?.let {
              (newProfile.goals - it.goals.toSet()).lastOrNull()
            }
            when {
              goal != null -> {
                viewModelScope.launch { mapScoreUseCase.execute(ScoreParams(GoalsSource, "goalAchieved")) }
                analytics.track(
                  Event.GoalAchieved,
                  mapOf("goalNumber" to goal.index)
                )
                goalEvents.send(
                  Achievement(
                    achievementId = goal.id,
                    shouldSetNewGoal = isInitialGoalAchieved,
                  )
                )
              }
              isInitialGoalAchieved -> ratingEvents.emitUnit()
              flagPair.firstFlag -> navigateEvents.send(flagPair)
              else -> dismissEvents.emitUnit()
            }
          }
          is Result.Failed -> viewModelScope.launch {
            // Maps each API error to a string resource for the UI and an ErrorType for reporting;
            // any unmatched error falls back to the general message.
            val (message, errorType) = when (val error = result.apiError) {
              is ApiError.ValidationError -> R.string.weight_unbelievable to ErrorType.UnbelievableWeight
              is ApiError.NetworkError -> R.string.error_message_no_network to ErrorType.NoInternet
              is ApiError.Unknown -> error.cause.also {
                // Only the Unknown case logs its cause before using the general message.
                Logger.logError(it, "Error: ${it.message}")
              }.let { R.string.error_message_general to ErrorType.Unknown }
              else -> R.string.error_message_general to ErrorType.Unknown
            }
            errorMessageEvents.send(message)
            ErrorReporter.report(errorType, Screen.LogWeight, analytics)
          }
        }
        // Runs after both Success and Failed results, since it sits outside the when.
        surveyManager.trackEvent("logWeight")
        rateUsManager.fetch()
      }
    }
  }
}
