/*
 * A single Function1 that picks one of six behaviours by _classId. Each branch casts delegate and
 * input to the types that branch needs and returns that branch's result. A cast fails at once if
 * the pair does not match the chosen id. Ids outside 0 to 4, including negative ones, fall through
 * to the last branch.
 */
package app.mealplan.epoxy

import android.view.View
import app.database.entity.DaySessionEntity
import app.tracker.ui.MealCardItem
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileController
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState
import profile.ProgressChartInterval
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntOffset

/**
 * Function1 that runs one of several callbacks on [delegate], chosen by [_classId].
 *
 * @param delegate the object the selected callback works on.
 * @param _classId which callback to run.
 */
class SwitchingLambdaAdapter(
    @JvmField val delegate: Any,
    @JvmField val _classId: Int
) : Function1<Any?, Any?> {

    /**
     * The result is Unit for branches 0, 3 and 4. Branch 1 returns an entity or null, branch 2
     * returns whatever the controller call returns, and the last branch returns an IntOffset.
     */
    override fun invoke(input: Any?): Any? = when (_classId) {
        0 -> {
            // input is cast only to check its type. When onClick is null nothing runs, but Unit is
            // still returned.
            val view = input as View
            (delegate as ScreenRequest).onClick?.invoke()
            Unit
        }
        1 -> {
            val connection = input as androidx.sqlite.SQLiteConnection
            val date = delegate as String
            val statement = B3.C_2.c(
                date,
                "\$date",
                connection,
                "_connection",
                "SELECT * FROM day_sessions WHERE date=?"
            )
            try {
                // The date is bound to the single placeholder at index 1 before the statement is
                // stepped.
                statement.bindText(1, date)
                // Both columns are looked up by name, so a result missing either column throws
                // before any row is read.
                val column = androidx.room.util.getColumnIndexOrThrow(statement, "date")
                val column2 = androidx.room.util.getColumnIndexOrThrow(statement, "sessions_count")

                // Only the first matching row is read, and no row gives null. sessions_count is
                // read as a Long and narrowed with toInt.
                if (statement.step()) {
                    DaySessionEntity(
                        date = statement.getText(column),
                        sessionsCount = statement.getLong(column2).toInt()
                    )
                } else {
                    null
                }
            } finally {
                // The finally block closes the statement even when a lookup or read throws.
                statement.close()
            }
        }
        2 -> {
            val controller = delegate as ProfileController
            // The controller call's return value becomes this branch's result.
            ProfileController.invokeIntervalSelected(controller, input as ProgressChartInterval)
        }
        3 -> {
            // The state receives a value computed from these coordinates, which replaces any
            // earlier value.
            val coords = input as LayoutCoordinates
            (delegate as MutableState).setValue(p1.v_2.b(coords))
            Unit
        }
        4 -> {
            val item = input as MealCardItem
            val fragment = delegate as LogMealFragment
            // The item's id, type and tracked record id are passed along with the fragment's
            // current argument value.
            LogMealFragment.openAddMeal(
                fragment,
                item.id,
                item.type,
                fragment.getArgs().value,
                item.trackedRecordId,
                false,
                16
            )
            Unit
        }
        else -> {
            val density = input as Density
            val state = delegate as MutableFloatState
            // Packs x = 0 into the high 32 bits and the rounded float into the low 32 bits; the
            // mask keeps a negative result from spilling into x. For example, 12.6 rounds to 13
            // and gives IntOffset(0, 13). Density is cast but not used.
            IntOffset((0L shl 32) or (Math.round(state.c()).toLong() and 0xFFFFFFFFL))
        }
    }
}
