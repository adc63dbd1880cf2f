/*
 * Wraps one single-argument function per kind code: invoke casts the incoming value and the stored
 * receiver to the types that kind expects, then reads the database, updates Compose state,
 * forwards an animation event or moves to another screen. Receiver and kind are fixed at
 * construction, so one instance always runs the same branch. A value of the wrong type fails with
 * a ClassCastException at the cast, before any work is done. Kinds above 8, and negative ones,
 * fall through to the final branch.
 */
package app.database.dao

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.NavHostFragment
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.fasting.onboarding.CarouselState
import app.mealplan2.RecipeDialogAction
import app.mealplan3.IngredientModel
import app.recipe.model.RecipeControlsSettings
import app.recipe.model.RecipeEditScreenData
import app.rive.runtime.kotlin.core.RiveEvent
import app.voiceover.entity.VoiceOver
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.IngredientDetailsDialog
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import java.time.LocalDate

// Runs one of several single-argument callbacks, picked by kind.
class CallbackDispatcher(
    val receiver: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The result is whatever the chosen branch yields: a list of VoiceOver for kind 0, a Boolean
     * for kind 2, and Unit for the screen and state branches.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 reads every row of voice_over with the same column mapping as
            // VoiceOverDaoImpl.getAll; the caller supplies the open connection and any transaction
            // around it.
            val connection = param as SQLiteConnection
            val stmt = connection.prepare("SELECT * FROM voice_over")
            try {
                // Column positions are looked up by name once, before stepping, so the query may
                // return columns in any order; a missing column throws before any row is read.
                val idColumnIndex = getColumnIndexOrThrow(stmt, "id")
                val nameColumnIndex = getColumnIndexOrThrow(stmt, "name")
                val audioUrlColumnIndex = getColumnIndexOrThrow(stmt, "asset_url")
                val typeColumnIndex = getColumnIndexOrThrow(stmt, "type")
                val indexColumnIndex = getColumnIndexOrThrow(stmt, "extra_index")
                val results = mutableListOf<VoiceOver>()
                // Each step moves to the next row until it returns false; on an empty table the
                // loop never runs and an empty list is returned.
                while (stmt.step()) {
                    // A type text outside the known names makes stringToVoiceOverType throw, which
                    // leaves the loop; finally still closes the statement.
                    val item = VoiceOver(
                        id = stmt.getText(idColumnIndex),
                        name = stmt.getText(nameColumnIndex),
                        audioUrl = if (stmt.isNull(audioUrlColumnIndex)) null else stmt.getText(audioUrlColumnIndex),
                        type = VoiceOverDaoImpl.stringToVoiceOverType(stmt.getText(typeColumnIndex)),
                        extraIndex = if (stmt.isNull(indexColumnIndex)) null else stmt.getLong(indexColumnIndex).toInt()
                    )
                    results.add(item)
                }
                results
            } finally {
                stmt.close()
            }
        }
        1 -> {
            param as String
            // The search request went into the search screen's field (focus first, then the
            // query text); that screen is not settled.
            error("CallbackDispatcher kind 1: SearchFragment (not settled) is not in this program")
        }
        2 -> {
            // Yields true when the key is not one of the deep link's argument names, and false for
            // a key the link declares.
            val key = param as String
            // argumentsNames is internal to navigation-common; this is the library's own check.
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            (receiver as NavDeepLink).argumentsNames.contains(key).not()
        }
        3 -> {
            val editIngredient = param as RecipeEditIngredientData
            val frag = receiver as RecipeFragment
            // The edit request is sent only when recipe details are loaded and carry a course
            // calculation id; otherwise nothing happens. trySend does not suspend, and its result
            // is not checked.
            frag.viewModel.recipeDetails?.let { details ->
                details.courseCalculationId?.let { calculationId ->
                    val alteTor = frag.viewModel.alteTor
                    val date = frag.viewModel.selectedDate
                    frag.viewModel.trackEvents.trySend(
                        RecipeEditScreenData(
                            courseCalculationId = calculationId,
                            alteTor = alteTor,
                            date = LocalDateArgWrapper(date),
                            editIngredientData = editIngredient
                        )
                    )
                }
            }
            Unit
        }
        4 -> {
            val error = param as Throwable
            (receiver as MutableState<Boolean>).value = false
            Unit
        }
        5 -> {
            val meal = param as IngredientModel.MealModel
            val frag = receiver as IngredientDetailsDialog
            val mealItem = meal.mealItem
            // Opens the recipe dialog for the meal's course with today's date, disabled controls
            // and the shopping list as source; the tab is taken from the dialog's own arguments.
            NavHostFragment.findNavController(frag).navigate(
                RecipeDialogAction(
                    contentType = RecipeContentType.ShoppingListRecipe(
                        courseId = mealItem.courseId,
                        courseCalculationId = mealItem.id,
                        date = LocalDateArgWrapper(LocalDate.now()),
                        controlsSettings = RecipeControlsSettings.disabledSettings,
                        alteTor = meal.alteTor,
                        source = Event.SourceValue.ShoppingList
                    ),
                    tab = frag.args.tab
                )
            )
            Unit
        }
        6 -> {
            val size = param as IntSize
            val state = receiver as MutableIntState
            // Only the height is kept: a measured size of 320 x 48 stores 48.
            state.intValue = size.height
            Unit
        }
        7 -> {
            val event = param as RiveEvent
            val sliderState = receiver as CarouselState
            // Kind 7 hands each animation event to the carousel unchanged.
            sliderState.onAnimationEvent(event)
            Unit
        }
        8 -> {
            // Intercom's own lambda (m5.components.avatar.AvatarIconKt.f), merged here by the optimizer; the served SDK keeps its copy.
            error("Intercom lambda: the served SDK keeps it (AvatarIconKt.f, private)")
        }
        else -> {
            // Every kind not matched above, negative ones included, lands here and runs the
            // locked-content click action from the fragment.
            val view = param as View
            (receiver as LockedContentFragment).navigateTo(ActionOnlyNavDirections(R.id.action_locked_content_click), null)
            Unit
        }
    }
}
