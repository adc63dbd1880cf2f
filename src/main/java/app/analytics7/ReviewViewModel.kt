package app.analytics7

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.review.ReviewParamEvent
import app.util.createEventFlow

/**
 * Holds the analytics dependency and the channel of the review dialog's events (its review's feature); nothing
 * here reads them.
 */
class ReviewViewModel(val analytics: Analytics) : ViewModel() {
    /** The review dialog sends the feature of its review here once it shows. */
    val eventChannel = createEventFlow<ReviewParamEvent>()
}
