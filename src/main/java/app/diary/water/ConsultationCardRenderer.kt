/*
 * Captures the eight values that a ConsultationPanel call needs for a default initial coach card,
 * among them its texts, the image URL, the next consultation value and two callbacks. It redraws
 * the panel whenever it is invoked with a Composer. The captured flags are passed with bit 0
 * forced on, so 8 becomes 9, and invoke ignores its Int parameter.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import app.dashboard.cards.CoachCardState

internal class ConsultationCardRenderer(
    private val `$coachImageUrl`: String,
    private val `$cardType`: CoachCardState.Initial.Default,
    private val `$title`: String,
    private val `$subTitle`: String,
    private val `$buttonText`: String,
    private val `$nextConsultationValue`: Int,
    private val `$onConsultationCardPlaceTapClick`: (Any?) -> Unit,
    private val `$onClick`: Function0<Unit>,
    private val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        ConsultationPanel(
            coachImageUrl = `$coachImageUrl`,
            cardType = `$cardType`,
            title = `$title`,
            subTitle = `$subTitle`,
            buttonText = `$buttonText`,
            nextConsultationValue = `$nextConsultationValue`,
            onConsultationCardPlaceTapClick = `$onConsultationCardPlaceTapClick`,
            onClick = `$onClick`,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(`$changed` or 1),
        )
    }
}
