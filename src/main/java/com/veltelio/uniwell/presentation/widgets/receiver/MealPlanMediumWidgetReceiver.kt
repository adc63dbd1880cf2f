/*
 * Binds the medium meal-plan widget renderer to BaseWidgetReceiver and gives it the medium widget
 * size.
 */
package com.veltelio.uniwell.presentation.widgets.receiver

import androidx.glance.appwidget.GlanceAppWidget
import receivers.BaseWidgetReceiver
import app.meal.ui.MediumWidgetRenderer
import app.models.WidgetSize

class MealPlanMediumWidgetReceiver : BaseWidgetReceiver() {
    override val widget: GlanceAppWidget = MediumWidgetRenderer()
    override val size: WidgetSize = WidgetSize.MediumWidgetSize
}
