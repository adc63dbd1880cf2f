/*
 * Bundles several unrelated callbacks into one Function1, and caseId picks which one runs when
 * invoke is called. The receiver captured at construction is cast to whatever that branch needs,
 * and p1 carries the per-call input, such as a connection, a colour, a reminder or a message.
 * Branch 0 is a two-pass database read: it first walks the rows to collect workout ids, lets
 * WorkoutDao load the related categories for those ids, then rewinds and builds one
 * WorkoutCompound per row. The other branches drive UI: a click callback, background colours, a
 * time picker and a chat start.
 */
package app.database.dao

import android.app.TimePickerDialog
import android.text.format.DateFormat
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.base.UiText
import app.chat.model.InitialMessage
import app.compound.WorkoutCompound
import app.onboarding.story.ChatInitialMessageHandler
import app.profile.nav.ReminderTimeSetListener
import com.veltelio.uniwell.domain.models.Reminder
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment
import ingredients.views.IngredientSwapItemBaseModel
import workout.WorkoutEntity
import workout.WorkoutCategory

// Runs one of several captured callbacks, picked by caseId.
class MixedActionFunction(
    val receiver: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as WorkoutDao
                // The subquery joins workouts to explore_content_group, so a workout linked to
                // several groups comes back once per group. Those repeated rows each become their
                // own WorkoutCompound in the result.
                val statement = connection.prepare(
                    "SELECT `id`, `name`, `image_url`, `duration`, `short_rest_duration`, `exercise_count`, `calories_amount`, `calories_amount_type`, `perfect_match` FROM (\n        SELECT * FROM workouts w\n        JOIN explore_content_group e ON e.workout_id=w.id\n        )"
                )
                // The finally block closes the statement even when a getter or the property
                // loading throws.
                try {
                    // First pass collects the workout ids whose relations are loaded in bulk.
                    val relationMap = ArrayMap<String, MutableList<WorkoutCategory>>()
                    while (statement.step()) {
                        val key = statement.getText(0)
                        // The guard keeps a single list per workout id. A workout that appears in
                        // three rows still gets one entry, and so its categories are loaded once.
                        if (!relationMap.containsKey(key)) {
                            relationMap.put(key, ArrayList())
                        }
                    }
                    // Rewinding the statement lets the same query be stepped again from the first
                    // row, and this only happens after every id has been collected.
                    statement.reset()
                    // This call runs between the two passes, so the lists in relationMap are read
                    // only after WorkoutDao.loadPropertiesInto has been given the complete set of
                    // ids.
                    dao.loadPropertiesInto(connection, relationMap)
                    val result = ArrayList<WorkoutCompound>()
                    while (statement.step()) {
                        val id = statement.getText(0)
                        val name = statement.getText(1)
                        val imageUrl = if (statement.isNull(2)) null else statement.getText(2)
                        // Long.toInt keeps only the low 32 bits. A stored 4294967297 would
                        // therefore become 1.
                        val duration = statement.getLong(3).toInt()
                        val shortRestDuration = statement.getLong(4).toInt()
                        val exerciseCount = statement.getLong(5).toInt()
                        // The REAL column is read as a Double and narrowed to Float, which can
                        // drop precision.
                        val caloriesAmount = statement.getDouble(6).toFloat()
                        val caloriesAmountType = WorkoutDao.toCaloriesAmountType(statement.getText(7))
                        // Any nonzero stored value counts as a perfect match, so both 1 and 2 give
                        // true and only 0 gives false.
                        val perfectMatch = statement.getLong(8).toInt() != 0
                        val workout = WorkoutEntity(
                            id,
                            name,
                            imageUrl,
                            duration,
                            shortRestDuration,
                            exerciseCount,
                            caloriesAmount,
                            caloriesAmountType,
                            perfectMatch
                        )
                        // getValue throws if the key is absent, but the first pass inserted every
                        // id this query returns. Rows that share an id also share the same list
                        // instance.
                        val relations = relationMap.getValue(statement.getText(0))
                        val compound = WorkoutCompound()
                        compound.workout = workout
                        compound.sets = relations
                        result.add(compound)
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val model = receiver as IngredientSwapItemBaseModel
                // When onClick is null nothing happens, and the branch still returns Unit.
                model.onClick?.invoke()
                Unit
            }

            2 -> {
                val message = p1 as UiText
                // Was RecipeFragment's snackbar: the message was shown above its bottom anchor while
                // the fragment still had a view, and dropped once it was destroyed.
                error("MixedActionFunction kind 2: RecipeFragment (unsettled recipe screen) is not in this program")
            }

            3 -> {
                val color = p1 as Int
                val fragment = receiver as MealPlanFragment
                // The same colour is applied to both the week calendar container and the app bar
                // container, which keeps the two visually matched.
                fragment.binding.weekCalendarContainer.setBackgroundColor(color)
                fragment.binding.appBarContainer.setBackgroundColor(color)
                Unit
            }

            4 -> {
                val reminder = p1 as Reminder
                val fragment = receiver as NotificationsSetupFragment
                // The picker opens at the reminder's stored hour and minute and falls back to 0
                // for each one when time is null, so it opens at 00:00. The 12- or 24-hour layout
                // follows the device setting. The chosen time is delivered to a
                // ReminderTimeSetListener that holds both the fragment and the reminder.
                val dialog = TimePickerDialog(
                    fragment.requireContext(),
                    ReminderTimeSetListener(fragment, reminder),
                    reminder.time?.hour ?: 0,
                    reminder.time?.minute ?: 0,
                    DateFormat.is24HourFormat(fragment.requireContext())
                )
                dialog.show()
                Unit
            }

            else -> {
                // Every caseId outside 0 to 4 arrives here. The text is wrapped as a
                // UserInitialMessage before it is passed to the handler.
                val userMessage = p1 as String
                val onStartChatClicked = receiver as ChatInitialMessageHandler
                onStartChatClicked.invoke(InitialMessage.UserInitialMessage(userMessage))
                Unit
            }
        }
    }
}
