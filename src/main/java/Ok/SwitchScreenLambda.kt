/*
 * Chooses by kind among three screens: a titled monetization icon, the fasting result screen, or
 * the meal-plan waiting dialog's state content. Each one receives two captures cast to that kind's
 * types, plus the forwarded flags with the lowest bit set.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import com.veltelio.uniwell.presentation.home.waiter.WaitCreationMealPlanDialog
import app.content.MonetizationLabel
import fastingresult.FastingResultScreenKt2
import app.ui.state.ScreenState
import app.task.state.TaskState

@Suppress("FunctionName")
fun SwitchScreenLambda(
    captured: Any,
    changedFlags: Int,
    kind: Int,
    captured2: Any,
): Function2<Composer, Int, kotlin.Unit> = { composer: Composer, unused: Int ->
    when (kind) {
        0 -> QuizComposablesKt.renderTitledIcon(captured as Modifier, (captured2 as MonetizationLabel), composer, updateChangedFlags(changedFlags or 1))
        // Kind 1 gives the fasting result screen its screen state and the event reference it
        // reports through.
        1 -> FastingResultScreenKt2.FastingResultScreen(captured as ScreenState, captured2 as EventFunctionReference, composer, updateChangedFlags(changedFlags or 1))
        else -> (captured as WaitCreationMealPlanDialog).StateContent((captured2 as TaskState), composer, updateChangedFlags(changedFlags or 1))
    }
    kotlin.Unit
}
