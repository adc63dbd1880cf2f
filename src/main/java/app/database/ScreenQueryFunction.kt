/*
 * Runs one of several single-argument bodies, chosen by arity, against the constructor's target.
 * Each body casts its inputs to the types it expects. The bodies read every meal row into Meal
 * objects, apply a calendar selection to the meal plan or shopping list tab, record quiz diet
 * restrictions and try to advance the current quiz step, or store a measured height in a
 * MutableIntState. The quiz body reads the current step index once and uses it for stepIds, steps
 * and moveForward, so all three must agree on step order.
 */
package app.database

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import analytics3.UserProperty
import app.bodymetrics.StepAnswer
import app.ingredients.model.Meal
import logging.Logger
import app.mealplan3.ContentType
import app.mealplan3.PlanAction
import app.quiz.QuizRestriction
import calendar.models.CalendarResultModel
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import java.time.LocalDate
import kotlinx.coroutines.flow.update

// arity selects which of the bundled lambda bodies runs against target
class ScreenQueryFunction(val target: Any?, val arity: Int) : Function1<Any?, Any?> {
   /**
    * Any arity not matched below, including values above 4, takes the else branch and casts p1 to
    * IntSize.
    */
   override operator fun invoke(p1: Any?): Any? = when (arity) {
    0-> {
            val _connection = p1 as SQLiteConnection
            val dao = target as MealDao_Impl
            val _result: MutableList<Meal> = mutableListOf()
            // There is no ORDER BY, so rows come back in SQLite's own order, not sorted by
            // position.
            val _stmt = _connection.prepare("SELECT * FROM meals")
            try {
                // All column lookups happen before the first row is read, so a missing column
                // throws even for an empty table.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfTrackerType: Int = getColumnIndexOrThrow(_stmt, "tracker_type")
                while (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpPosition: Int?
                    if (_stmt.isNull(_columnIndexOfPosition)) {
                        _tmpPosition = null
                    } else {
                        // A non-null position is read as a Long and then narrowed to Int.
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpTrackerType: Meal.MealType
                    // Text in tracker_type is mapped to the enum by MealDao_Impl.toMealType.
                    _tmpTrackerType = MealDao_Impl.toMealType(_stmt.getText(_columnIndexOfTrackerType))
                    _result.add(
                        Meal(
                            id = _tmpId,
                            position = _tmpPosition,
                            name = _tmpName,
                            trackerType = _tmpTrackerType,
                        )
                    )
                }
                // An empty meals table yields an empty list.
                _result
            } finally {
                _stmt.close()
            }
        }
        1-> {
            val it1 = p1 as CalendarResultModel
            val fragment = target as MealPlanFragment
            // A single-day selection becomes a one-day range (day to day), or null when no day is
            // set. A multiple-day selection always gives null.
            val days: Pair<LocalDate, LocalDate>? = when (val selectionType = it1.selectionType) {
                is CalendarSelectionType.SingleDaySelection -> selectionType.day?.let { day -> day to day }
                is CalendarSelectionType.MultipleDaysSelection -> null
                is CalendarSelectionType.RangeDaysSelection -> selectionType.range
            }
            // When days is null, nothing is tracked or loaded.
            if (days != null) {
                val (after, before) = days
                // The open tab decides which view model gets the period. Both tabs track the
                // selection first, with their own source value.
                when (fragment.currentTab) {
                    ContentType.MealPlan -> {
                        val source = Event.SourceValue.MealPlan
                        fragment.trackDateSelection(source, after, before, it1.selectedShortcut)
                        val viewModel = fragment.mealPlanViewModel
                        viewModel.loadPeriod(after, before, true)
                    }
                    ContentType.ShoppingList -> {
                        val source = Event.SourceValue.ShoppingList
                        fragment.trackDateSelection(source, after, before, it1.selectedShortcut)
                        val viewModel = fragment.shoppingListViewModel
                        val mpAction = PlanAction.Close
                        viewModel.selectPeriod(after, before, mpAction)
                    }
                    else -> {
                        // Any other tab only logs the unexpected value and changes nothing.
                        Logger.instance.error("currentContentType = ${fragment.currentTab}")
                    }
                }
            }
            Unit
        }
        2 -> {
            error("ScreenQueryFunction kind 2: app.functions.DatabaseHolder.database (an app.storage.AppDatabase2) is not in this program")
        }
        // The chat SDK's help-center article callback, which the SDK runs on its own (internal)
        // activity; outside the SDK it is a no-op.
        3 -> {
            // The Int argument is cast and then ignored.
            p1 as Int
            Unit
        }
        4 -> {
            p1 as View
            val fragment = target as QuizFragment
            val stepsContainer = fragment.viewModel
            // This index must be valid for stepIds and steps alike; otherwise the lookups below
            // throw.
            val step = stepsContainer.currentStepIndex.value
            // User properties are set only on the restrictions step. Each flag is true when any
            // chosen answer has that systemName, and unknown names are ignored. For example,
            // answers for vegan and gluten set those two flags to true and the other two to false.
            if (stepsContainer.stepIds.value[step].systemName == "restrictions") {
                var isGluten = false
                var isLactose = false
                var isVegan = false
                var isVegetarian = false
                for (option in stepsContainer.multiChoiceAnswers) {
                    val systemName = option.systemName
                    when (systemName) {
                        "gluten" -> isGluten = true
                        "lactose" -> isLactose = true
                        "vegan" -> isVegan = true
                        "vegetarian" -> isVegetarian = true
                    }
                }
                // All four properties are written every time, including the false ones, so a
                // deselected restriction is overwritten.
                stepsContainer.analytics.apply {
                    setUserProperty(UserProperty.SignUpGlutenProperty, isGluten)
                    setUserProperty(UserProperty.SignUpLactoseProperty, isLactose)
                    setUserProperty(UserProperty.SignUpVeganProperty, isVegan)
                    setUserProperty(UserProperty.SignUpVegetarianProperty, isVegetarian)
                }
            }
            // The branch is chosen by the answer's type. Validation failures store errors on the
            // matching steps and keep the user on the current step.
            fun tryToMoveForward(answer: StepAnswer) = stepsContainer.run {
                when (answer) {
                    is StepAnswer.UnknownAnswer -> moveForward(step)
                    is StepAnswer.BodyMeasurementAnswer -> {
                        val errors = quizUserDataValidator.validateProfile(answer.userData)
                        if (errors.isNotEmpty()) {
                            // The errors are copied onto every BodyMeasurementAnswer in the list,
                            // not only the current one.
                            steps.update { answers -> answers.map { step -> if (step is StepAnswer.BodyMeasurementAnswer) step.copy(validationErrors = errors) else step } }
                        } else {
                            moveForward(step)
                        }
                    }
                    is StepAnswer.MultipleChoiceAnswer -> {
                        steps.update { answers ->
                            answers.map { step ->
                                if (step is StepAnswer.MultipleChoiceAnswer) {
                                    val restrictions = selectedOptionIds
                                    step.copy(
                                        selectedItems = step.selectedItems.mapValues { (k, v) ->
                                            if (k?.type == QuizRestriction.Type.Default) {
                                                // Example: with restrictions {gluten, vegan}, an
                                                // option carrying only {gluten} leaves {vegan} after
                                                // the subtraction, so it is removed. An option
                                                // carrying both stays.
                                                v.toMutableList().also { options ->
                                                    // A selected option that the restrictions now hide
                                                    // (CommonQuizController shows an option only when it
                                                    // carries every restriction) is dropped.
                                                    options.removeAll { option -> restrictions.subtract(option.extra?.restrictions.orEmpty()).isNotEmpty() }
                                                }
                                            } else {
                                                v
                                            }
                                        },
                                        restrictions = restrictions,
                                    )
                                } else {
                                    step
                                }
                            }
                        }
                        // Unlike the validated answers, a multiple-choice answer always advances
                        // after the update.
                        moveForward(step)
                    }
                    is StepAnswer.SingleChoiceAnswer -> {
                        // A single-choice answer gets the current selected option ids as its
                        // restrictions and then advances without validation.
                        steps.update { answers -> answers.map { step -> if (step is StepAnswer.SingleChoiceAnswer) step.copy(restrictions = selectedOptionIds) else step } }
                        moveForward(step)
                    }
                    is StepAnswer.TargetWeightAnswer -> {
                        val errors = quizUserDataValidator.validateWeight(answer.userData)
                        if (errors.isNotEmpty()) {
                            steps.update { answers -> answers.map { if (it is StepAnswer.TargetWeightAnswer) it.copy(validationErrors = errors) else it } }
                        } else {
                            moveForward(step)
                        }
                    }
                }
            }
            // The answer checked is the one stored at the current step index.
            tryToMoveForward(stepsContainer.steps.value[step])
            Unit
        }
        else -> {
            // Only the height is kept; the width is discarded.
            val size = p1 as IntSize
            (target as MutableIntState).intValue = size.height
            Unit
        }
    }
}
