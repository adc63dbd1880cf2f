package receivers

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.meal.ui.enqueueWidgetUpdate
import app.models.WidgetSize

/**
 * Receiver of one meal-plan widget size: hands its widget to Glance and, when the system asks
 * for an update, queues the update worker of that size.
 */
abstract class BaseWidgetReceiver : GlanceAppWidgetReceiver() {
    abstract val widget: GlanceAppWidget
    abstract val size: WidgetSize

    override val glanceAppWidget: GlanceAppWidget
        get() = widget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        enqueueWidgetUpdate(context, size, false)
    }
}
