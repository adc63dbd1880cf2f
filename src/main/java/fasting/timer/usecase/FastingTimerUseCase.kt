/*
 * Produces a once-per-second stream of timer states for one fasting period. A status flow fetches
 * the ConsultationStatus whenever a shared ping flow fires, and flatMapLatest then runs a ticking
 * loop for that status. The loop computes elapsed and remaining seconds from the fasting and
 * eating times. When the loop's own arithmetic says the period has run out, it pings the shared
 * flow and stops, so the status is fetched again and a new loop replaces the old one.
 */
package fasting.timer.usecase

import app.fasting.status.GetCurrentFastingEatingStatus
import app.fasting.timer.FastingTimerCalculationModel
import app.fasting.timer.FastingTimerState
import app.fasting3.ConsultationStatus
import app.fasting3.FastingStatus.FastingTimes
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

/**
 * Holds the status lookup that FastingStatusFlow calls on every ping.
 */
class FastingTimerUseCase(
    val getCurrentFastingEatingStatus: GetCurrentFastingEatingStatus,
) {

    operator fun invoke(
        currentFasting: FastingTimes
    ): Flow<FastingTimerState> {
        // A "ping" channel that emits whenever we need to re-check the status.
        val upstream = MutableSharedFlow<Unit>()

        // The initial ping on start triggers the first calculation.
        return FastingStatusFlow(upstream.onStart { emit(Unit) }, this, currentFasting).flatMapLatest { currentStatus ->
                flow {
                    // Loops until cancelled; flatMapLatest cancels this loop when a newer status
                    // arrives, and the delay below is also a cancellation point.
                    while (currentCoroutineContext().isActive) {
                        val now = LocalDateTime.now()
                        // Local times are converted through the system zone to epoch seconds, so
                        // the differences below are real elapsed seconds.
                        val startSeconds = currentFasting.startDateTime.atZone(ZoneId.systemDefault()).toInstant().epochSecond
                        val goalSeconds = currentFasting.goalDateTime.atZone(ZoneId.systemDefault()).toInstant().epochSecond
                        val nowSeconds = now.atZone(ZoneId.systemDefault()).toInstant().epochSecond

                        // The fasting flag picks the fasting or eating branch, and the fetched
                        // status picks the in-progress or exceeded state within it.
                        val result = when (currentFasting.isActive) {
                            true -> {
                                when (currentStatus) {
                                    ConsultationStatus.InProgress -> {
                                        // Example: start 10:00, goal 18:00 and now 12:00 give
                                        // elapsed 7200, remaining 21600, total 28800 and progress
                                        // 0.25.
                                        val elapsedSeconds = nowSeconds - startSeconds
                                        val remainingSeconds = goalSeconds - nowSeconds
                                        val totalSeconds = goalSeconds - startSeconds

                                        // With start equal to goal the division gives infinity, or
                                        // NaN when now also equals them; both are replaced
                                        // by 0.
                                        val progress = elapsedSeconds.toFloat() / totalSeconds

                                        // Once now passes the goal, remaining goes negative, and
                                        // the exceeded flag triggers a status re-check instead of
                                        // an emission.
                                        FastingTimerCalculationModel(
                                            fastingTimerModel = FastingTimerState.ActiveFasting(
                                                percentageProgress = progress.takeIf { it.isFinite() } ?: 0f,
                                                secondsFromFastingStart = elapsedSeconds,
                                                secondsToFastingEnd = remainingSeconds
                                            ),
                                            isExceededByCalculations = remainingSeconds < 0
                                        )
                                    }

                                    ConsultationStatus.Exceeded -> {
                                        val elapsedSeconds = nowSeconds - startSeconds

                                        // Counts up from the goal; with now at 19:00 and the goal
                                        // at 18:00 this is 3600.
                                        val secondsAfterGoal = nowSeconds - goalSeconds
                                        FastingTimerCalculationModel(
                                            fastingTimerModel = FastingTimerState.ExceededFasting(
                                                secondsFromFastingStart = elapsedSeconds,
                                                secondsAfterFastingEnd = secondsAfterGoal,
                                            ),
                                            isExceededByCalculations = false,
                                        )
                                    }
                                }
                            }

                            false -> {
                                when (currentStatus) {
                                    ConsultationStatus.InProgress -> {
                                        // Seconds until the next fast starts; this turns negative
                                        // once the start time has passed, which triggers a
                                        // re-check.
                                        val remainingSeconds = startSeconds - nowSeconds
                                        FastingTimerCalculationModel(
                                            fastingTimerModel = FastingTimerState.ActiveEating(
                                                secondsToFastingStart = remainingSeconds,
                                            ),
                                            isExceededByCalculations = remainingSeconds < 0
                                        )
                                    }

                                    // Carries only the state and no numbers; this branch never
                                    // requests a re-check, so it repeats each second until
                                    // cancelled.
                                    ConsultationStatus.Exceeded -> {
                                        FastingTimerCalculationModel(
                                            fastingTimerModel = FastingTimerState.ExceededEating,
                                            isExceededByCalculations = false,
                                        )
                                    }
                                }
                            }
                        }

                        if (result.isExceededByCalculations) {
                            // Stop ticking and notify the outer flow to re-calculate
                            upstream.emit(Unit)
                            // Ends this loop; the ping makes the status flow fetch a fresh status,
                            // which starts a new loop.
                            break
                        } else {
                            emit(result.fastingTimerModel)
                            // Paces emissions to one per second; the clock is read again on the
                            // next pass.
                            delay(1.seconds)
                        }
                    }
                }
        }
    }
}
