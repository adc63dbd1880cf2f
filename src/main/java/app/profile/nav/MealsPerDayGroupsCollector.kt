/*
 * Rebuilds the eating-group radio list each time the flow emits the groups together with the
 * current selection. It stores the list on the fragment, clears the container and inflates one
 * radio button per group.
 */
package app.profile.nav

import com.veltelio.uniwell.R
import android.view.LayoutInflater
import app.model2.EatingGroup
import com.veltelio.uniwell.presentation.common.view.CustomRadioButton
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment
import kotlinx.coroutines.flow.FlowCollector

internal class MealsPerDayGroupsCollector(private val fragment: MealsPerDayFragment) : FlowCollector<Pair<List<EatingGroup>, EatingGroup?>> {
    override suspend fun emit(value: Pair<List<EatingGroup>, EatingGroup?>) {
        val (groups, selected) = value
        // The list is stored before any buttons exist, so that a checked id can be looked up in
        // meals by index.
        fragment.meals = groups
        fragment.binding.eatingGroupsContainer.removeAllViews()
        for ((index, group) in groups.withIndex()) {
            val button =
                LayoutInflater.from(fragment.binding.eatingGroupsContainer.context)
                    .inflate(R.layout.radio_button_eating_group, fragment.binding.eatingGroupsContainer, false) as CustomRadioButton
            button.apply {
                // The view id is the group's position in the list, which the click and
                // checked-change handlers use as an index into meals.
                id = index
                tag = group
                text = group.name
                showSubtitle = true
                subtitle = group.description
                // A null selection matches no group, so every button stays unchecked.
                if (group == selected) {
                    isChecked = true
                }
            }
            fragment.binding.eatingGroupsContainer.addView(button)
        }
    }
}
