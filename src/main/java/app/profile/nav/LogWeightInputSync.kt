/*
 * Writes each emitted text into the weight input and puts the cursor after its last character, so
 * further typing appends to it.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment

class LogWeightInputSync(
    private val fragment: LogWeightFragment,
) : suspend (CharSequence) -> Unit {
    override suspend fun invoke(state: CharSequence) {
        fragment.binding.weightInput.setText(state)
        fragment.binding.weightInput.setSelection(state.length)
    }
}
