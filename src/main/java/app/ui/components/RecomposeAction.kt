/*
 * Subject and callback are cast to the types the chosen kind needs. Kind 0 takes a tip model and
 * its two-argument callback, kind 1 takes a state card and a no-argument action, and any other
 * kind takes a diary fragment and an active challenge card state.
 */
package app.ui.components

import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.runtime.Composer
import app.dashboard.StateCard
import app.dashboard.cards.ActiveChallengeCardState
import app.dashboard.views.StateCardView
import fakechat.FakeChatScreenTipModel
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment

// Restarts one of several composables on recomposition, chosen by kind.
class RecomposeAction(val subject: Any?, val changed: Int, val kind: Int, val callback: Any?) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        return when (this.kind) {
            0 -> {
                // Each branch ORs 1 into the stored changed flags before passing them through
                // updateChangedFlags, so a stored value of 6 goes in as 7.
                TipItem(this.subject as FakeChatScreenTipModel, this.callback as Function2<FakeChatScreenTipModel, String, Unit>, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                StateCardView(this.subject as StateCard, this.callback as Function0<Unit>, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                (this.subject as DiaryFragment).renderActiveChallengeCard(this.callback as ActiveChallengeCardState, composer, updateChangedFlags(changed or 1))
            }
        }
    }

}
