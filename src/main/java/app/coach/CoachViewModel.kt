package app.coach

import analytics.Analytics
import androidx.lifecycle.ViewModel

/**
 * Holds what a coach screen reports: the coach-card taps are logged through [analytics]
 * (with the coach id and the tapped place).
 */
class CoachViewModel(
    val analytics: Analytics,
) : ViewModel()
