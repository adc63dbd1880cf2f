/*
 * Builds the meal plan settings list from the user profile and the optional fasting plan, then
 * publishes it to settingsItems. The fixed part is divider, start date, divider, eating group,
 * meal plan option and divider. An eating time row is appended only when a fasting plan is given.
 */
package app.mealplan.viewmodel

import app.base.UiText
import app.model4.UserProfile
import app.state2.SettingsItem
import app.time4.join
import com.veltelio.uniwell.R
import fasting3.FastingFullPlan

internal class SettingsDataUpdateContinuation(private val viewModel: MealPlanSettingsViewModel, private val mealPlanState: UserProfile, private val dietInfo: FastingFullPlan?) {
    
	fun run() {
		val mutableList = mutableListOf<SettingsItem>()
		// Null when the profile has no dated meal plan, and the row then shows an empty string.
		val mealPlanStartDate = mealPlanState.mealPlanWithDates?.mealPlanStartDate?.format(viewModel.dateFormatter)
		// Items take their view id, icon and title resources
		val startDateItem = SettingsItem.OptionItem(R.id.settings_start_date, R.drawable.ic_settings_start_date, R.string.settings_start_date, value = UiText.Simple(text = mealPlanStartDate ?: ""))
		val eatingGroup = mealPlanState.dietPlan.eatingGroup
		// An inactive eating group still gets a row, but with empty text.
		val eatingGroupItem = SettingsItem.OptionItem(R.id.meals_count, R.drawable.ic_settings_eating_group, R.string.settings_eating_group, value = UiText.Simple(text = if (eatingGroup.active) eatingGroup.name else ""))
		mutableList.addAll(listOf(SettingsItem.Divider, startDateItem, SettingsItem.Divider, eatingGroupItem, SettingsItem.OptionItem(R.id.settings_meal_plan_option, R.drawable.ic_settings_eating_group, R.string.settings_meal_plan_option), SettingsItem.Divider))
		dietInfo?.let { plan ->
			val eatingTime = plan.hours.join("/")
			SettingsItem.OptionItem(R.id.fasting, R.drawable.ic_settings_eating_time, R.string.settings_eating_time, value = UiText.Simple(text = eatingTime)).let { item ->
				mutableList.add(item)
			}
		}
		viewModel.settingsItems.value = mutableList.toList()
	}
}
