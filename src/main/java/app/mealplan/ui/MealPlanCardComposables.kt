/*
 * Renders the meal plan dashboard card: a 26dp spacer, then a column holding a localized title row
 * and the category list for today's meals. The state's current meals are read each time the card
 * composes. Category taps reach onMealCategoryClicked through a LoginAction built from that
 * handler and 13, whose invoke is given to CategoryList as its click callback.
 */
package app.mealplan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography
import com.veltelio.uniwell.R
import app.dashboard.cards.MealPlanCardState
import app.database.dao.LoginAction
import cardstate.DiaryCardEvent

/**
 * Shows the "meal plan" title above today's meal categories; tapping a category hands a
 * DiaryEvent.OnTodayMealCategoryClick to onMealCategoryClicked.
 */
@Composable
internal fun MealPlanCard(
    mealPlanCardState: State<MealPlanCardState>,
    onMealCategoryClicked: (DiaryCardEvent) -> Unit
) {
    // Reading State.value here subscribes this composable, so it recomposes whenever the card
    // state changes.
    val todayMeals = mealPlanCardState.value.todayMeals
    // The spacer sits outside the Column, so its 26dp gap is placed by whatever layout calls
    // MealPlanCard.
    Spacer(modifier = Modifier.height(26.dp))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MealPlanTitle()
        // The list gets 16dp side padding plus a 12dp gap under the title, matching the title
        // row's 16dp inset.
        CategoryList(
            Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
            todayMeals,
            LoginAction(onMealCategoryClicked, 13)::invoke,
        )
    }
}

@Composable
private fun MealPlanTitle() {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.title_meal_plan),
            color = LocalAppColors.current.palette.textPrimary,
            style = LocalAppTypography.current.title,
        )
    }
}
