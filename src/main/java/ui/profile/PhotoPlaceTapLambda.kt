/*
 * Callable object that routes a photo-place tap. Case index 0 hands the callback to
 * ProfileDetailsController.onAgeClick; any other index calls the callback with PHOTO.
 */
package ui.profile

import app.analytics.events2.ConsultationCardTap
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileDetailsController

class PhotoPlaceTapLambda(
  val onConsultationCardPlaceTapClick: (ConsultationCardTap.ConsultationProfileItem) -> Unit,
  val caseIndex: Int,
) : Function0<Unit> {
  override operator fun invoke(): Unit {
    // Only 0 takes the controller path; negative and all other values fall into else.
    when (caseIndex) {
    0 -> {
    ProfileDetailsController.onAgeClick(onConsultationCardPlaceTapClick)
    }
    else -> {onConsultationCardPlaceTapClick(ConsultationCardTap.ConsultationProfileItem.PHOTO)}
    }
  }
}
