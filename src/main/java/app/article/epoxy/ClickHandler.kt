package app.article.epoxy

import android.view.View
import androidx.lifecycle.viewModelScope
import app.model2.OptionalFields
import app.recipe.model.AnswerItem.StepType
import app.recipe.model.AnswerType
import app.ui2.hideKeyboard
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment
import epoxy.models.GoalsModel
import kotlinx.coroutines.launch
import recipe.viewmodel.NextStepSubmitCoroutine
import recipe.viewmodel.OnNextStepCoroutine
import recipe.viewmodel.TextInputStateCoroutine

/**
 * Shared listener that picks its action by kind; target must match the type that kind casts to, or
 * the cast throws ClassCastException on click.
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val model = target as LinkEpoxyModel
                model.onLinkClick?.invoke(model.url)
            }

            // The next-step coroutine is launched before the current step is read, but runs
            // asynchronously, so the step read here is the one at stepIndex on the click.
            1 -> {
                val fragment = target as GiveFeedbackFragment
                with(fragment.viewModel) {
                    viewModelScope.launch { OnNextStepCoroutine().invoke(this@with) }
                    val step = stepHistory[stepIndex]
                    val text = step.text?.trim()?.toString().orEmpty()
                    val allowed = step.toggle
                    // Too-short text only blocks submitting when the toggle is enabled and the
                    // chosen answer matches the step's answer.
                    val canSave = allowed.isEnabled && step.selectedAnswer == step.answer

                    // Example: with count 10, a trimmed 4-character text returns early with only a
                    // text-input state update and no payload submitted.
                    if (canSave && text.length < allowed.count) {
                        viewModelScope.launch { TextInputStateCoroutine(step.selectedAnswer).invoke(this@with) }
                        return@with
                    }

                    // The when over StepType has no else branch, so adding a step type requires a
                    // new branch here.
                    val payload = when (stepHistory[stepIndex].kind) {
                        StepType.Text -> {
                            analytics.track(
                                Event.TextStepAnswered, mapOf("answerStatus" to if (step.answer == AnswerType.Positive) 1 else 2, "mealID" to detailsText)
                            )
                            OptionalFields(enabled = toBoolean(step.answer), text = text)
                        }

                        StepType.Toggle -> {
                            analytics.track(
                                Event.ToggleStepAnswered, mapOf("answerStatus" to if (step.answer == AnswerType.Positive) 1 else 2, "mealID" to detailsText)
                            )
                            OptionalFields(visible = toBoolean(step.answer), subtitle = text)
                        }

                        StepType.Multiselect -> {
                            analytics.track(
                                Event.MultiselectStepAnswered, mapOf("answerStatus" to if (step.answer == AnswerType.Positive) 1 else 2, "mealID" to detailsText)
                            )
                            OptionalFields(selected = toBoolean(step.answer), tag = text)
                        }
                    }

                    viewModelScope.launch { NextStepSubmitCoroutine(payload).invoke(this@with) }
                }
                // The keyboard is hidden on every path, including the early return above.
                fragment.requireView().hideKeyboard()
            }

            else -> {
                val model = target as GoalsModel
                model.onActionClick?.invoke()
            }
        }
    }

}
