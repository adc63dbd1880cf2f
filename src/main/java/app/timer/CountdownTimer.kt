package app.timer

import com.veltelio.uniwell.presentation.workout.view.WorkoutView

/**
 * Timer contract driven by workout views through tick and finish callbacks.
 */
interface CountdownTimer {
    fun start(
        freeze: Int,
        forceExecution: TimeUnit2,
        capacity: Int?,
        handleLimit: Boolean
    )
    
    fun pause()
    
    fun reset()
    
    fun stop()
    
    fun setTickListener(action: WorkoutView.TickListener?)
    
    fun setFinishCallback(create: (() -> Unit)?)
    
    fun getDurationSeconds(): Int
    
    /**
     * Helpers that fill in the optional start arguments.
     */
    object TimerDefaults {
        fun startWithDefaults(
            timer: CountdownTimer,
            freeze: Int,
            forceExecution: TimeUnit2 = TimeUnit2.SECONDS
        ) {
            // Starts with no capacity and handleLimit set to true.
            timer.start(freeze, forceExecution, null, true)
        }
    }
}
