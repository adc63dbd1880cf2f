/*
 * Wraps one of five composables behind a plain composable-lambda type, choosing it by id and
 * casting the two stored arguments to the types that composable takes.
 */
package app.fasting.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.diary.water.TitleAndSubtitle
import app.compose.wrappers.FastingBenefits
import app.fasting.ui2.FeatureStubItems
import app.meal.ui.MealList
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import java.util.ArrayList
import java.util.HashMap

// id selects which composable is rendered with arg1 and arg2.
class ComposableDispatcher(
    val arg1: Any,
    val changedFlags: Int,
    val id: Int,
    val arg2: Any
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The pair must match the id: for example, id 2 needs a Modifier and PaddingValues, and a
        // wrong pair throws ClassCastException during composition. Any id other than 0 to 3,
        // negatives included, falls to TitleAndSubtitle, so both arguments must then be Strings.
        when (id) {
            0 -> {
                layoutContent(arg1 as Modifier, arg2 as @Composable () -> Unit)
            }
            1-> {
                FeatureStubItems(arg1 as Modifier, arg2 as FeatureStub)
            }
            2 -> {
                FastingBenefits(arg1 as Modifier, arg2 as PaddingValues)
            }
            3 -> {
                MealList(arg1 as ArrayList<Meal>, arg2 as HashMap<Long, List<Item>>)
            }
            else -> {
                TitleAndSubtitle(arg1 as String, arg2 as String)
            }
        }
    }
}
