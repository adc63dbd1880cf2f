/*
 * Re-runs one of two composable calls as a (Composer, Int) -> Unit function. The constructor
 * stores that call's arguments, and invoke casts them back and passes them on with the stored
 * changed flags. kind 0 calls BottomBar and any other value calls SnackbarAnimatedContainer.
 */
package app.support

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.fasting.snackbar.SnackbarAnimatedContainer
import com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment.EventFunctionReference
import scanmeal.ScanMealAiAnalyzingState.Content.BottomBarState.LayoutType

// Recomposition callback shared by two composables; kind selects which one is called again.
class ContentCallback(
    val target: Any,
    val first: Function<*>,
    val second: Function<*>,
    val changed: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * The changedFlags argument is ignored. Both branches use the stored changed value with its
     * lowest bit set, after passing it through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // target, first and second are cast to BottomBar's argument types, so a kind of 0 with
            // other types throws ClassCastException.
            0 -> {
                BottomBar(
                    target as LayoutType,
                    first as Function1<*, *>,
                    second as EventFunctionReference,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            else -> {
                // Every kind other than 0 ends up here, including negative values.
                SnackbarAnimatedContainer(
                    target as Modifier,
                    first as Function0<*>,
                    second as ComposableLambda,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
        }
    }
}
