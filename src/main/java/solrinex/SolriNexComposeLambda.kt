/*
 * Runs one of two composables again with a captured receiver and arguments, chosen by arity. Arity
 * 0 draws SolriNexFragment's edit-record sheet, and any other value draws the ConsultationCard of
 * an onboarding coach card state. arg1 is typed EventCallback?, but each branch casts it to a
 * different type, so the captured object must pass the cast that its branch needs.
 */
package solrinex

import androidx.compose.runtime.Composer
import callbacks.EventCallback
import app.dashboard.cards.CoachCardState
import app.solrinex.SolriNexAction
import com.veltelio.uniwell.presentation.fasting.history.fragment.SolriNexFragment
import app.compose.ComposeUtils.updateChangedFlags
import app.diary.navigation.CoachCardClickHandler
import app.diary.navigation.DiaryClickHandler
import consultationui.ConsultationCard
import app.model.fasting.SolriNexRecordModel

// Re-runs a composable with its captured arguments; arity selects which one.
class SolriNexComposeLambda(val receiver0: Any?, val arg0: Any?, val arg1: EventCallback?, val changed: Int, val arity: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int): Unit = when (arity) {
        // As in the other branch, bit 0 is set on changed before updateChangedFlags, and p2 is
        // unused.
        0 -> (receiver0 as SolriNexFragment).renderEditRecordSheet(arg0 as SolriNexRecordModel, arg1 as (SolriNexAction) -> Unit, p1, updateChangedFlags(changed or 0b1))
        else -> (receiver0 as CoachCardState.OnboardingState).ConsultationCard(arg0 as DiaryClickHandler, arg1 as CoachCardClickHandler, p1, updateChangedFlags(changed or 0b1))
    }
}
