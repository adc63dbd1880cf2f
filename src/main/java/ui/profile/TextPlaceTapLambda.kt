/*
 * Callable object that routes a text-place tap. Case index 0 hands the callback to
 * ProfileDetailsController.onStartWeightClick; any other index calls the callback with TEXT.
 */
package ui.profile

import app.analytics.events2.ConsultationCardTap
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileDetailsController

class TextPlaceTapLambda(
  val onConsultationCardPlaceTapClick: (ConsultationCardTap.ConsultationProfileItem) -> Unit,
  val caseIndex: Int,
) : Function0<Unit> {
  override operator fun invoke(): Unit {
    // Only 0 takes the controller path; negative and all other values fall into else.
    when (caseIndex) {
    0 -> {
    ProfileDetailsController.onStartWeightClick(onConsultationCardPlaceTapClick)
    }
    else -> {onConsultationCardPlaceTapClick(ConsultationCardTap.ConsultationProfileItem.TEXT)}
    }
  }
}
