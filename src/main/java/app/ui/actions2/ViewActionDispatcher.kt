/*
 * Sends one untyped callback to one of several UI handlers, chosen by an integer kind, and casts
 * the stored target and the argument to the types that handler needs. Kind 0 forwards slide text
 * clicks, 1 handles a custom entry's log button, 2 logs and opens an article's external link, 3
 * turns a stored label offset into whole pixels, 4 opens ingredient info from a recipe, and any
 * other kind goes to the survey choice helper. A target or argument of the wrong type for its kind
 * throws ClassCastException.
 */
package app.ui.actions2

import app.customentry.ActionButtonType
import app.analytics2.AlteTorMapper
import app.ui2.ResourceUtils
import app.recipe.model.IngredientInfoArgs
import app.model5.Ingredient
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.course.lesson.adapter.controller.SlideController
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt

class ViewActionDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
      return when (kind) { 0 -> {
    SlideController.onTextClick(target as SlideController, arg as String)
        } 1 -> {
    val view = arg as View
        val fragment = target as CustomEntryFragment
            // Only ExtraMeal fills in source and alteTor; every other type leaves the map empty.
            val analyticsData = mutableMapOf<String, Any>().apply {
                when (fragment.args.alteTor) {
                    AlteTor.ExtraMeal -> {
                        this["source"] = Event.LogSource.LogExtra.value
                        this["alteTor"] = AlteTorMapper.map(AlteTor.ExtraMeal)
                    }
                    else -> {}
                }
            }

            fragment.viewModel.onActionButtonClick(ActionButtonType.Log, fragment.args.alteTor, fragment.args.date, fragment.args.entryId)
            Unit
        } 2 -> {
    val link = arg as String
        val fragment = target as ArticleDetailsFragment
            fragment.analytics.logEvent(
                Event.ArticleExternalLinkClick,
                mapOf(
                    "articleID" to fragment.args.articleId,
                    "externalSource" to link,
                    "source" to fragment.args.source
                )
            )
            // The click is logged before the link opens, so the event is recorded even if opening
            // the link then throws.
            ResourceUtils.openLink(fragment.requireContext(), link)
            Unit
        } 3 -> {
    val density = arg as Density
        val labelOffset = (target as MutableState<Offset>).value
        // toInt truncates toward zero, so Offset(12.9f, -3.7f) gives IntOffset(12, -3).
        IntOffset(labelOffset.x.toInt(), labelOffset.y.toInt())
        } 4 -> {
    val ingredient = arg as Ingredient
        val fragment = target as RecipeFragment
        val vm = fragment.viewModel
        val recipeState = vm.recipeState
        // The click is ignored while the recipe state is null or its ingredients are not
        // clickable.
        if (recipeState != null && recipeState.isIngredientClickable) {
            vm.openIngredientEvent.post(IngredientInfoArgs(ingredient.id, ingredient.name))
        }
        Unit
        } else -> {
    OtherOptionKt.b(arg as String, target as () -> Unit)
        }
    }
    }
}
