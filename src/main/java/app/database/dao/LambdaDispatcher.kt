/*
 * Packs several small actions into one function object. `kind` picks the branch, and `invoke`
 * casts `owner`, `argument` and the call's parameter to the types that branch expects before
 * running it. Kinds 0 to 4 receive a SQLiteConnection and run a DAO's update or insert adapter on
 * it. Kind 5 and every other kind receive a View and react to a click.
 */
package app.database.dao

import android.view.View
import androidx.sqlite.SQLiteConnection
import app.galdara.LessonToCourseCompletedArgs
import app.callbacks6.DiaryDaoImpl
import app.database.IngredientDaoImpl
import mealplan.MealPlanDao2_Impl
import app.lesson.LessonViewState
import app.mealplan.epoxy.FavoriteMealBaseModel
import app.model.entity.GaldaRaEntity
import app.meal.ids.IngredientCategoryRelation
import app.tracker.model.NutritionProgress
import app.ui.binding.CookingTimeCardBinding
import app.ingredients.model.IngredientCheckedEntity
import workout.WorkoutCategory
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import learn.dao.LearnDaoImpl

class LambdaDispatcher(
    val kind: Int,
    val owner: Any,
    val argument: Any,
) : (Any?) -> Any? {
    /**
     * Every branch casts with as, so a value of the wrong type, or null, makes the cast throw. Any
     * kind other than 0 to 5, negative ones included, lands in the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val connection = p1 as SQLiteConnection
            val insertAdapter = owner as PropertiesDao_Impl
            val record = argument as WorkoutCategory
            insertAdapter.updateAdapter.handle(connection, record)
            Unit
        }
        1 -> {
            val connection = p1 as SQLiteConnection
            val insertAdapter = owner as DiaryDaoImpl
            val progress = argument as NutritionProgress
            insertAdapter.__updateAdapterOfNutritionProgress.handle(connection, progress)
            Unit
        }
        2 -> {
            val connection = p1 as SQLiteConnection
            val insertAdapter = owner as LearnDaoImpl
            val entity = argument as GaldaRaEntity
            // This is the only branch with a real result: the new row id from insertAndReturnId.
            // Callers using kind 2 therefore get that id instead of Unit.
            insertAdapter.__insertionAdapterOfGaldaRaEntity.insertAndReturnId(connection, entity)
        }
        3 -> {
            val connection = p1 as SQLiteConnection
            val insertAdapter = owner as IngredientDaoImpl
            val relation = argument as IngredientCategoryRelation
            insertAdapter.insertCategoryAdapter.insert(connection, relation)
            Unit
        }
        4 -> {
            val connection = p1 as SQLiteConnection
            val insertAdapter = owner as MealPlanDao2_Impl
            @Suppress("UNCHECKED_CAST")
            val progress = argument as List<IngredientCheckedEntity>
            insertAdapter.__insertAdapterOfIngredientChecked.insert(connection, progress)
            Unit
        }
        5 -> {
            val view = p1 as View
            val sharingData = (owner as LessonViewState.Completed).sharingModel
            val state = argument as LessonFragment
            // When a sharing model is present, the fragment navigates to the course-completed
            // destination carrying it; when it is null, the fragment just goes back.
            if (sharingData != null) {
                state.navigateTo(
                    LessonToCourseCompletedArgs(sharingData),
                    null,
                )
            } else {
                state.onBackRequested()
            }
            Unit
        }
        else -> {
            val view = p1 as View
            val model = owner as FavoriteMealBaseModel
            val binding = argument as CookingTimeCardBinding
            // With no listener set the click does nothing. Otherwise the listener gets the card's
            // image view from the binding, not the view passed in as p1.
            model.imageClickListener?.invoke(binding.image)
            Unit
        }
    }
}
