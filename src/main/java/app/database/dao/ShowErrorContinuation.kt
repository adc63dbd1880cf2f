/*
 * Another multi-body one-argument callback: kind selects the body, and first and second hold the
 * values it needs. Kinds 0 to 5 take a SQLiteConnection and pass one entity to a DAO's insert or
 * update adapter, covering exercises, workout dates, slides, learn categories, the meal plan
 * entity and profiles. Kind 1 returns the inserted row id, and the other database kinds return
 * Unit. Any other kind treats p1 as a Density and builds an IntOffset from two captured values.
 */
package app.database.dao

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import learn.dao.LearnDaoImpl
import app.database.MealPlanDao_Impl
import dao.ProfileDaoImpl
import exercise.Exercise
import app.model.entity.LearnCategoryEntity
import app.model.entity.SlideEntity
import app.ingredients.model.ProfileEntity
import app.journal.Profile
import workout.WorkoutDate
import kotlin.jvm.internal.Ref

// Shared callback; [kind] selects which body runs.
class ShowErrorContinuation(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val repository = first as ExerciseDaoImpl
                val entity = second as Exercise
                repository.__insertAdapterOfExercise.insert(connection, entity)
                Unit
            }

            1 -> {
                val connection = p1 as SQLiteConnection
                val repository = first as WorkoutCompleteDaoImpl
                val entity = second as WorkoutDate
                // The row id from insertAndReturnId is this branch's value, so invoke returns it
                // instead of Unit.
                repository.insertAdapter.insertAndReturnId(connection, entity)
            }

            2 -> {
                val connection = p1 as SQLiteConnection
                val repository = first as LearnDaoImpl
                val entity = second as SlideEntity
                repository.__updateAdapterOfSlideEntity.handle(connection, entity)
                Unit
            }

            3 -> {
                val connection = p1 as SQLiteConnection
                val repository = first as LearnDaoImpl
                val learnCategoryEntity = second as LearnCategoryEntity
                repository.__insertionAdapterOfLearnCategoryEntity.insert(connection, learnCategoryEntity)
                Unit
            }

            4 -> {
                val connection = p1 as SQLiteConnection
                val repository = first as MealPlanDao_Impl
                val mealPlanEntity = second as ProfileEntity
                // The changed-row count from handle is dropped, as in kinds 2 and 5.
                repository.mealPlanUpdateAdapter.handle(connection, mealPlanEntity)
                Unit
            }

            5 -> {
                val connection = p1 as SQLiteConnection
                val repository = first as ProfileDaoImpl
                val entity = second as Profile
                repository.__updateAdapterOfProfile.handle(connection, entity)
                Unit
            }

            else -> {
                val density = p1 as Density
                val yArrowPaddingPx = first as Ref.FloatRef
                val arrowOffset = second as MutableState<Offset>
                // Fractions are cut toward zero, and only x comes from the stored offset. With x
                // 12.7 and padding 8.4, the result is IntOffset(12, -8), which shifts up by the
                // padding.
                IntOffset(
                    arrowOffset.value.x.toInt(),
                    -yArrowPaddingPx.element.toInt(),
                )
            }
        }
}
