package app.database.dao

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import mealplan.MealPlanDao2_Impl
import app.ids.WorkoutSetWorkoutIds
import app.ingredients.model.DayEntity
import app.meal.QuariRixDetails
import app.mealplan.epoxy.GroupMealItemModel
import app.recipe.model.PanelState
import app.recipe.model.RecipeEvent
import app.ui.binding.CardItemBinding
import app.ui.binding.CollapsingHeaderBinding
import app.ui2.performTapHaptic
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import kotlinx.coroutines.launch
import recipe.viewmodel.FavoriteClickedContinuation
import recipe.actions.RecipeAction.UpdateFavoriteRecipeRequest
import recipe.viewmodel.RecipeViewModel

// Runs one of several captured callbacks with two captured values, picked by caseId.
class ActionFunction(
    val caseId: Int,
    val receiver: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * caseId fixes the types of p1, receiver and extra; a wrong combination fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as RelationDaoImpl
                val relation = extra as WorkoutSetWorkoutIds
                dao.workoutSetWorkoutInsertAdapter.insert(connection, relation)
                Unit
            }

            1 -> {
                // The map's value type is erased at runtime, so this cast cannot be checked.
                @Suppress("UNCHECKED_CAST")
                val relationMap = p1 as ArrayMap<String, Any?>
                val dao = receiver as WorkoutDao
                val connection = extra as SQLiteConnection
                dao.relFieldsMap(connection, relationMap)
                Unit
            }

            2 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as MealPlanDao2_Impl
                val planDay = extra as DayEntity
                // The generated row id is the result of this branch, unlike the other insert
                // branches that return Unit.
                dao.planDayInsertAdapter.insertAndReturnId(connection, planDay)
            }

            3 -> {
                val binding = receiver as CardItemBinding
                val model = extra as GroupMealItemModel
                val textViewTrack = binding.textViewTrack
                // Feedback runs before the listener so it fires even when no listener is set.
                textViewTrack.performTapHaptic()
                model.onTrackClickListener?.invoke(model.item)
                Unit
            }

            4 -> {
                val binding = receiver as CollapsingHeaderBinding
                val fragment = extra as RecipeFragment
                val favoritesButtonView = binding.favoritesButtonView
                favoritesButtonView.performTapHaptic()
                val favoriteRecipe = fragment.viewModel.recipeDetails
                if (favoriteRecipe != null) {
                    val isFavorite = favoriteRecipe.recipeDetails.isFavorite
                    val favoritesTextView = binding.favoritesTextView
                    val favoritesAnimationView = binding.favoritesAnimationView
                    // The label and animation show the state after the toggle: a current favorite
                    // resets the animation to frame 0, otherwise it plays unless already running.
                    if (isFavorite) {
                        favoritesTextView.text = fragment.getString(2132018017)
                        favoritesAnimationView.cancelAnimation()
                        favoritesAnimationView.progress = 0.0f
                    } else {
                        favoritesTextView.text = fragment.getString(2132018011)
                        // Skipping playAnimation while it runs keeps repeated taps from restarting
                        // it.
                        if (!favoritesAnimationView.isAnimating) {
                            favoritesAnimationView.playAnimation()
                        }
                    }
                    val viewModel = fragment.viewModel
                    val selectedRecipe = viewModel.recipeDetails
                    // The toggle is launched in viewModelScope, so it is cancelled with the view
                    // model, not with the fragment.
                    if (selectedRecipe != null) {
                        viewModel.viewModelScope.launch(
                            block = FavoriteClickedContinuation(UpdateFavoriteRecipeRequest(selectedRecipe.courseId, selectedRecipe.recipeDetails), viewModel)
                        )
                    }
                }
                Unit
            }

            else -> {
                val details = p1 as QuariRixDetails
                val viewModel = receiver as RecipeViewModel
                val tab = extra as RecipeContentType.RecipeTab
                val description = details.description
                val panelState: PanelState
                // A non-blank description forces the details panel and emits ShowPanel; otherwise
                // the tab's own panel is used with no event.
                if (description != null && !description.isBlank()) {
                    panelState = PanelState.DETAILS
                    viewModel.eventFlow.value = RecipeEvent.ShowPanel(panelState)
                } else {
                    panelState = tab.panelState
                }
                viewModel.setContent(
                    RecipeViewModel.contentOf(details),
                    details.mealId,
                    details.id,
                    panelState,
                    details.servingSize
                )
                // The tab is set after the content, so it applies to the new content.
                viewModel.setSelectedTab(tab.selectedTab)
                Unit
            }
        }
    }
}
