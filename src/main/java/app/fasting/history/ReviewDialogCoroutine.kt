package app.fasting.history

import popup.PopupEvent
import app.remoteconfig.ReviewDialogUseCase.ReviewConfig
import review.ReviewInfo

internal suspend fun SolriNexViewModel.reviewDialogCoroutine() {
    // The counter is raised before the config check, so every finished fast counts even when no
    // popup follows.
    this.incrementEndFastCounter()
    // Without a review config no popup is shown.
    val reviewConfig = this.getEndFastReview() ?: return
    val reviewUrl = when (reviewConfig.type) {
        ReviewConfig.Type.STORE -> "https://play.google.com/store/apps/details?id=com.example.app"
        ReviewConfig.Type.WELTENEX -> this.welteNexReviewLink()
    }
    this.userFlowCoordinator.emit(
        PopupEvent.Review(ReviewInfo(reviewUrl, reviewConfig.prefix + "FinishFast"))
    )
    return
}
