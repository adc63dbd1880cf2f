package app.mealplan3

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.base.UiText
import com.veltelio.uniwell.R

/**
 * Match types by id rather than ordinal, since the ids are not consecutive. Unknown gets an empty
 * title, the breakfast icon and a white background, and both snacks share one background colour.
 */
enum class MealType(val id: String, val title: UiText, @DrawableRes val icon: Int, @ColorRes val backgroundColor: Int) {
    Unknown("", UiText.Simple(), R.drawable.ic_breakfast, R.color.white),
    Breakfast("1", UiText.Resource(R.string.panel_breakfast), R.drawable.ic_breakfast, R.color.breakfast_bg),
    FirstSnack("2", UiText.Resource(R.string.panel_snack1), R.drawable.ic_snack, R.color.snack_bg),
    Lunch("9", UiText.Resource(R.string.panel_lunch), R.drawable.ic_soup, R.color.lunch_bg),
    SecondSnack("5", UiText.Resource(R.string.panel_snack2), R.drawable.ic_second_snack, R.color.snack_bg),
    Dinner("8", UiText.Resource(R.string.panel_dinner), R.drawable.ic_dinner, R.color.dinner_bg),
}
