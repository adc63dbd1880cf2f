/*
 * Returns a composable body that draws the servings input for the captured user inputs and
 * forwards the captured flags with the lowest bit set.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import onboarding.model.UserInputs

@Suppress("FunctionName")
fun UserInputsLambda(
    userInputs: UserInputs,
    changedFlags: Int
): Function2<Composer, Int, kotlin.Unit> = { composer: Composer, unused: Int ->
    QuizComposablesKt.renderServingsInput(userInputs, composer, updateChangedFlags(changedFlags or 1))
    kotlin.Unit
}
