/*
 * Logs a ConsultationCardTap analytics event for a consultation card tap, tagged with the current
 * coach's id and the card type and place values passed in. It only logs and does not navigate.
 */
package app.diary.navigation

import app.analytics.events2.ConsultationCardTap
import app.analytics.events2.ConsultationCardTap.ConsultationEntryPoint
import app.analytics.events2.ConsultationCardTap.ConsultationProfileItem
import app.dashboard.cards.CoachCardState
import app.dashboard.cards.DashboardState
import app.diary.viewmodel.DiaryViewModel

internal class CoachCardClickHandler(
    private val viewModel: DiaryViewModel,
    private val state: DashboardState,
) : (ConsultationEntryPoint, ConsultationProfileItem) -> Unit {

    override fun invoke(cardType: ConsultationEntryPoint, place: ConsultationProfileItem) {
        // Precondition: state.coach.value must already hold a CoachCardState when a tap arrives,
        // or this cast throws.
        val coachId = (state.coach.value as CoachCardState).coach.id
        viewModel.analytics.logEvent(
            ConsultationCardTap,
            mapOf(
                "coachId" to coachId,
                "cardType" to cardType.value,
                "place" to place.value
            )
        )
    }
}
