/*
 * Sends the newly checked unit to the view model, using the button id as a position in the
 * fragment's units list.
 */
package app.profile.nav

import android.widget.RadioGroup
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectUnitSystemFragment

class UnitSystemRadioListener(private val fragment: SelectUnitSystemFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.viewModel.setUnit(fragment.units[checkedId])
    }
}
