/*
 * Binds the large meal-plan widget renderer to BaseWidgetReceiver and gives it the large widget
 * size.
 */
package com.veltelio.uniwell.presentation.widgets.receiver

import androidx.glance.appwidget.GlanceAppWidget
import receivers.BaseWidgetReceiver
import app.meal.ui.LargeWidgetRenderer
import app.models.WidgetSize

class MealPlanLargeWidgetReceiver : BaseWidgetReceiver() {
    override val widget: GlanceAppWidget = LargeWidgetRenderer()
    override val size: WidgetSize = WidgetSize.LargeWidgetSize
}
