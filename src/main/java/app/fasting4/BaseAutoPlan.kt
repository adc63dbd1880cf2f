package app.fasting4

/**
 * A primary plan card offered by [FastingStep.PrimaryPlansStep].
 */
interface BaseAutoPlan
