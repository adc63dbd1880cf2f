/*
 * Click handler that marks its eating group as selected by writing the group's id into shared
 * mutable state.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.MutableState
import app.model2.EatingGroup

class EatingGroupSelectAction(
    private val eatingGroup: EatingGroup,
    private val selectedEatingGroupId: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        selectedEatingGroupId.value = eatingGroup.id
    }
}
