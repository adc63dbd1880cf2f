package app.di.fasting

import android.os.Build
import android.os.Bundle
import app.analytics.events2.ScreenSource
import app.dialog.BaseFragment
import app.model5.Ingredient
import app.recipe.model.AmountPortion
import app.recipe.model.IngredientAction
import app.recipe.model.RecipeEditScreenData
import app.recipe.ui.AlertTypeCompat
import app.recipe.ui.RecipeSourceCompat
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import com.veltelio.uniwell.presentation.recipe.models.RecipeSource
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import fasting.FastingScreenEvent
import recipe.viewmodel.RecipeViewModel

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
                    // The rest ran on RecipeFragment's view model.
                    val vm: RecipeViewModel = error("FragmentResultHandler kind 1: RecipeFragment (unsettled recipe screen) is not in this program")
                    val trackEvents = vm.trackEvents
                    val details = vm.recipeDetails
                    // The edit button opens recipe editing with no ingredient data, so ingredient
                    // lookup is skipped for it.
                    if (source == RecipeSource.EditButton) {
                        val courseCalculationId = details?.courseCalculationId ?: return
                        trackEvents.trySend(
                            RecipeEditScreenData(
                                courseCalculationId,
                                vm.alteTor,
                                LocalDateArgWrapper(vm.selectedDate),
                                null,
                            ),
                        )
                        return
                    }
                    // Every ingredient action below needs the course calculation id and the
                    // matching ingredient; if either is missing, nothing is emitted.
                    val courseCalculationId = details?.courseCalculationId ?: return
                    val recipeDetails = details.recipeDetails
                    val ingredient =
                        @Suppress("UNCHECKED_CAST")
                        (recipeDetails.details as List<Ingredient>).firstOrNull { it.ingredientId == id }
                            ?: return
                    val um = vm.unitSystemManager
                    val extra = ingredient.extraAmount
                    val amount = ingredient.amount
                    // The extra portion's quantity is the amount expressed in extra units, for
                    // example an amount of 200 with an extra unit value of 50 gives 4.0. It stays
                    // null when the ingredient has no extra amount.
                    val extraPortion =
                        extra?.let {
                            AmountPortion(
                                it.unit,
                                amount.value / it.value,
                                ingredient.caloriesPerExtraAmount(),
                            )
                        }
                    // Alert type order: edit (portion screen), swap, delete ingredient (RecipeAlertType)
                    when (type.ordinal) {
                        // Edit opens the portion screen with a base portion of 1.0 of
                        // the amount unit plus the optional extra portion.
                        0 -> {
                            vm.ratingEvents.trySend(
                                RecipePortionScreenData(
                                    courseCalculationId,
                                    details.recipeDetails?.customRecipeId,
                                    IngredientAction.Edit(id),
                                    amount.unit,
                                    amount.value,
                                    AmountPortion(
                                        amount.unit,
                                        1.0f,
                                        ingredient.caloriesPerAmount(),
                                    ),
                                    extraPortion,
                                    ingredient.name,
                                    ingredient.ingredientId,
                                    ingredient.calories,
                                    ingredient.imageUrl,
                                    um.unitSystem,
                                    2131363210,
                                ),
                            )
                        }

                        // If the course id is missing, the whole handler returns and no swap event
                        // is emitted.
                        1 -> {
                            vm.swapEvents.trySend(
                                RecipeSwapScreenData(
                                    details.courseId ?: return,
                                    courseCalculationId,
                                    details.recipeDetails?.customRecipeId,
                                    id,
                                    ingredient.calories,
                                    amount.value,
                                    2131363210,
                                ),
                            )
                        }

                        // Delete ingredient opens recipe editing with the ingredient's data
                        // attached, unlike the edit-button path.
                        2 -> {
                            trackEvents.trySend(
                                RecipeEditScreenData(
                                    courseCalculationId,
                                    vm.alteTor,
                                    LocalDateArgWrapper(vm.selectedDate),
                                    RecipeEditIngredientData(
                                        IngredientAction.Delete(id),
                                        ingredient.name,
                                        ingredient.ingredientId,
                                        ingredient.imageUrl,
                                        AmountPortion(
                                            amount.unit,
                                            1.0f,
                                            ingredient.caloriesPerAmount(),
                                        ),
                                        extraPortion,
                                        amount.value,
                                        amount.unit,
                                        um.unitSystem,
                                    ),
                                ),
                            )
                        }
                    }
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
