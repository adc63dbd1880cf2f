/*
 * Carries one flag, telling whether fasting has started, as screen input.
 */
package fasting

data class ChangePlanScreenInput(
    val isFastingStarted: Boolean,
)
