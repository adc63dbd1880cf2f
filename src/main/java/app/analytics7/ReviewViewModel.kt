package app.analytics7

import analytics.Analytics
import androidx.lifecycle.ViewModel

/**
 * Holds only the analytics dependency and adds no state or behaviour of its own.
 */
class ReviewViewModel(val analytics: Analytics) : ViewModel()
