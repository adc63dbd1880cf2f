package app.swap

import androidx.sqlite.SQLiteConnection
import app.database.MealDao_Impl
import app.database.dao.AchievementDaoImpl
import app.ids.CourseSwapCourseIds
import app.journal.Achievement
import entities.PurchaseEntity
import purchases.PurchaseDaoImpl

/**
 * A write through a DAO's adapter with one captured value; [kind] selects the DAO and adapter.
 */
class ActionLambda(
    private val kind: Int,
    private val owner: Any,
    private val value: Any,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            // Inserts the whole list on one connection (INSERT OR REPLACE into achievements).
            @Suppress("UNCHECKED_CAST")
            1 -> (owner as AchievementDaoImpl).achievementInsertAdapter.insert(connection, value as Iterable<Achievement>)
            // A swap course offered for a course (MealDao's insertCourseSwapCourseIds).
            3 -> (owner as MealDao_Impl).swapQuariRixToQuariRixInsertAdapter.insert(connection, value as CourseSwapCourseIds)
            6 -> (owner as PurchaseDaoImpl).insertionAdapter.insert(connection, value as PurchaseEntity)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
