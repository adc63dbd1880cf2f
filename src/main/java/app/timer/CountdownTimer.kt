/*
 * Contract for a countdown timer with start, pause, reset and stop controls, tick and finish
 * callbacks, and a duration query.
 */
package app.timer

import countdown.TimeUnit

interface CountdownTimer {
    fun start(
        freeze: Int,
        forceExecution: TimeUnit = TimeUnit.SECONDS,
        capacity: Int? = null,
        handleLimit: Boolean = true
    )
    
    fun pause()
    
    fun reset()
    
    fun stop()
    
    fun setTickListener(action: (Int) -> Unit)
    
    fun setFinishCallback(create: () -> Unit)
    
    fun getDurationSeconds(): Int
    
    object TimerDefaults {
        fun startWithDefaults(
            timer: CountdownTimer,
            freeze: Int,
            forceExecution: TimeUnit = TimeUnit.SECONDS
        ) {
            // Passes a null capacity and true handleLimit explicitly, the same values as start's
            // own defaults.
            timer.start(freeze, forceExecution, null, true)
        }
    }
}
