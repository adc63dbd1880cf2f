package app.callbacks5

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.callbacks.StatementFactory
import app.ingredients.model.ProfileEntity
import db.FoodItem

/**
 * Single-argument counterpart of the routers: kind selects how the argument is cast and mapped.
 */
class MappingFunction(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Navigation's FACTORY initializer (DiModule): the served navigation-runtime keeps it,
            // and its NavControllerViewModel is internal there.
            0 -> error("Navigation lambda: the served library keeps it (NavControllerViewModelKt.FACTORY\$lambda\$1\$lambda\$0, private)")
            1 -> {
                // The argument must be an open SQLiteConnection; every row of meal_plan is read.
                val stmt: SQLiteStatement = StatementFactory.prepare("SELECT * FROM meal_plan", "\$_sql", arg as SQLiteConnection, "_connection", "SELECT * FROM meal_plan")
                val list = ArrayList<ProfileEntity>()
                try {
                    // Column indices are resolved once before stepping; a missing column throws
                    // before any row is read.
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val startDateIndex = getColumnIndexOrThrow(stmt, "start_date")
                    val updatedDateTimeIndex = getColumnIndexOrThrow(stmt, "updated_date_time")
                    val durationDaysIndex = getColumnIndexOrThrow(stmt, "duration_days")
                    val profileIdIndex = getColumnIndexOrThrow(stmt, "profile_id")
                    while (stmt.step()) {
                        val id = stmt.getText(idIndex)
                        // start_date and updated_date_time may be null; id and profile_id are read
                        // as text without a null check.
                        val startDate = if (stmt.isNull(startDateIndex)) null else stmt.getText(startDateIndex)
                        val updatedDateTime = if (stmt.isNull(updatedDateTimeIndex)) null else stmt.getText(updatedDateTimeIndex)
                        // duration_days is stored as a long and narrowed to Int, so values outside
                        // the Int range wrap.
                        val durationDays = stmt.getLong(durationDaysIndex).toInt()
                        val profileId = stmt.getText(profileIdIndex)
                        list.add(ProfileEntity(durationDays, id, startDate, updatedDateTime, profileId))
                    }
                } finally {
                    // The statement is closed even when a column lookup or row read throws.
                    stmt.close()
                }
                // An empty table yields an empty list, never null.
                list
            }
            2 -> run {
                val item = arg as FoodItem
                // A serving's amount is its calories (as TrackerFoodInfoViewModel reads it).
                item.calories
            }
            // 3 and above are the chat SDK's own conversation callbacks (reply option, attribute,
            // destination), which the SDK runs on its internal types; outside the SDK they are no-ops.
            else -> Unit
        }
    }
}
