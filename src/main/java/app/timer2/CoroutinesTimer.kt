/*
 * Runs a cancellable countdown as a flow collected in the given scope, using the seconds use case
 * or the millisecond-step use case depending on the time unit. start stores the unit, step and
 * value, cancels any running job and launches a new one whose emissions update currentValue and
 * call the tick listener. pause cancels the job but keeps the last value so reset can relaunch
 * from it, while stop clears it.
 */
package app.timer2

import app.timer.CountdownTimer
import countdown.TimeUnit
import extensions.catchErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timer.StartTimerUseCase
import timer.StartTimerWithMsUseCase

class CoroutinesTimer(
    private val timerUseCase: StartTimerUseCase,
    private val timerWithMsUseCase: StartTimerWithMsUseCase,
    private val coroutinesScope: CoroutineScope
) : CountdownTimer {
    private var job: Job? = null

    /**
     * Holds the last emitted value in whichever unit start used, so getDurationSeconds can return
     * milliseconds.
     */
    private var currentValue: Int = 0
    private var paused: Boolean = false
    private var timeUnit: TimeUnit = TimeUnit.SECONDS
    private var step: Int? = null
    private var onTick: ((Int) -> Unit)? = null
    private var onFinish: (() -> Unit)? = null

    override fun pause() {
        paused = true
        job?.cancel()
    }

    override fun start(to: Int, timeUnit: TimeUnit, step: Int?, autoStart: Boolean) {
        this.timeUnit = timeUnit
        this.step = step
        currentValue = to
        paused = false
        // Cancelling first stops an older countdown from still writing currentValue and ticking.
        job?.cancel()

        // Without autoStart no job is launched, but the state is marked paused with a nonzero
        // value so reset treats it as resumable.
        if (!autoStart) {
            paused = true
            return
        }

        job = when (timeUnit) {
            TimeUnit.SECONDS -> {
                timerUseCase
                    .execute(StartTimerUseCase.Params(to))
                    .onEach { res -> currentValue = res; onTick?.invoke(res) }
                    .catchErrors()
                    .onCompletion { e ->
                        if (e == null) {
                            onFinish?.invoke()
                        }
                    }
            }

            TimeUnit.MILLISECONDS -> {
                timerWithMsUseCase
                    .execute(StartTimerWithMsUseCase.Params(to, step ?: 100))
                    .onEach { res -> currentValue = res; onTick?.invoke(res) }
                    .catchErrors()
                    .onCompletion { e ->
                        if (e == null) {
                            onFinish?.invoke()
                        }
                    }
            }
        }
            .launchIn(coroutinesScope)
    }

    override fun getDurationSeconds(): Int = currentValue
    override fun setTickListener(listener: (Int) -> Unit) {
        onTick = listener
    }

    // Resumes a paused countdown from the remaining value
    override fun reset() {
        // After stop currentValue is 0, so reset does nothing until start is called again.
        if (!paused || currentValue == 0) return
        paused = false
        start(
            to = currentValue,
            timeUnit = timeUnit,
            step = step
        )
    }

    override fun setFinishCallback(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    override fun stop() {
        paused = false
        currentValue = 0
        job?.cancel()
    }
}
