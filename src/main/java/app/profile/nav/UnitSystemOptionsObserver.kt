/*
 * Rebuilds the unit-system radio group from a list of options plus the current choice, and leaves
 * the screen unchanged when the state is null. It first stores the list on the fragment, which the
 * radio listener later indexes by button id, then sizes the group to one child per option and
 * fills in each child in list order.
 */
package app.profile.nav

import android.widget.RadioButton
import app.units2.UnitSystem
import app.ui2.measurementUnitStringRes
import app.ui2.setChildCount
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectUnitSystemFragment
import kotlin.Pair

class UnitSystemOptionsObserver(
    private val fragment: SelectUnitSystemFragment,
) : suspend (Pair<List<UnitSystem>, UnitSystem>?) -> Unit {
    override suspend fun invoke(state: Pair<List<UnitSystem>, UnitSystem>?) {
        if (state != null) {
            val units = state.first
            val selectedUnitSystem = state.second
            fragment.units = units

            fragment.binding.unitSystemGroup.apply {
                setChildCount(R.layout.item_option_radio_button, units.size)
                units.forEachIndexed { index, unitSystem ->
                    val radioButton = getChildAt(index) as RadioButton
                    // Ids equal list positions, for example the third option gets id 2, and the
                    // checked-change listener uses that id to look up fragment.units.
                    radioButton.id = index
                    radioButton.tag = unitSystem
                    radioButton.text = fragment.getString(measurementUnitStringRes(unitSystem))
                    // Only buttons whose unit system equals the selected one end up checked, so a
                    // selection missing from the list leaves none checked.
                    radioButton.isChecked = unitSystem == selectedUnitSystem
                }
            }
        }
    }
}
