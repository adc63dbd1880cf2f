package com.veltelio.uniwell.presentation.fasting.changePlan.model

/**
 * Where the change plan screen was opened from.
 */
enum class EvmeViaOpeningSource {
    FastingWindow,
    EatingWindow,
    Diary,
    Settings
}
