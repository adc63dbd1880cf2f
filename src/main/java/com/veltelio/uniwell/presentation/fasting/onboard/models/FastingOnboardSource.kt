package com.veltelio.uniwell.presentation.fasting.onboard.models

/**
 * Where the fasting onboarding was opened from.
 */
enum class FastingOnboardSource {
    Diary,
    Tab
}
