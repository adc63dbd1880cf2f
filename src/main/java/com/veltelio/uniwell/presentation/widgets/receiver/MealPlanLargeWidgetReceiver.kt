package com.veltelio.uniwell.presentation.widgets.receiver

import T2.V_2
import receivers.BaseWidgetReceiver
import app.meal.ui.LargeWidgetRenderer
import widgetsizes.WidgetSize

/**
 * Large widget entry point; the size must agree with the renderer used.
 */
class MealPlanLargeWidgetReceiver : BaseWidgetReceiver() {
    override val widget: V_2 = LargeWidgetRenderer()
    override val size: WidgetSize = WidgetSize.LargeWidgetSize
}
