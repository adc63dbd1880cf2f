/*
 * Turns a consultation card click into an action chosen by the user's AccessState: the
 * consultations paywall, one-to-one onboarding, or starting the consultation chat. Every branch
 * reads the coach id from the dashboard state. The paywall and onboarding branches log the click
 * through the view model and then navigate through the fragment's NavController. The expired and
 * after-onboarding branches hand off to the view model's startConsultation.
 */
package app.diary.navigation

import androidx.navigation.fragment.findNavController
import app.analytics.events2.ConsultationCardPressed
import app.dashboard.cards.AccessState
import app.dashboard.cards.CoachCardState
import app.dashboard.cards.DashboardState
import app.diary.R
import app.diary.viewmodel.DiaryViewModel
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource

internal class DiaryClickHandler(
    private val viewModel: DiaryViewModel,
    private val state: DashboardState,
    private val fragment: DiaryFragment
) : (AccessState) -> Unit {

    override fun invoke(clickType: AccessState) {
        // The two object states are matched by equality and the two class states with is, so their
        // hasNewMessage can be read.
        when (clickType) {
            AccessState.NoAccessPaywall -> {
                viewModel.logConsultationCardClick(
                    ConsultationCardPressed.ConsultationTrigger.IN_APP_PURCHASES,
                    (state.coach.value as CoachCardState).coach.id
                )
                // Banner marks this paywall as opened from the diary card, unlike the Deeplink
                // source that the route wrapper passes.
                val screenSource = ConsultationsPaywallScreenSource.Banner
                fragment.findNavController().navigate(
                    ActionDiaryToConsultationsPaywall(
                        screenSource
                    )
                )
            }

            is AccessState.NoAccessExpired -> {
                // Expired access and after-onboarding access take the same path, with no
                // card-click log. They start the consultation with the localized owner name, the
                // coach id and whether a new message is waiting.
                val ownerName = fragment.getString(R.string.intercom_consultation_name)
                viewModel.startConsultation(
                    ownerName,
                    (state.coach.value as CoachCardState).coach.id,
                    clickType.hasNewMessage
                )
            }

            AccessState.HasAccessBeforeOnboarding -> {
                viewModel.logConsultationCardClick(
                    ConsultationCardPressed.ConsultationTrigger.ONBOARDING,
                    (state.coach.value as CoachCardState).coach.id
                )
                // From this card the onboarding action is always given adminId 0.
                val adminId = 0
                fragment.findNavController()
                    .navigate(ActionDiaryToOneToOneOnboarding(adminId))
            }

            is AccessState.HasAccessAfterOnboarding -> {
                val ownerName = fragment.getString(R.string.intercom_consultation_name)
                viewModel.startConsultation(
                    ownerName,
                    (state.coach.value as CoachCardState).coach.id,
                    clickType.hasNewMessage
                )
            }
        }
    }
}
