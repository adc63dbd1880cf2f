/*
 * Maps fasting categories into screen state: each category becomes a CategoryState, and each of
 * its types becomes an item with a title, a subtitle and an optional colored label.
 */
package app.mealplan4

import android.graphics.Color
import app.base.UiText
import app.fasting4.CategoryState
import com.veltelio.uniwell.R
import fasting3.FastingCategory

object MealPlanMapper {

    @JvmStatic
    fun buildMealGroups(
        planTitleDivider: String,
        categories: List<FastingCategory>,
    ): ArrayList<CategoryState> {
        return categories.mapTo(arrayListOf()) { category ->
            val items = category.types.mapTo(arrayListOf()) { type ->
                val fastingHours = type.fastingHours
                val eatingHours = type.eatingHours
                // The title joins the fasting and eating hours with the divider, so 16, 8 and ":"
                // give "16:8". A missing description falls back to the plan_description resource,
                // filled with both hours.
                CategoryState.Item(
                    id = type.typeId,
                    fastingHours = fastingHours,
                    eatingHours = eatingHours,
                    title = "$fastingHours$planTitleDivider$eatingHours",
                    subtitle = type.description?.let(UiText::Simple)
                        ?: UiText.Resource(R.string.plan_description, listOf(fastingHours, eatingHours)),
                    // A tag whose color cannot be parsed is dropped.
                    label = type.tag?.let { tag ->
                        runCatching { Color.parseColor(tag.color) }.getOrNull()?.let { color ->
                            CategoryState.Item.Label(tag.title, color)
                        }
                    },
                )
            }
            // Categories and their items keep their input order, and an empty category list yields
            // an empty ArrayList.
            CategoryState(title = category.title, items = items)
        }
    }

}
