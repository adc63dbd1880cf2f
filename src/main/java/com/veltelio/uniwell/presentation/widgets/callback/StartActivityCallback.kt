/*
 * Handles a widget tap by starting SplashActivity in a fresh task, passing a meal-plan deep link
 * string in the "deeplink" extra. The link carries a path with all five action parameters only
 * when every one of them is present.
 */
package com.veltelio.uniwell.presentation.widgets.callback

import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import android.content.Context
import android.content.Intent
import com.veltelio.uniwell.presentation.splash.SplashActivity

class StartActivityCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, arguments: ActionParameters) {
        val widgetSize = arguments[widgetSizeKey]
        val action = arguments[actionKey]
        val courseCalculationId = arguments[courseCalculationIdKey]
        val courseId = arguments[courseIdKey]
        val alteTor = arguments[alteTorKey]

        // With widgetSize "small", courseCalculationId "7", courseId "3", alteTor "x" and action
        // "open", the path becomes
        // widgetSize:small,courseCalculationId:7,courseId:3,alteTor:x,action:open. If any one is
        // missing, the whole path part is dropped.
        val uri = if (
            widgetSize != null &&
            action != null &&
            courseCalculationId != null &&
            courseId != null &&
            alteTor != null
        ) {
            "exampleapp://push?tab=mealPlan" +
                "&content=mealPlan" +
                "&path=widgetSize:$widgetSize,courseCalculationId:$courseCalculationId,courseId:$courseId,alteTor:$alteTor,action:$action"
        } else {
            "exampleapp://push?tab=mealPlan" +
                "&content=mealPlan"
        }

        val intent = Intent(context, SplashActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK with
        // it clears any existing task first.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NEW_TASK

        intent.putExtra("deeplink", uri)
        context.startActivity(intent)
    }

    /**
     * These key names must match the ones used when the widget builds its action parameters, or
     * every lookup returns null.
     */
    companion object {
        val widgetSizeKey = ActionParameters.Key<String>("widgetSize")
        val actionKey = ActionParameters.Key<String>("action")
        val courseCalculationIdKey = ActionParameters.Key<String>("courseCalculationId")
        val courseIdKey = ActionParameters.Key<String>("courseId")
        val alteTorKey = ActionParameters.Key<String>("alteTor")
    }
}
