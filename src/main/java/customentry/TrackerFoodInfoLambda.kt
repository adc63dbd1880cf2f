/*
 * Packs several unrelated callbacks into one Function1 class. The index chosen at construction
 * picks the handler, and each handler casts both the captured receiver and the incoming value to
 * the types it needs. A mismatched index, receiver or argument therefore fails with a
 * ClassCastException only when the callback is invoked. The handlers range from setting the food
 * info buttons to validating a recipe save and toggling rating views.
 */
package customentry

import app.analytics.events2.ConsultationCardTap
import app.analytics.events2.RecipeEditSavedEvent
import com.veltelio.uniwell.R
import recipe.viewmodel.RecipeEditViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import com.veltelio.uniwell.presentation.course.lesson.models.galdara.IncompatibleAudioDestinationType
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import com.veltelio.uniwell.presentation.trackers.fragments.TrackerFoodInfoFragment
import app.di.course.DispatchingLambda
import app.diary.navigation.CoachCardClickHandler
import app.customentry.FoodInfoState
import app.mealplan.epoxy.ProductAmountEpoxyModel
import onboarding.model.MonetizationProgressData
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime
import workout.details.ActionToDailyWorkoutActivity
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is selected by [switchIndex]; [receiver] is the captured object.
 */
class TrackerFoodInfoLambda(
    private val switchIndex: Int,
    private val receiver: Any
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Indexes 0 to 7 are matched explicitly; any other index, including a negative one, falls
        // through to opening a consultation.
        when (this.switchIndex) {
            0 -> showFoodInfo(value as FoodInfoState)
            1 -> updateProgress(value as Int)
            2 -> changeTime(value as LocalTime)
            3 -> updateChartSize(value as LayoutCoordinates)
            4 -> runSecondaryClickAction()
            5 -> saveRecipe()
            6 -> openIncompatibleDestination(value as IncompatibleAudioDestinationType)
            7 -> selectRating(value as Int)
            else -> openConsultation(value as ConsultationCardTap.ConsultationProfileItem)
        }
    }

    /**
     * Passes the state to the fragment's controller, then sets both buttons by log action. Log and
     * Update show only the action button, each with its own label. UndoLog shows only the
     * secondary undo button, and NoAction hides both buttons. ForbiddenLog keeps the Log button
     * visible but dimmed to 0.3 alpha.
     */
    private fun showFoodInfo(foodInfoState: FoodInfoState) {
        val fragment = receiver as TrackerFoodInfoFragment
        fragment.controller.setData(foodInfoState)
        val binding = fragment.binding
        when (foodInfoState.action) {
            FoodInfoState.FoodLogAction.Log -> {
                binding.secondaryButton.setVisibility(8)
                binding.secondaryButton.setAlpha(1.0f)
                binding.actionButton.setVisibility(0)
                binding.actionButton.setText(fragment.getString(R.string.food_info_log))
                // Alpha is reset to 1.0 because an earlier ForbiddenLog state may have left this
                // button at 0.3.
                binding.actionButton.setAlpha(1.0f)
            }
            FoodInfoState.FoodLogAction.Update -> {
                binding.secondaryButton.setVisibility(8)
                binding.secondaryButton.setAlpha(1.0f)
                binding.actionButton.setVisibility(0)
                binding.actionButton.setText(fragment.getString(R.string.food_info_update))
                binding.actionButton.setAlpha(1.0f)
            }
            FoodInfoState.FoodLogAction.NoAction -> {
                binding.secondaryButton.setVisibility(8)
                binding.actionButton.setVisibility(8)
            }
            FoodInfoState.FoodLogAction.UndoLog -> {
                binding.secondaryButton.setVisibility(0)
                binding.secondaryButton.setText(fragment.getString(R.string.food_info_undo))
                binding.secondaryButton.setAlpha(1.0f)
                binding.actionButton.setVisibility(8)
                binding.actionButton.setAlpha(1.0f)
            }
            FoodInfoState.FoodLogAction.ForbiddenLog -> {
                binding.actionButton.setVisibility(0)
                binding.actionButton.setText(fragment.getString(R.string.food_info_log))
                binding.actionButton.setAlpha(0.3f)
                binding.secondaryButton.setVisibility(8)
                binding.secondaryButton.setAlpha(1.0f)
            }
        }
    }

    /**
     * Replaces the object held in the captured ObjectRef with a new one built from the given
     * number and the existing totalScreenNumberList, so the code sharing that ref sees the update.
     */
    private fun updateProgress(intValue: Int) {
        @Suppress("UNCHECKED_CAST")
        val objectRef = receiver as Ref.ObjectRef<MonetizationProgressData>
        val totalScreenNumberList = objectRef.element.totalScreenNumberList
        objectRef.element = MonetizationProgressData(intValue, totalScreenNumberList)
    }

    /**
     * Converts the kotlinx LocalTime to java.time.LocalTime before handing it to the captured
     * DispatchingLambda.
     */
    private fun changeTime(timeValue: LocalTime) {
        val onTimeChanged = receiver as DispatchingLambda
        onTimeChanged.invoke(timeValue.toJavaLocalTime())
    }

    /**
     * Writes the measured layout size into the captured Compose state, so composables reading that
     * state can react to the new size.
     */
    private fun updateChartSize(coordinates: LayoutCoordinates) {
        @Suppress("UNCHECKED_CAST")
        (receiver as MutableState<IntSize>).value = coordinates.size
    }

    /**
     * A null secondary click action makes the click a no-op.
     */
    private fun runSecondaryClickAction() {
        val secondaryClickAction = (receiver as ProductAmountEpoxyModel).secondaryClickAction
        if (secondaryClickAction != null) {
            secondaryClickAction.invoke()
        }
    }

    /**
     * Logs a save event, then validates the recipe, with the title checked first. A title error is
     * placed on the title field, and the ingredient texts are not checked. Otherwise, any failing
     * ingredient text leads to a state with rebuilt cooking step items. Whenever a new state is
     * built, it is stored and sent; when nothing fails, a Unit goes to the discard prompt channel
     * instead.
     */
    private fun saveRecipe() {
        val recipeEditViewModel = receiver as RecipeEditViewModel
        recipeEditViewModel.analytics.trackEvent(RecipeEditSavedEvent, emptyMap())
        // Title is limited to 100 characters, each ingredient text to 800.
        val titleError = recipeEditViewModel.lengthError(100, recipeEditViewModel.recipeName)
        val recipeEditStateCopy = if (titleError == null) {
            // A single ingredient whose lengthError is non-null is enough to take this branch.
            if (recipeEditViewModel.ingredientTexts.entries.any { recipeEditViewModel.lengthError(800, it.value) != null }) {
                recipeEditViewModel.lastDefaultState.copy(cookingStepsList = recipeEditViewModel.buildStepItems())
            } else {
                null
            }
        } else {
            val lastState = recipeEditViewModel.lastDefaultState
            lastState.copy(titleEditText = lastState.titleEditText.copy(error = titleError))
        }
        if (recipeEditStateCopy != null) {
            recipeEditViewModel.lastDefaultState = recipeEditStateCopy
            recipeEditViewModel.mutableUiState.trySend(recipeEditStateCopy)
        } else {
            recipeEditViewModel.mutableDiscardPrompt.trySend(Unit)
        }
    }

    /**
     * Only WORKOUT navigates, to the daily workout screen using the workout id and day from the
     * fragment's args; FEED, MEAL_PLAN_VIDEO and CHAT do nothing.
     */
    private fun openIncompatibleDestination(incompatibleAudioDestinationType: IncompatibleAudioDestinationType) {
        val workoutDetailsFragment = receiver as WorkoutDetailsFragment
        when (incompatibleAudioDestinationType) {
            IncompatibleAudioDestinationType.WORKOUT -> {
                val args = workoutDetailsFragment.args
                workoutDetailsFragment.navigateTo(ActionToDailyWorkoutActivity(args.workoutId, args.workoutDay), null)
            }
            IncompatibleAudioDestinationType.FEED,
            IncompatibleAudioDestinationType.MEAL_PLAN_VIDEO,
            IncompatibleAudioDestinationType.CHAT -> Unit
        }
    }

    /**
     * Selects views at indexes below the rating and deselects the rest; for example, rating 3
     * selects indexes 0, 1 and 2, and a rating of 0 or less clears every view.
     */
    private fun selectRating(rating: Int) {
        (receiver as CylaRexFragment).rateViews.forEachIndexed { index, view ->
            view.isSelected = !(index > rating - 1)
        }
    }

    /**
     * Forwards the tapped profile to the coach card handler, always with the IN_APP_PURCHASES
     * entry point.
     */
    private fun openConsultation(consultationProfileItem: ConsultationCardTap.ConsultationProfileItem) {
        val coachCardClickHandler = receiver as CoachCardClickHandler
        coachCardClickHandler.invoke(ConsultationCardTap.ConsultationEntryPoint.IN_APP_PURCHASES, consultationProfileItem)
    }
}
