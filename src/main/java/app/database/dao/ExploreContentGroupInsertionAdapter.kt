/*
 * Builds and binds the upsert statement for explore content groups.
 */
package app.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.explore.entity.ExploreContentGroup

class ExploreContentGroupInsertionAdapter : EntityInsertAdapter<ExploreContentGroup>() {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `explore_content_group` (`row_id`,`workout_id`) VALUES (nullif(?, 0),?)"

    override fun bind(statement: SQLiteStatement, entity: ExploreContentGroup) {
        // nullif turns a rowId of 0 into NULL, so 0 reaches row_id as NULL while 5 stays 5.
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.workoutId)
    }
}
