/*
 * Runs one of three navigation actions chosen by variant, which also fixes the runtime types of
 * receiver and arg. 0 shows a survey dialog from a LearnFragment, 1 opens the recipe swap screen
 * from a RecipeEditFragment, and any other value opens the swap sheet from a RecipeFragment. The
 * unchecked casts throw ClassCastException when variant and types disagree.
 */
package app.home.learn

import android.os.Bundle
import app.survey.SurveyModel
import recipe.listeners.TermsDialogLambda
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import app.dialogs.ArgumentDialogFragment
import app.recipe.ui.RecipeEditToSwapAction
import app.recipe.ui.RecipeSwapSheetAction

internal class LearnNavigationAdapter(
    private val variant: Int,
    private val receiver: Any,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val survey = arg as SurveyModel
                val fragment = receiver as LearnFragment
                // The dialog gets the survey's three string keys as arguments and
                // TermsDialogLambda as its confirm callback. It is shown on the child fragment
                // manager with no tag.
                val confirmListener = TermsDialogLambda(1, fragment, survey)
                ArgumentDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("title_key", survey.titleKey)
                        putString("body_key", survey.bodyKey)
                        putString("button_text_key", survey.buttonTextKey)
                    }
                    onConfirm = confirmListener
                }.show(fragment.childFragmentManager, null)
            }

            1 -> {
                val data = arg as RecipeSwapScreenData
                (receiver as RecipeEditFragment).navigateTo(RecipeEditToSwapAction(data), null)
            }

            else -> {
                val data = arg as RecipeSwapScreenData
                (receiver as RecipeFragment).navigateTo(RecipeSwapSheetAction(data), null)
            }
        }
    }
}
