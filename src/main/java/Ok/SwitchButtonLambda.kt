/*
 * Chooses by kind among three bodies: the text-input row for user inputs, an Intercom primary
 * button, or the coach footer. In each case captured is cast to the type that kind needs.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.coach.CoachComposablesKt
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton
import onboarding.model.UserInputs

@Suppress("FunctionName")
fun SwitchButtonLambda(
    changedFlags: Int,
    kind: Int,
    captured: Any,
): Function2<Composer, Int, Any?> = { composer: Composer, unused: Int ->
    when (kind) {
        0 -> {
            QuizComposablesKt.renderTextInputRow(captured as UserInputs, composer, updateChangedFlags(changedFlags or 1))
            kotlin.Unit
        }
        // This branch passes changedFlags and the composer's own int to c as they are, without
        // updateChangedFlags. It returns c's result rather than Unit.
        1 -> IntercomPrimaryButton.c(captured as IntercomPrimaryButton, changedFlags, composer, unused)
        else -> {
            CoachComposablesKt.CoachFooter((captured as Modifier), composer, updateChangedFlags(changedFlags or 1))
            kotlin.Unit
        }
    }
}
