/*
 * Runs one of three actions picked by kind: reading the whole search history through a SQLite
 * connection, reacting to a boolean result in the ingredient dialog, or applying a new repeat mode
 * to the home screen's audio player. The captured owner and the call argument are cast to the
 * types each kind expects.
 */
package learn.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.lesson.PlayerState
import app.model.entity.SearchHistoryItemEntity
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.IngredientDetailsDialog

class ScreenActionHandler(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val db = p1 as SQLiteConnection
                val dao = captured as LearnDaoImpl
                val statement = db.prepare("SELECT * FROM learn_search_history_items")
                try {
                    val destinationList = ArrayList<SearchHistoryItemEntity>()
                    // Column indexes are resolved once before the loop, so a missing column throws
                    // before any row is read.
                    val columnIndex = getColumnIndexOrThrow(statement, "id")
                    val columnIndex2 = getColumnIndexOrThrow(statement, "type")
                    val columnIndex3 = getColumnIndexOrThrow(statement, "title")
                    val columnIndex4 = getColumnIndexOrThrow(statement, "learnId")
                    val columnIndex5 = getColumnIndexOrThrow(statement, "image_url")
                    // Each step moves to the next row until none remain, so an empty table returns
                    // an empty list.
                    while (statement.step()) {
                        destinationList.add(
                            SearchHistoryItemEntity(
                                statement.getText(columnIndex),
                                LearnDaoImpl.parseSearchItemType(statement.getText(columnIndex2)),
                                statement.getText(columnIndex3),
                                statement.getText(columnIndex4),
                                if (statement.isNull(columnIndex5)) null else statement.getText(
                                    columnIndex5,
                                ),
                            ),
                        )
                    }
                    // Returning from inside try still runs finally, so the statement is closed
                    // before the list is handed back.
                    return destinationList
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val isSuccess = p1 as Boolean
                val dialog = captured as IngredientDetailsDialog
                if (isSuccess) {
                    dialog.dismiss()
                }
                // The shopping list is fetched again whether or not the dialog was dismissed.
                dialog.viewModel.fetchAndShowShoppingList(dialog.args.ingredientId)
            }
            else -> {
                val repeatMode = p1 as Int
                val activity = captured as HomeActivity
                val audioPlayerManager = activity.audioPlayerManager
                // The new mode is published first, so observers see it even when the lesson is
                // then completed.
                audioPlayerManager.repeatModeFlow.value = repeatMode
                if (repeatMode == 4) {
                    val lessonState = audioPlayerManager.playerState
                    if (PlayerState.NOT_OPEN == lessonState || PlayerState.CLOSED == lessonState) {
                        audioPlayerManager.completeLesson()
                    }
                }
            }
        }
        return Unit
    }
}
