/*
 * Builds each row of a lazy list of eating groups. The item index picks a group, and the row is
 * selected when that group's id equals the shared selected-id state. Its click writes the id back
 * to the same state.
 */
package app.onboarding.mealtimes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model2.EatingGroup

class EatingGroupsListItems(
    private val eatingGroups: List<EatingGroup>,
    private val selectedEatingGroupId: MutableState<String>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // Reading selectedEatingGroupId.value here subscribes the row to the state, so a click on
        // another row recomposes this one with isSelected false; p2 is used directly as an index,
        // so any index at or past eatingGroups.size throws.
        EatingGroupItem(
            modifier = Modifier.fillMaxWidth(),
            eatingGroup = eatingGroups[p2],
            isSelected = eatingGroups[p2].id == selectedEatingGroupId.value,
            onClick = EatingGroupSelectAction(
                eatingGroups[p2],
                selectedEatingGroupId
            )::invoke,
        )
    }
}
