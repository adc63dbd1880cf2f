/*
 * Dispatches on an integer selector with two bound untyped values, casting target and field
 * separately in each branch, so every selector needs its own pairing of types. Selectors 0 and 1
 * forward to static helpers; any other selector computes an offset from two toolbar heights.
 */
package app.callbacks8

import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeEditController
import io.intercom.android.sdk.ui.coil.PdfDecoder
import kotlin.jvm.internal.FunctionReference
import app.recipe.model.EditIngredientModel
import state.ToolbarHeightState

/** Runs the action chosen by [selector] against the bound [target] and [field]. */
class PairDispatchFunction(val selector: Int, val target: Any?, val field: Any?) : () -> Any? {

    override fun invoke(): Any? = when (selector) {
        0 -> RecipeEditController.invokeIngredientClick(target as RecipeEditController, field as EditIngredientModel)
        1 -> PdfDecoder.decodePdf(target as PdfDecoder, field as FunctionReference)
        else -> {
            val topBarHeightPx = (target as ToolbarHeightState).heightPx
            val pinnedHeightPx = (field as ToolbarHeightState).heightPx
            // Equal heights yield the negated height, e.g. 120 and 120 give -120; otherwise field
            // minus target, e.g. target 120 and field 200 give 80.
            if (pinnedHeightPx == topBarHeightPx) -pinnedHeightPx else pinnedHeightPx - topBarHeightPx
        }
    }
}
