/*
 * Chooses what the large widget draws from its Glance preference state: a loading icon, a small
 * fallback preview, or the meal list. The state string and the set of meal JSON strings are read
 * from keys defined on AbstractWidgetsUpdateWorkManager, and each meal image is decoded from disk
 * with loadBitmap.
 */
package app.meal.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.currentState
import widgetmodel.WidgetMeal
import app.models.WidgetState
import com.veltelio.uniwell.presentation.widgets.workers.AbstractWidgetsUpdateWorkManager
import com.google.gson.Gson

class WidgetContent(val widget: LargeWidgetRenderer) {
    @Composable
    fun Content() {
        val context = currentState<Preferences>()
        // A missing key or any unrecognised value falls through to Loading, so the widget shows
        // the fire icon until a worker writes "normal" or "empty".
        val state = when (context[AbstractWidgetsUpdateWorkManager.widgetStateKey]) {
            "normal" -> WidgetState.Normal
            "empty" -> WidgetState.Empty
            else -> WidgetState.Loading
        }

        when (state) {
            WidgetState.Loading -> PreviewFireIcon()
            WidgetState.Normal -> {
                // Each set entry is one WidgetMeal in JSON; an absent set gives an empty list,
                // which leads to the preview.
                val mealList =
                    (context[AbstractWidgetsUpdateWorkManager.mealListKey] as Set<String>?)
                        ?.map { Gson().fromJson(it, WidgetMeal::class.java) }
                        ?.toMutableList() ?: mutableListOf()
                if (mealList.isNotEmpty()) {
                    val map = hashMapOf<String, Bitmap>()
                    mealList.forEach { meal -> loadBitmap(meal.imagePath)?.let { map[meal.courseId] = it } }
                    // The list is shown only when every courseId has a decoded bitmap. For
                    // example, with three meals of distinct courseIds and one image missing, the
                    // map holds 2 entries, fewer than 3, so the small preview is drawn instead.
                    // Meals sharing a courseId keep the bitmap of the last one decoded.
                    if (map.size >= mealList.distinctBy { it.courseId }.size && mealList.all { it.courseId in map.keys }) {
                        MealList(mealList, map)
                    } else PreviewWidgetSizeSmall()
                } else PreviewWidgetSizeSmall()
            }
            WidgetState.Empty -> PreviewWidgetSizeSmall()
        }
    }
}
