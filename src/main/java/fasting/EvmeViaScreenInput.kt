package fasting

/**
 * Carries only whether a fast is already running into plan changing.
 */
data class EvmeViaScreenInput(
    val isFastingStarted: Boolean,
)
