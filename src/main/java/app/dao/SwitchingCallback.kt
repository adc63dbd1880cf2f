/*
 * Packs several unrelated callbacks into one Function1, with caseIndex picking the branch and
 * receiver holding the object that branch needs. Cases 0 and 1 run a Room query on the
 * SQLiteConnection passed in and map every row into an entity list. Case 3 places a layout child,
 * case 7 calls a stored function, and any other index forwards p1 to a DiaryViewModel. Each branch
 * casts receiver and p1 to the types it expects, so a mismatched pair fails with
 * ClassCastException.
 */
package app.dao

import androidx.compose.ui.layout.Placeable
import productaccess.local.ProductAccess
import app.diary.viewmodel.DiaryViewModel
import app.model.entity.LessonChangingEntity
import com.veltelio.uniwell.analytics.event.Event
import androidx.room.util.getColumnIndexOrThrow
import diary.state.DiaryEvent
import androidx.sqlite.SQLiteConnection

class SwitchingCallback(
    private val receiver: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * The result is the mapped list for cases 0 and 1 and Unit for every other branch that
     * returns.
     */
    override fun invoke(p1: Any?): Any? {
        val value =
            when (caseIndex) {
                0 -> {
                    val `$_connection`: SQLiteConnection = p1 as SQLiteConnection
                    val dao = receiver as ProductAccessDaoImpl
                    // The statement is prepared outside the try, and the finally closes it whether
                    // the rows map cleanly or a lookup throws.
                    val statement = `$_connection`.prepare("SELECT * FROM product_access")
                    try {
                        // Columns are found by name once before the loop, so the query's column
                        // order does not matter; a missing column throws before any row is read.
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val typeIndex = getColumnIndexOrThrow(statement, "type")
                        val expiresAtIndex = getColumnIndexOrThrow(statement, "expiresAt")
                        val sourceIndex = getColumnIndexOrThrow(statement, "source")
                        val entityIdIndex = getColumnIndexOrThrow(statement, "entityId")
                        val list = ArrayList<ProductAccess>()
                        // step() moves to the next row and returns false after the last one, so an
                        // empty table yields an empty list.
                        while (statement.step()) {
                            val id = statement.getLong(idIndex)
                            // Unlike the three columns after it, type has no null check; its
                            // stored text goes through the dao's converter into the access type.
                            val type = ProductAccessDaoImpl.__ProductAccessType_String_toAccessType(statement.getText(typeIndex))
                            val expiresAt = if (statement.isNull(expiresAtIndex)) null else statement.getText(expiresAtIndex)
                            val source =
                                if (statement.isNull(sourceIndex)) null else ProductAccessDaoImpl.__ProductAccessSource_String_toAccessSource(statement.getText(sourceIndex))
                            val entityId =
                                if (statement.isNull(entityIdIndex)) null else statement.getLong(entityIdIndex).toInt()
                            list.add(ProductAccess(id, type, expiresAt, source, entityId))
                        }
                        list
                    } finally {
                        statement.close()
                    }
                }
                1 -> {
                    val `$_connection`: SQLiteConnection = p1 as SQLiteConnection
                    val courseId = receiver as String
                    val statement = `$_connection`.prepare("SELECT * FROM lessons_changing_data WHERE course_id=?")
                    try {
                        // Binding index 1 fills the single ? in the query, since SQLite numbers
                        // parameters from 1.
                        statement.bindText(1, courseId)
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val lessonIdIndex = getColumnIndexOrThrow(statement, "lesson_id")
                        val courseIdIndex = getColumnIndexOrThrow(statement, "course_id")
                        val ratingIndex = getColumnIndexOrThrow(statement, "rating")
                        val progressIndex = getColumnIndexOrThrow(statement, "progress")
                        val orderIndex = getColumnIndexOrThrow(statement, "order")
                        val list = ArrayList<LessonChangingEntity>()
                        while (statement.step()) {
                            val id = statement.getText(idIndex)
                            val lessonId = statement.getText(lessonIdIndex)
                            val lessonCourseId = statement.getText(courseIdIndex)
                            // Only rating is checked for null; progress and order are read
                            // straight as integers and narrowed with toInt.
                            val rating = if (statement.isNull(ratingIndex)) null else statement.getLong(ratingIndex).toInt()
                            val progress = statement.getLong(progressIndex).toInt()
                            val order = statement.getLong(orderIndex).toInt()
                            list.add(LessonChangingEntity(id, lessonId, lessonCourseId, rating, progress, order))
                        }
                        list
                    } finally {
                        statement.close()
                    }
                }
                2 -> {
                    // Was RecipeFragment's meal action: RecipeViewModel.onMealActionClicked(Event.SourceValue.Recipe).
                    error("SwitchingCallback kind 2: RecipeFragment (unsettled recipe screen) and RecipeViewModel.onMealActionClicked are not in this program")
                }
                3 -> {
                    // place(0, 0) needs the PlacementScope receiver and puts the child at the
                    // parent's top-left corner with no offset.
                    with(p1 as Placeable.PlacementScope) { (receiver as Placeable).place(0, 0) }
                    Unit
                }
                // 4 to 6 are the chat SDK's own callbacks; the SDK runs its own copies of them.
                4 -> Unit
                5 -> Unit
                6 -> Unit
                7 -> {
                    // p1 is ignored here; the stored function is called and its result is dropped.
                    val onTosClicked = receiver as Function0<*>
                    onTosClicked.invoke()
                    Unit
                }
                else -> {
                    // Reached by any index below 0 or above 7.
                    val viewModel = receiver as DiaryViewModel
                    viewModel.onEvent(p1 as DiaryEvent)
                    Unit
                }
            }
        return value
    }
}
