package app.database.dao

import androidx.navigation.AnimBuilder
import androidx.sqlite.SQLiteConnection
import app.learn2.LearnCourseInfo
import db.FoodItem
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder

/**
 * Several small lambdas without captured values sharing one class; [caseIndex] selects the body.
 */
class SimpleActionFunction(
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val _connection = p0 as SQLiteConnection
                val _sql = "DELETE FROM reminders"
                val _stmt = _connection.prepare(_sql)
                try {
                    // A single step runs the DELETE; there are no rows to read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            1 -> {
                val anim = p0 as AnimBuilder
                // A value of 0 means no animation resource, which makes enter and exit instant.
                anim.enter = 0
                anim.exit = 0
                Unit
            }
            2 -> {
                val course = p0 as LearnCourseInfo
                // Returns only the lesson ids, keeping the order of the lessons.
                course.lessons.map { it.lessonId }
            }
            3 -> {
                val totalAmount = p0 as FoodItem
                // A serving's amount is its calories (as TrackerFoodInfoViewModel reads it).
                totalAmount.calories
            }
            // 4 and above are the chat SDK's own callbacks (message metadata semantics, ticket card,
            // help-center nav argument), which the SDK runs on its internal screens; outside the SDK
            // they are no-ops.
            4 -> { p0 as SemanticsPropertyReceiver; Unit }
            5 -> { p0 as Int?; Unit }
            else -> { p0 as NavArgumentBuilder; Unit }
        }
    }
}
