package app.profile.nav

import android.widget.RadioGroup
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment

// Saving is only enabled when the choice differs from the profile's current eating group
internal class MealsPerDayCheckedListener(private val fragment: MealsPerDayFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // If the profile or its eating group is null, indexOfFirst gives -1. Any checked button
        // then enables saving.
        fragment.binding.saveButton.isEnabled = checkedId !=
                fragment.meals.indexOfFirst { it.id == fragment.viewModel.profileManager.getProfile()?.dietPlan?.eatingGroup?.id }
    }
}
