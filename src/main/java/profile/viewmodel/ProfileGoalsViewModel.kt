/*
 * Exposes a fixed list of goal setting rows as a read-only StateFlow: a divider, then the
 * fasting-goal option, then the feeding-goal option. The list is assigned in init, so once the
 * view model is constructed, items already holds these three entries.
 */
package profile.viewmodel

import com.veltelio.uniwell.R
import androidx.lifecycle.ViewModel
import app.state2.SettingsItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileGoalsViewModel : ViewModel() {
	private val mutableItems: MutableStateFlow<List<SettingsItem>> = MutableStateFlow(listOf())
	val items: StateFlow<List<SettingsItem>> = mutableItems.asStateFlow()

	init {
		mutableItems.value = listOf(
			SettingsItem.Divider,
			SettingsItem.OptionItem(R.id.workout_reminder_item, R.drawable.ic_option_fasting_goal, R.string.set_your_fasting_goal),
			SettingsItem.OptionItem(R.id.meal_reminders_item, R.drawable.ic_option_feeding_goal, R.string.set_your_feeding_goal)
		)
	}
}
