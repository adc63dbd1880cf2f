/*
 * Groups Room-style queries, inserts and one focus callback behind a single Function1, with the
 * branch chosen by caseId. The database branches take the SQLiteConnection as p1, and each gets
 * its parameters from receiver and extra, which are cast per branch. Branch 0 reads at most one
 * workout by id. Branch 2 reads learn group items in two passes: it collects item ids, has
 * LearnDaoImpl fill content and progress maps for them, then rewinds and pairs each row with its
 * looked-up entries. Every prepared statement is closed in a finally block, whether the read
 * succeeds or throws.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.database.IngredientDaoImpl
import app.callbacks6.DiaryDaoImpl
import app.learn.LearnCompoundEntity
import refs.PairedRefs
import app.model.entity.LearnGroupItemEntity
import app.model.entity.LearnItemProgress
import app.meal.ids.ExerciseRelation
import app.tracker.model.NutritionProgress
import io.intercom.android.sdk.survey.ui.questiontype.text.e
import kotlinx.coroutines.CoroutineScope
import learn.dao.LearnDaoImpl
import workout.WorkoutEntity

// Runs one of several captured queries or callbacks, picked by caseId.
class QueryFunction(
    val caseId: Int,
    val receiver: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val id = receiver as String
                // SQLite parameter indices start at 1, so bindText(1, id) fills the single
                // placeholder.
                val statement = connection.prepare("SELECT * FROM workouts WHERE id=?")
                try {
                    statement.bindText(1, id)
                    // Because SELECT * does not fix the column order, each index is looked up by
                    // name instead. A column missing from the table makes getColumnIndexOrThrow
                    // throw before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val imageUrlIndex = getColumnIndexOrThrow(statement, "image_url")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val shortRestDurationIndex = getColumnIndexOrThrow(statement, "short_rest_duration")
                    val exerciseCountIndex = getColumnIndexOrThrow(statement, "exercise_count")
                    val caloriesAmountIndex = getColumnIndexOrThrow(statement, "calories_amount")
                    val caloriesAmountTypeIndex = getColumnIndexOrThrow(statement, "calories_amount_type")
                    val perfectMatchIndex = getColumnIndexOrThrow(statement, "perfect_match")
                    var result: WorkoutEntity? = null
                    // Only the first row is read. An id that matches nothing leaves result null,
                    // so the branch returns null rather than throwing.
                    if (statement.step()) {
                        val workoutId = statement.getText(idIndex)
                        val name = statement.getText(nameIndex)
                        // image_url is the one column here that is checked for SQL NULL, and it
                        // maps to a null imageUrl.
                        val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                        val duration = statement.getLong(durationIndex).toInt()
                        val shortRestDuration = statement.getLong(shortRestDurationIndex).toInt()
                        // As with the other integer columns, Long.toInt wraps any value that lies
                        // outside the Int range.
                        val exerciseCount = statement.getLong(exerciseCountIndex).toInt()
                        val caloriesAmount = statement.getDouble(caloriesAmountIndex).toFloat()
                        val caloriesAmountType = WorkoutDao.toCaloriesAmountType(statement.getText(caloriesAmountTypeIndex))
                        // Any nonzero stored value means true. For example, 2 gives true and 0
                        // gives false.
                        val perfectMatch = statement.getLong(perfectMatchIndex).toInt() != 0
                        result = WorkoutEntity(
                            workoutId,
                            name,
                            imageUrl,
                            duration,
                            shortRestDuration,
                            exerciseCount,
                            caloriesAmount,
                            caloriesAmountType,
                            perfectMatch
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as DiaryDaoImpl
                val entity = extra as NutritionProgress
                // The result of insertAndReturnId is handed straight back to the caller as the
                // value of invoke.
                dao.nutritionProgressInsertAdapter.insertAndReturnId(connection, entity)
            }

            2 -> {
                val connection = p1 as SQLiteConnection
                val groupType = receiver as String
                val dao = extra as LearnDaoImpl
                val statement = connection.prepare("SELECT * FROM learn_group_entity WHERE group_type=?")
                try {
                    // The group type binds to the only placeholder, and that binding carries over
                    // the reset further down.
                    statement.bindText(1, groupType)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val groupTypeIndex = getColumnIndexOrThrow(statement, "group_type")
                    val itemIdIndex = getColumnIndexOrThrow(statement, "item_id")
                    val itemTypeIndex = getColumnIndexOrThrow(statement, "item_type")
                    // First pass collects the item ids whose content and progress are loaded in bulk.
                    val contentMap = ArrayMap<String, PairedRefs?>()
                    val progressMap = ArrayMap<String, LearnItemProgress?>()
                    while (statement.step()) {
                        contentMap.put(statement.getText(itemIdIndex), null)
                        progressMap.put(statement.getText(itemIdIndex), null)
                    }
                    // The statement is rewound only after every id has been collected, so both
                    // fetches see the full key set before the second pass reads them.
                    statement.reset()
                    // Content is fetched before progress, and both fetches run before any row is
                    // turned into a compound.
                    dao.fetchLearnContent(connection, contentMap)
                    dao.fetchLearnProgress(connection, progressMap)
                    val result = ArrayList<LearnCompoundEntity>()
                    while (statement.step()) {
                        // The integer id is narrowed from Long to Int with toInt, which keeps only
                        // the low 32 bits.
                        val id = statement.getLong(idIndex).toInt()
                        val type = LearnDaoImpl.toGroupType(statement.getText(groupTypeIndex))
                        val itemId = statement.getText(itemIdIndex)
                        val itemType = LearnDaoImpl.toItemType(statement.getText(itemTypeIndex))
                        val item = LearnGroupItemEntity(id, type, itemId, itemType)
                        // Lookups return null for any id whose entry was left unfilled, and
                        // LearnCompoundEntity receives that null unchanged.
                        val content = contentMap[statement.getText(itemIdIndex)]
                        val progress = progressMap[statement.getText(itemIdIndex)]
                        result.add(LearnCompoundEntity(item, content, progress))
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as IngredientDaoImpl
                val relation = extra as ExerciseRelation
                // The insert runs through the dao's exerciseRelationInsertAdapter on the caller's
                // connection, and the branch returns Unit.
                dao.exerciseRelationInsertAdapter.insert(connection, relation)
                Unit
            }

            else -> {
                val focusState = p1 as FocusState
                // The captured receiver and extra are cast to CoroutineScope and
                // BringIntoViewRequester and passed to e together with the new focus state, and
                // e's result is returned.
                e(receiver as CoroutineScope, extra as BringIntoViewRequester, focusState)
            }
        }
    }
}
