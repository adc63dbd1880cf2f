/*
 * Adapts an EatingGroupSelectAction into a plain click function reference for the EatingGroupItem
 * call, passing the modifier, group and selection flag through unchanged.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.EatingGroup

class EatingGroupItem(
    private val modifier: Modifier,
    private val eatingGroup: EatingGroup,
    private val isSelected: Boolean,
    private val onClick: EatingGroupSelectAction,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EatingGroupItem(
            modifier = modifier,
            eatingGroup = eatingGroup,
            isSelected = isSelected,
            onClick = onClick::invoke,
        )
    }
}
