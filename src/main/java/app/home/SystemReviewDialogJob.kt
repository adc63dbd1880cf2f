/*
 * Requests and launches the in-app review flow while the home screen's view lifecycle is at least
 * CREATED, then records that the rate-us prompt was shown for the given condition. Any failure
 * along the way is logged rather than thrown.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.logging.log
import app.rateus.toDomain
import app.rating.MarkRateUsAsShownUseCase
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsConditionPresentation
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import kotlinx.coroutines.launch

fun HomeFragment.showSystemReviewDialog(
    condition: RateUsConditionPresentation,
) {
    viewLifecycleOwner.lifecycle.coroutineScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            runCatching {
                val reviewInfo = reviewManager.requestReview()
                val activity = requireActivity()
                reviewManager.launchReview(activity, reviewInfo)
                // The prompt is marked as shown only after launchReview returns without throwing,
                // so a failed request or launch leaves it unmarked.
                markRateUsAsShownUseCase(
                    MarkRateUsAsShownUseCase.Params(
                        type = condition.toDomain()
                    )
                )
            }.onFailure {
                it.log()
            }
        }
    }
}
