package rendering

import androidx.glance.appwidget.GlanceAppWidget

/**
 * Base of the meal-plan widgets (small, medium, large); the update workers redraw through it.
 */
abstract class WidgetRenderer : GlanceAppWidget()
