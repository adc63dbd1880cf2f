package com.veltelio.uniwell.presentation.widgets.receiver

import T2.V_2
import receivers.BaseWidgetReceiver
import app.meal.ui.MediumWidgetRenderer
import widgetsizes.WidgetSize

/**
 * Medium widget entry point; the size must agree with the renderer used.
 */
class MealPlanMediumWidgetReceiver : BaseWidgetReceiver() {
    override val widget: V_2 = MediumWidgetRenderer()
    override val size: WidgetSize = WidgetSize.MediumWidgetSize
}
