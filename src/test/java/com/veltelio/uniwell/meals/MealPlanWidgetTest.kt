package com.veltelio.uniwell.meals

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.widgets.receiver.MealPlanSmallWidgetReceiver
import kotlin.concurrent.thread
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A person with a meal plan puts the small meal-plan widget on the home screen. The system's update broadcast
 * reaches the program's receiver, which queues the small widget's update worker; the worker loads today's plan and
 * the widget then shows the next meal's dish.
 */
@RunWith(RobolectricTestRunner::class)
class MealPlanWidgetTest {

    @Test
    fun theSmallWidgetShowsTheNextMeal() {
        val home = MealsWalk.signedInHome()
        val app = home.application
        // As in RemindersTest: with the phone's process name, WorkManager runs the queued work in this process.
        app.applicationInfo.processName = app.packageName
        val workManager = WorkManagerImpl.getInstance(app)
        val inProcess = workManager.schedulers.filterIsInstance<GreedyScheduler>().single()
        GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(inProcess, null)
        thread { workManager.rescheduleEligibleWork() }.join()

        // The launcher binds a widget of the program's small provider and the system asks the provider to draw it.
        val provider = ComponentName(app, MealPlanSmallWidgetReceiver::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val info = AppWidgetProviderInfo().apply { this.provider = provider; minWidth = 160; minHeight = 160 }
        widgets.addInstalledProvider(info)
        val id = 1
        widgets.addBoundWidget(id, info)
        // The system hands the update to the small provider alone. Robolectric hands a broadcast with a component to every
        // receiver whose filter takes the action as well (the medium and large providers would then draw widget 1 too),
        // so the intent carries a data address that no filter of the manifest names.
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .setData(Uri.parse("widget://$id"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        // The worker loads today's plan and the dish's picture, then Glance draws the widget again (up to 90 s on a
        // loaded machine: the worker runs on WorkManager's threads).
        val names = MealsWalk.dishes.map { it.getString("name") }
        var shown = emptyList<String>()
        repeat(90) {
            Walk.pass(1)
            shown = texts(checkNotNull(widgets.getViewFor(id)) { "the widget was not drawn" })
            if (shown.any { it in names }) return
        }
        fail("the widget shows no dish of the plan: $shown")
    }

    /** The texts of a widget's views (the launcher's host view, which is in no window here). */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
