/*
 * Adapts four composable calls to the (Composer, Int) -> Unit shape, so each can be run again with
 * the receiver and two arguments captured at construction and cast back on every call. Arity 0
 * draws FastingFragment's dialog, 1 the age input, 2 a t2LRow, and any other value the fasting
 * result content. The incoming p2 is ignored, and the captured changed mask is passed on instead.
 */
package app.di.fasting

import ageinput.AgeInput
import Ok.AgeRangeSelected
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingEventReference
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import app.compose.ComposeUtils.updateChangedFlags
import fasting.payload.FastingStartEndTimePayload
import fasting.result2.FastingResultContentState
import fastingresult.FastingResultContent
import fastingui.t2LRow
import androidx.compose.foundation.layout.BoxScope
import app.content.BottomInputSettingsItem
import app.base.UiText

// Re-runs a composable with its captured arguments; arity selects which one.
class FastingComposeLambda(val receiver0: Any?, val arg0: Any?, val arg1: Any?, val changed: Int, val arity: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int): Unit = when (arity) {
        // Every branch ORs bit 0 into the captured mask before updateChangedFlags; for example,
        // changed = 0b110 is passed on as 0b111.
        0 -> (receiver0 as FastingFragment).renderDialog(arg0 as FastingStartEndTimePayload, arg1 as FastingEventReference, p1, updateChangedFlags(changed or 0b1))
        1 -> (receiver0 as BottomInputSettingsItem).AgeInput(arg0 as Int?, arg1 as AgeRangeSelected, p1, updateChangedFlags(changed or 0b1))
        2 -> (receiver0 as Modifier).t2LRow(arg0 as UiText.Resource, arg1 as UiText.Resource, p1, updateChangedFlags(changed or 0b1))
        else -> (receiver0 as BoxScope).FastingResultContent(arg0 as FastingResultContentState, arg1 as EventFunctionReference, p1, updateChangedFlags(changed or 0b1))
    }
}
