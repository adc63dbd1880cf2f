/*
 * Pairs a fasting timer state with its isExceededByCalculations flag.
 */
package app.fasting.timer

data class FastingTimerCalculationModel(
    val fastingTimerModel: FastingTimerState,
    val isExceededByCalculations: Boolean
)
