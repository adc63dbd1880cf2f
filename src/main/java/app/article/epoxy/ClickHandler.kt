/*
 * Routes a click to one of three actions picked by kind, casting target to the type that action
 * needs. Kind 0 passes a link model's url to its onLinkClick, kind 1 moves the feedback flow
 * forward, and every other kind calls a goals model's onActionClick. A target of the wrong type
 * for its kind throws ClassCastException at click time. Kind 1 either asks for more text or
 * reports the answer to analytics and submits an OptionalFields payload.
 */
package app.article.epoxy

import android.view.View
import androidx.lifecycle.viewModelScope
import app.model2.OptionalFields
import app.recipe.model.AnswerItem.Reason
import app.recipe.model.AnswerType
import app.ui2.hideKeyboard
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment
import epoxy.models.GoalsModel
import kotlinx.coroutines.launch
import recipe.viewmodel.GiveFeedbackViewModel
import recipe.viewmodel.NextStepSubmitCoroutine
import recipe.viewmodel.OnNextStepCoroutine
import recipe.viewmodel.TextInputStateCoroutine

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val model = target as LinkEpoxyModel
                model.onLinkClick?.invoke(model.url)
            }

            1 -> {
                val fragment = target as GiveFeedbackFragment
                with(fragment.viewModel) {
                    // Launched before any check, so it starts on both the too-short path and the
                    // submit path.
                    viewModelScope.launch { OnNextStepCoroutine(this@with) }
                    val step = stepHistory[stepIndex]
                    val text = step.details.trim()
                    val allowed = step.toggleState
                    val canSave = allowed.isEnabled && step.answerType == step.answer

                    // The trimmed text is measured, so padding spaces don't count. With count 10,
                    // "  too short" trims to 9 characters and stops here. A step that fails
                    // canSave skips the length check.
                    if (canSave && text.length < allowed.count) {
                        viewModelScope.launch { TextInputStateCoroutine(this@with, step.answerType) }
                        // Leaves only the with block, so the keyboard below is still hidden.
                        return@with
                    }

                    val answered = GiveFeedbackViewModel.run { step.answer.toBoolean() }
                    // The when over Reason has no else branch, so adding a reason requires a new
                    // branch here.
                    val payload = when (stepHistory[stepIndex].reason) {
                        // Each branch sends answerStatus 1 for a Positive answer and 2 otherwise.
                        // It puts answered and text into a different pair of OptionalFields.
                        Reason.EasyShop -> {
                            analytics.track(
                                Event.EasyIngredients, mapOf("answerStatus" to if (step.answer == AnswerType.Positive) 1 else 2, "mealID" to detailsText)
                            )
                            OptionalFields(enabled = answered, text = text)
                        }

                        Reason.MistakeInReceipt -> {
                            analytics.track(
                                Event.MistakesFound, mapOf("answerStatus" to if (step.answer == AnswerType.Positive) 1 else 2, "mealID" to detailsText)
                            )
                            OptionalFields(visible = answered, subtitle = text)
                        }

                        Reason.LikeTaste -> {
                            analytics.track(
                                Event.LikeTaste, mapOf("answerStatus" to if (step.answer == AnswerType.Positive) 1 else 2, "mealID" to detailsText)
                            )
                            OptionalFields(selected = answered, tag = text)
                        }
                    }

                    viewModelScope.launch { NextStepSubmitCoroutine(this@with, payload) }
                }
                fragment.requireView().hideKeyboard()
            }

            else -> {
                val model = target as GoalsModel
                model.onActionClick?.invoke()
            }
        }
    }

}
