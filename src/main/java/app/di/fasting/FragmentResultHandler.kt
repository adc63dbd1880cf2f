package app.di.fasting

import android.os.Build
import android.os.Bundle
import app.analytics.events2.ScreenSource
import app.dialog.BaseFragment
import app.recipe.ui.AlertTypeCompat
import app.recipe.ui.RecipeSourceCompat
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeSource
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import fasting.FastingScreenEvent

/**
 * Handles fragment results for one of three owners chosen by kind: 0 means a FastingFragment, 1 a
 * RecipeFragment (not in this program), and any other value a SwapSelectDishFragment. The owner cast fails with
 * ClassCastException if kind and owner do not match.
 */
class FragmentResultHandler(
    val owner: BaseFragment,
    val kind: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val frag = owner as FastingFragment
                // Request keys other than the expected one are ignored for every kind, so the
                // handler does nothing for unrelated results.
                if (requestKey == "FASTING_ONBOARD_DIALOG_CLOSED") {
                    // With no content in the view model state yet there is nothing to report, so
                    // the shown event is skipped.
                    val recipeStatus =
                        frag.viewModel.state.value.content ?: return
                    var screenSource = frag.getSource()
                    // A screen reached by deeplink is reported as a TabBar source once the
                    // onboarding dialog closes.
                    if (screenSource == ScreenSource.Deeplink) {
                        screenSource = ScreenSource.TabBar
                    }
                    frag.viewModel.onEvent(FastingScreenEvent.OnScreenShown(recipeStatus, screenSource))
                }
            }

            1 -> {
                // The owner was RecipeFragment.
                if (requestKey == "com.veltelio.uniwell.recipe.confirm.alert.closed") {
                    // From API 33 the typed Bundle lookup goes through AlertTypeCompat, and a null
                    // result there throws. Older versions use the deprecated untyped
                    // getSerializable with the same key.
                    val type =
                        (
                            if (Build.VERSION.SDK_INT >= 33) {
                                AlertTypeCompat.getAlertType(bundle)!!
                            } else {
                                @Suppress("DEPRECATION")
                                bundle
                                    .getSerializable(
                                        "com.veltelio.uniwell.recipe.confirm.alert.type",
                                    ) as RecipeAlertType
                            }
                        ) as? RecipeAlertType
                    // Read the same way as the alert type, through RecipeSourceCompat on API 33
                    // and up.
                    val source =
                        (
                            if (Build.VERSION.SDK_INT >= 33) {
                                RecipeSourceCompat.getSource(bundle)!!
                            } else {
                                @Suppress("DEPRECATION")
                                bundle
                                    .getSerializable(
                                        "com.veltelio.uniwell.recipe.confirm.alert.source",
                                    ) as RecipeSource
                            }
                        ) as? RecipeSource
                    // A missing ingredient id becomes an empty string, which then matches no
                    // ingredient unless one has an empty id.
                    val id = bundle.getString("com.veltelio.uniwell.recipe.confirm.ingredient.id", "")
                    // Without both an alert type and a source the result cannot be routed, so it
                    // is dropped.
                    if (type == null || source == null) return
                    // The rest ran on RecipeFragment's view model: the edit button sent RecipeEditScreenData
                    // with no ingredient data on trackEvents; otherwise, with the course calculation id and
                    // the matching ingredient, the alert type picked edit (RecipePortionScreenData on
                    // ratingEvents), swap (RecipeSwapScreenData on swapEvents) or delete ingredient
                    // (RecipeEditScreenData with RecipeEditIngredientData on trackEvents).
                    error("FragmentResultHandler kind 1: RecipeFragment (unsettled recipe screen) is not in this program")
                }
            }

            else -> {
                // The swap dish screen closes itself once the swap group result arrives.
                val frag = owner as SwapSelectDishFragment
                if (requestKey == "com.veltelio.uniwell.swap.group.closed") {
                    frag.navigateBack()
                }
            }
        }
    }
}
