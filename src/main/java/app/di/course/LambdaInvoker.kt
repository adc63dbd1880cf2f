/*
 * Dispatches one callback by a numeric id to a course info lesson message, two database reads that
 * build compound rows, setting the onboarding reminders flow, or copying an animation value into
 * an app bar offset. Both reads step the statement once to collect related-row keys into an
 * ArrayMap, reset it, and let the DAO fill the map on the same connection. They then step again to
 * pair each row with its value. A finally block closes the statement even when a column lookup or
 * fetch throws.
 */
package app.di.course

import androidx.collection.ArrayMap
import androidx.compose.animation.core.AnimationScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.database.CustomRecipeDaoImpl
import app.diary.appbar.AppBarState
import app.ingredients.model.Meal
import app.learn.TrendingItemCompoundEntity
import app.learn2.LessonShort
import app.mealplan.model.CustomRecipeDraft
import app.mealplan.model.CustomRecipeGroup
import app.model.entity.LearnItemProgress
import app.model.entity.LearnTrendingEntity
import refs.PairedRefs
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import kotlinx.coroutines.flow.update
import learn.dao.LearnDaoImpl

/**
 * Single-argument lambda shared by several screens and DAOs; [id] selects the action performed on [receiver].
 */
class LambdaInvoker(val receiver: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (this.id) {
            0 -> {
                val lesson = argument as LessonShort
                (this.receiver as CourseInfoFragment).viewModel.showMessage(target = lesson.lessonId)
                Unit
            }

            1 -> {
                val connection = argument as SQLiteConnection
                val dao = this.receiver as LearnDaoImpl
                val statement = connection.prepare("SELECT * FROM learn_trending_entity")
                try {
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val itemIdColumn = getColumnIndexOrThrow(statement, "item_id")
                    val itemTypeColumn = getColumnIndexOrThrow(statement, "item_type")
                    // Keys are item ids, so rows sharing an item_id share one entry. For example,
                    // rows (1, "a"), (2, "a") and (3, "b") give two keys but three results, and
                    // the first two are paired with the same group and progress.
                    val learnGroups = ArrayMap<String, PairedRefs?>()
                    val progresses = ArrayMap<String, LearnItemProgress?>()
                    // First pass collects the keys of the related rows.
                    while (statement.step()) {
                        learnGroups.put(statement.getText(itemIdColumn), null)
                        progresses.put(statement.getText(itemIdColumn), null)
                    }
                    // Rewinds the statement so the second loop starts again at the first row.
                    statement.reset()
                    dao.fetchLearnGroups(connection, learnGroups)
                    dao.fetchLearnItemProgresses(connection, progresses)
                    val result = ArrayList<TrendingItemCompoundEntity>()
                    while (statement.step()) {
                        // The id column is read as a Long and narrowed to Int, so values outside
                        // the Int range wrap.
                        val id = statement.getLong(idColumn).toInt()
                        val itemId = statement.getText(itemIdColumn)
                        val itemType = LearnDaoImpl.stringToItemType(statement.getText(itemTypeColumn))
                        val entity = LearnTrendingEntity(id, itemId, itemType)
                        // ArrayMap.get returns null for a missing key, so the group and progress
                        // may be null when the fetch left a key unfilled.
                        val learnGroup = learnGroups.get(statement.getText(itemIdColumn))
                        val progress = progresses.get(statement.getText(itemIdColumn))
                        result.add(TrendingItemCompoundEntity(entity, learnGroup, progress))
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            2 -> {
                val connection = argument as SQLiteConnection
                val dao = this.receiver as CustomRecipeDaoImpl
                // The join repeats a meal once per relation row, ordered by position, and the
                // outer select fixes the four columns read by index 0 to 3.
                val statement = connection.prepare("SELECT `id`, `position`, `name`, `tracker_type` FROM (\n        SELECT * FROM meals as m\n        JOIN custom_recipe_eating_group_to_custom_recipe_group_relation as r ON r.eating_group_id=m.id\n        ORDER BY m.position\n    )")
                try {
                    val customRecipes = ArrayMap<String, List<CustomRecipeDraft>>()
                    // First pass collects the keys of the related rows.
                    while (statement.step()) {
                        val key = statement.getText(0)
                        // The containsKey check keeps one list per meal id even when the join
                        // returns that id several times.
                        if (!customRecipes.containsKey(key)) {
                            customRecipes.put(key, ArrayList())
                        }
                    }
                    statement.reset()
                    dao.fetchCustomRecipes(connection, customRecipes)
                    val result = ArrayList<CustomRecipeGroup>()
                    while (statement.step()) {
                        val id = statement.getText(0)
                        // A SQL NULL position becomes a null Int instead of zero.
                        val position: Int? = if (statement.isNull(1)) null else statement.getLong(1).toInt()
                        val name = statement.getText(2)
                        val trackerType = CustomRecipeDaoImpl.stringToTrackerType(statement.getText(3))
                        val meal = Meal(id, position, name, trackerType)
                        // getValue throws for an absent key, but the first pass added every id,
                        // and repeated meal rows get the same list from the map.
                        val recipes = customRecipes.getValue(statement.getText(0))
                        result.add(CustomRecipeGroup(meal, recipes))
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val stub = argument as FeatureStub
                (this.receiver as FastingOnboardDialog).viewModel.mutableReminders.update { stub }
                Unit
            }

            else -> {
                // The animation value must be a Number, or the cast throws.
                val scope = argument as AnimationScope<*, *>
                (this.receiver as AppBarState).offset = (scope.value as Number).toFloat()
                Unit
            }
        }
    }
}
