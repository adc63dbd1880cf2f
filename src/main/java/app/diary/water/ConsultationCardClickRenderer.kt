/*
 * Replays a ConsultationStateCard call for an expiry state and its two click handlers. Invoking it
 * with a Composer forwards the captured values and the captured flags OR 1, so 0 turns into 1. The
 * second argument of invoke goes unused.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import app.dashboard.cards.CoachCardState
import app.diary.navigation.CoachCardClickHandler
import app.diary.navigation.DiaryClickHandler

internal class ConsultationCardClickRenderer(
    private val `$state`: CoachCardState.ExpiryState,
    private val `$onConsultationCardClick`: DiaryClickHandler,
    private val `$onConsultationCardPlaceTapClick`: CoachCardClickHandler,
    private val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        ConsultationStateCard(
            state = `$state`,
            onConsultationCardClick = `$onConsultationCardClick`,
            onConsultationCardPlaceTapClick = `$onConsultationCardPlaceTapClick`,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(`$changed` or 1),
        )
    }
}
