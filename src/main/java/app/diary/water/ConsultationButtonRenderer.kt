/*
 * Keeps the arguments of one ConsultationButton call so the button can be drawn again with a new
 * Composer. Each stored value is passed through as it is, except the changed flags, which get bit
 * 0 set first: 2 becomes 3 and 3 stays 3. The Int given to invoke is not read.
 */
package app.diary.water

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils

internal class ConsultationButtonRenderer(
    private val `$nextConsultationValue`: Int,
    private val `$buttonText`: String,
    private val `$coachImageUrl`: String,
    private val `$onConsultationCardPlaceTapClick`: (Any?) -> Unit,
    private val `$onClick`: Function0<Unit>,
    private val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        ConsultationButton(
            nextConsultationValue = `$nextConsultationValue`,
            buttonText = `$buttonText`,
            coachImageUrl = `$coachImageUrl`,
            onConsultationCardPlaceTapClick = `$onConsultationCardPlaceTapClick`,
            onClick = `$onClick`,
            composer = composer,
            changedFlags = ComposeUtils.updateChangedFlags(`$changed` or 1),
        )
    }
}
