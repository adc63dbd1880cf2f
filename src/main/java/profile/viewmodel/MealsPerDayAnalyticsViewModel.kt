/*
 * Holds the analytics dependency for the meals-per-day screen.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import analytics.Analytics

class MealsPerDayAnalyticsViewModel(
    internal val analytics: Analytics
) : ViewModel()
