/*
 * Binds the small meal-plan widget renderer to BaseWidgetReceiver and gives it the small widget
 * size.
 */
package com.veltelio.uniwell.presentation.widgets.receiver

import androidx.glance.appwidget.GlanceAppWidget
import receivers.BaseWidgetReceiver
import app.meal.ui.SmallWidgetRenderer
import app.models.WidgetSize

class MealPlanSmallWidgetReceiver : BaseWidgetReceiver() {
    override val widget: GlanceAppWidget = SmallWidgetRenderer()
    override val size: WidgetSize = WidgetSize.SmallWidgetSize
}
