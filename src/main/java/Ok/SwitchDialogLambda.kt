/*
 * Returns a composable body that draws the height input from captured user inputs when kind is 0.
 * For any other kind it draws the permission-denied screen, with captured as its no-argument
 * callback. Flags are forwarded with the lowest bit set.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import onboarding.model.UserInputs
import scanmeal.intro.compose.PermissionDeniedScreen
import kotlin.jvm.functions.Function0

@Suppress("FunctionName")
fun SwitchDialogLambda(
    changedFlags: Int,
    kind: Int,
    captured: Any,
): Function2<Composer, Int, kotlin.Unit> = { composer: Composer, unused: Int ->
    when (kind) {
        0 -> QuizComposablesKt.renderHeightInput(captured as UserInputs, composer, updateChangedFlags(changedFlags or 1))
        else -> PermissionDeniedScreen(captured as Function0<kotlin.Unit>, composer, updateChangedFlags(changedFlags or 1))
    }
    kotlin.Unit
}
