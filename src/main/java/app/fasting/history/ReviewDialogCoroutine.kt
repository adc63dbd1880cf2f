/*
 * Counts a finished fast first, then, only if an end-fast review condition is returned, queues a
 * review popup whose link depends on the configured platform and whose tag joins the condition's
 * times with FinishFast, e.g. 3 gives "3FinishFast".
 */
package app.fasting.history

import popup.PopupEvent
import app.remoteconfig.ReviewDialogUseCase.Condition as ReviewConfig
import review.ReviewInfo

internal suspend fun SolriNexViewModel.reviewDialogCoroutine() {
    this.incrementEndFastCounter()
    val reviewConfig = this.getEndFastReview() ?: return
    val reviewUrl = when (reviewConfig.platform) {
        ReviewConfig.Platform.STORE -> "https://play.google.com/store/apps/details?id=com.example.app"
        ReviewConfig.Platform.WELTENEX -> this.getTrustPilotReviewLink()
    }
    this.userFlowCoordinator.enqueueEvent(
        PopupEvent.Review(ReviewInfo(reviewUrl, "${reviewConfig.times}FinishFast"))
    )
    return
}
