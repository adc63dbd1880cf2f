package app.database

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.sqlite.SQLiteConnection
import app.dialogs.InfoDialogFragment
import app.lesson.LessonViewState
import app.lesson.Slide
import app.model.quiz.Answer2
import app.model.quiz.Slide as QuizSlide
import app.recipe.model.RecipeChangeIngredientUIModel
import app.ui.actions.ViewActionThunk
import com.veltelio.uniwell.domain.models.goal.GoalType
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import com.veltelio.uniwell.presentation.trackers.fragments.goal.ChooseGoalFragment
import io.intercom.android.sdk.models.Part
import kotlinx.coroutines.launch
import lesson.viewmodel.HandleCheckableAnswer
import lambdas.ActionChooseGoalToSetGoal
import trackers.goal.viewmodels.MaintainClickCoroutine

// Several callbacks share this class; [kind] selects which one runs.
class MealPlanActionFunction(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * kind picks the branch, and p and captured are cast to that branch's types, so a mismatched
     * pair throws ClassCastException. Every kind returns Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> deleteOtherMealPlans(p as SQLiteConnection, captured as String)
            1 -> onGoalContinueClicked(p as View, captured as ChooseGoalFragment)
            2 -> onQuizAnswerSelected(p as Answer2, captured as androidx.fragment.app.Fragment)
            3 -> {
                p as RecipeChangeIngredientUIModel
                // The selection hid the search keyboard, logged the swap and opened the portion
                // screen; the ingredient search screen is not in this program.
                error("MealPlanActionFunction kind 3: RecipeSearchIngredientFragment (its binding, args and view model's unitSystemProvider / portionScreenEvent) is not in this program")
            }
            4 -> onDeleteRecordClicked(p as String, captured as WeightHistoryFragment)
            // Above 4: the chat SDK's retry callback on its own (internal) conversation view model,
            // which the SDK runs itself; outside the SDK it is a no-op.
            else -> p as Part
        }
        return Unit
    }

    private fun deleteOtherMealPlans(
        p: SQLiteConnection,
        currentMealPlanId: String
    ) {
        // Every meal_plan row whose id differs from currentMealPlanId is deleted, so only the
        // current plan is kept. Under SQL comparison rules, a row with a NULL id is never matched.
        // use closes the statement even if step throws.
        p.prepare("DELETE FROM meal_plan WHERE id!=?").use { s ->
            s.bindText(1, currentMealPlanId)
            s.step()
        }
    }

    private fun onGoalContinueClicked(
        p: View,
        fragment: ChooseGoalFragment
    ) {
        // With no goal selected, the click does nothing.
        val goal = fragment
            .viewModel.uiState.selectedGoal.value ?: return
        when (goal) {
            // Maintain stays on this screen and runs MaintainClickCoroutine in viewModelScope.
            // Gain and Loss navigate on with the chosen goal.
            GoalType.Maintain -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { MaintainClickCoroutine(viewModel)() }
            }
            GoalType.Gain, GoalType.Loss -> {
                fragment
                    .findNavController()
                    .navigate(ActionChooseGoalToSetGoal(goal))
            }
        }
    }

    private fun onQuizAnswerSelected(
        quizAnswer: Answer2,
        fragment: androidx.fragment.app.Fragment
    ) {
        val viewModel = (fragment as com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment).viewModel
        val currentState = viewModel
            .slidesState
        var goToNext = true
        when (quizAnswer) {
            is Answer2
            .CheckedAnswer -> {
                viewModel.viewModelScope.launch(
                    block = HandleCheckableAnswer(
                        viewModel,
                        quizAnswer,
                        null
                    )
                )
                // A checked answer is handled by the launched coroutine and does not advance the
                // slide here.
                goToNext = false
            }
            is Answer2
            .ScoreAnswer -> {
                val lessonState = currentState
                    .value
                if (lessonState is LessonViewState.Lesson) {
                    // The score is keyed by the current slide, so answering the same slide
                    // again overwrites the earlier score.
                    viewModel
                        .slideStates[lessonState.currentSlide] = quizAnswer.score
                }
            }
        }
        val currentLessonState = currentState.value
        if (currentLessonState is LessonViewState.Lesson) {
            var currentSlide: Slide = currentLessonState.currentSlide
            // Only the current slide, and only if it is Slide.Normal, is rebuilt. In its Quiz
            // items, every answer equal to quizAnswer is marked selected and all others are
            // cleared. Any other kind of current slide leaves currentSlide unchanged.
            val slides = currentLessonState.slides.map { slide ->
                if (slide.id == currentLessonState.currentSlide.id && slide is Slide.Normal) {
                    val updatedSlide = slide.copy(
                        content = slide.content.map { item ->
                            if (item is QuizSlide.Quiz) {
                                item.copy(
                                    answers = item.answers.map { answer ->
                                        when (answer) {
                                            is Answer2.CheckedAnswer ->
                                                answer.copy(chosenByUser = answer == quizAnswer)
                                            is Answer2.ScoreAnswer ->
                                                Answer2.ScoreAnswer(
                                                    title = answer.title,
                                                    id = answer.id,
                                                    score = answer.score,
                                                    chosenByUser = answer == quizAnswer
                                                )
                                        }
                                    }
                                )
                            } else {
                                item
                            }
                        }
                    )
                    // This keeps the state's currentSlide the same object as its entry in slides.
                    currentSlide = updatedSlide
                    updatedSlide
                } else {
                    slide
                }
            }
            // The selection is written to state before goToNextSlide and the fragment callback
            // run.
            currentState.value = currentLessonState.copy(
                currentSlide = currentSlide,
                slides = slides
            )
        }
        if (goToNext) {
            viewModel.onNextSlide()
        }
    }

    private fun onDeleteRecordClicked(
        recordId: String,
        fragment: WeightHistoryFragment
    ) {
        // Nothing is deleted on click. ViewActionThunk kind 4 holds the fragment and recordId and
        // is set as onConfirm of the dialog.
        val infoDialog = InfoDialogFragment()
        infoDialog.onConfirm = ViewActionThunk(
            4,
            fragment, recordId
        )
        infoDialog.show(
            fragment
                .childFragmentManager, null
        )
    }
}
