/*
 * Returns a composable body that draws the servings input from captured user inputs when kind is
 * 0. For any other kind it draws the confirm-dialog buttons, using captured as their modifier.
 * Flags are forwarded with the lowest bit set.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import onboarding.model.UserInputs
import app.compose.wrappers.ComposeScreens

@Suppress("FunctionName")
fun SwitchComposableLambda(
    changedFlags: Int,
    kind: Int,
    captured: Any,
): Function2<Composer, Int, kotlin.Unit> = { composer: Composer, unused: Int ->
    when (kind) {
        0 -> QuizComposablesKt.renderServingsInput(captured as UserInputs, composer, updateChangedFlags(changedFlags or 1))
        else -> ComposeScreens.ConfirmDialogButtons((captured as Modifier), composer, updateChangedFlags(changedFlags or 1))
    }
    kotlin.Unit
}
