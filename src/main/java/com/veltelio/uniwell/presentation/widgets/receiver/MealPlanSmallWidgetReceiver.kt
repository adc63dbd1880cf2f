package com.veltelio.uniwell.presentation.widgets.receiver

import T2.V_2
import receivers.BaseWidgetReceiver
import app.meal.ui.SmallWidgetRenderer
import widgetsizes.WidgetSize

/**
 * Small widget entry point; the size must agree with the renderer used.
 */
class MealPlanSmallWidgetReceiver : BaseWidgetReceiver() {
    override val widget: V_2 = SmallWidgetRenderer()
    override val size: WidgetSize = WidgetSize.SmallWidgetSize
}
