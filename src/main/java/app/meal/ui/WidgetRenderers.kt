package app.meal.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import app.models.WidgetSize
import com.google.gson.Gson
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import rendering.WidgetRenderer
import widgetmodel.WidgetMeal

/**
 * The large meal-plan widget: the day's meals as a list (WidgetContent).
 */
class LargeWidgetRenderer : WidgetRenderer() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { WidgetContent(this@LargeWidgetRenderer).Content() }
    }
}

/**
 * The medium meal-plan widget: the next meal of the day as a wide card.
 */
class MediumWidgetRenderer : WidgetRenderer() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { SingleMealContent(WidgetSize.MediumWidgetSize) }
    }
}

/**
 * The small meal-plan widget: the next meal of the day as a square card.
 */
class SmallWidgetRenderer : WidgetRenderer() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { SingleMealContent(WidgetSize.SmallWidgetSize) }
    }
}

/**
 * Shows the meal that the update worker stored under singleMealKey, in the state it published.
 */
@Composable
private fun SingleMealContent(widgetSize: WidgetSize) {
    val preferences = currentState<Preferences>()
    val meal = preferences[AbstractWidgetsUpdateWorkManager.singleMealKey]
        ?.let { Gson().fromJson(it, WidgetMeal::class.java) }
    when (preferences[AbstractWidgetsUpdateWorkManager.widgetStateKey]) {
        "normal" -> when {
            meal == null -> EmptyContent(widgetSize)
            widgetSize == WidgetSize.SmallWidgetSize -> MealDetails(meal)
            else -> MealSummary(meal)
        }
        "empty" -> EmptyContent(widgetSize)
        else -> PreviewFireIcon()
    }
}

@Composable
private fun EmptyContent(widgetSize: WidgetSize) {
    if (widgetSize == WidgetSize.SmallWidgetSize) PreviewWidgetSizeSmall() else PreviewWidgetSizeMedium()
}
