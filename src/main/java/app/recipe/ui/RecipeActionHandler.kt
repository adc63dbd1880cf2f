/*
 * Builds navigation directions from a recipe or swap-group event and navigates the proxy fragment
 * with them and null options. The fragment supplies one value the event lacks: the recipe tab or
 * the swap date.
 */
package app.recipe.ui

import app.course.model.CourseSelection
import app.recipe.model.QuariRixArgs
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapGroupFragment
import swap.navigation.ActionSwapGroupFragmentToSwapDishPreviewFragment

/**
 * type 0 expects a QuariRixArgs value with a RecipeFragment proxy. Any other type expects a
 * CourseSelection with a SwapGroupFragment. A mismatched pair fails at the casts.
 */
internal class RecipeActionHandler(private val proxy: Any, private val type: Int) {
    suspend operator fun invoke(value: Any) {
        when (type) {
            0 -> {
                value as QuariRixArgs
                proxy as RecipeFragment
                // Arguments are positional: alteTor, date, course calculation id, course id, then
                // the tab read from argsLazy.value.
                val args = RecipeToCookingModeAction(
                    value.alteTor,
                    value.date,
                    value.courseCalculationId,
                    value.courseId,
                    proxy.argsLazy.value.tab
                )
                proxy.navigate(args, null)
            }
            else -> {
                value as CourseSelection
                proxy as SwapGroupFragment
                // Eight positional arguments. The date comes from the swap fragment's args rather
                // than from the selection, so any reordering passes values to the wrong
                // parameters.
                val args = ActionSwapGroupFragmentToSwapDishPreviewFragment(
                    value.courseId,
                    value.originalCourseId,
                    value.originalCourseName,
                    value.originalCalculationId,
                    value.alteTor,
                    value.analyticsSource,
                    proxy.args.value.date,
                    value.groupId
                )
                proxy.navigate(args, null)
            }
        }
    }
}
