/*
 * Writes and reads the achievements table by hand-bound SQL. One binder, bindAchievement, fills
 * the fifteen column placeholders for both the insert and the update statement. The update adds a
 * sixteenth placeholder for its WHERE clause. getAchievements gives a Flow that reruns readAll
 * when Room reports a change to the table. Each write runs through performSuspending as a writing
 * call inside a transaction.
 */
package workout

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database.dao.AchievementDao
import app.journal.Achievement
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the `achievements` table.
 */
class AchievementDao_Impl(private val database: RoomDatabase) : AchievementDao {

    /**
     * The order here fixes every index below: binding uses position plus one, reading uses
     * position. For example, `target` is bound at 9 and read at 8, so reordering this list means
     * changing both the binder and readAll.
     */
    private val columns =
        "`id`,`weight_goal_id`,`name`,`image_url`,`icon_url`,`icon_title`,`type`,`completed`,`target`,`index`,`profile_id`,`target_relative`,`share_link`,`title`,`sub_title`"

    private val insertAdapter = object : EntityInsertAdapter<Achievement>() {
        // INSERT OR REPLACE drops a row that breaks a unique constraint and writes the new one, so
        // inserting an existing id replaces the stored row.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `achievements` ($columns) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Achievement) = bindAchievement(statement, entity)
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<Achievement>() {
        // The SET list repeats the fifteen columns in the same order, so bindAchievement can fill
        // it unchanged, and placeholder 16 is the WHERE id.
        override fun createQuery(): String =
            "UPDATE OR REPLACE `achievements` SET `id` = ?,`weight_goal_id` = ?,`name` = ?,`image_url` = ?,`icon_url` = ?,`icon_title` = ?,`type` = ?,`completed` = ?,`target` = ?,`index` = ?,`profile_id` = ?,`target_relative` = ?,`share_link` = ?,`title` = ?,`sub_title` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Achievement) {
            bindAchievement(statement, entity)
            // The WHERE clause uses the entity's own id, so the SET `id` receives the same value
            // and the row keeps its id.
            statement.bindText(16, entity.id)
        }
    }

    private fun bindAchievement(statement: SQLiteStatement, entity: Achievement) {
        statement.bindText(1, entity.id)
        // The let returns Unit for a present value, so bindNull runs only when the field is null.
        entity.weightGoalId?.let { statement.bindLong(2, it) } ?: statement.bindNull(2)
        statement.bindText(3, entity.name)
        entity.imageUrl?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
        entity.iconUrl?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        statement.bindText(6, entity.iconTitle)
        // The enum is stored by name, and readAll maps the name back, throwing on a name it
        // doesn't know. Renaming a constant therefore makes the old rows unreadable.
        statement.bindText(7, entity.type.name)
        // Stored as 1 or 0, and read back as true for any nonzero value.
        statement.bindLong(8, if (entity.completed) 1L else 0L)
        // Int values are widened here and narrowed with toInt when read.
        statement.bindLong(9, entity.target.toLong())
        statement.bindLong(10, entity.index.toLong())
        statement.bindText(11, entity.profileId)
        statement.bindLong(12, entity.targetRelative.toLong())
        statement.bindText(13, entity.shareLink)
        statement.bindText(14, entity.title)
        statement.bindText(15, entity.subTitle)
    }

    override fun getAchievements(): Flow<List<Achievement>> =
        createFlow(database, false, arrayOf("achievements")) { connection -> readAll(connection) }

    private fun readAll(connection: SQLiteConnection): List<Achievement> {
        val stmt = connection.prepare("SELECT $columns FROM `achievements`")
        try {
            val result = ArrayList<Achievement>()
            // Each step moves to the next row; an empty table gives an empty list.
            while (stmt.step()) {
                result += Achievement(
                    id = stmt.getText(0),
                    weightGoalId = if (stmt.isNull(1)) null else stmt.getLong(1),
                    name = stmt.getText(2),
                    imageUrl = if (stmt.isNull(3)) null else stmt.getText(3),
                    iconUrl = if (stmt.isNull(4)) null else stmt.getText(4),
                    iconTitle = stmt.getText(5),
                    type = Achievement.AchievementType.entries.firstOrNull { it.name == stmt.getText(6) }
                        ?: throw IllegalArgumentException("Can't convert value to enum, unknown value: " + stmt.getText(6)),
                    completed = stmt.getLong(7) != 0L,
                    target = stmt.getLong(8).toInt(),
                    index = stmt.getLong(9).toInt(),
                    profileId = stmt.getText(10),
                    targetRelative = stmt.getLong(11).toInt(),
                    shareLink = stmt.getText(12),
                    title = stmt.getText(13),
                    subTitle = stmt.getText(14),
                )
            }
            return result
        } finally {
            // The statement closes even when a row's enum conversion throws.
            stmt.close()
        }
    }

    override suspend fun insertAchievements(items: ArrayList<Achievement>) {
        // The false and true mean a writing call inside a transaction, so a failure part way
        // through the list leaves none of it written.
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, items) }
    }

    override suspend fun updateAchievements(items: List<Achievement>) {
        // The count of changed rows that handleMultiple returns is not used.
        performSuspending(database, false, true) { connection -> updateAdapter.handleMultiple(connection, items) }
    }

    override suspend fun deleteAllAchievements() {
        performSuspending(database, false, true) { connection ->
            val stmt = connection.prepare("DELETE FROM achievements")
            try {
                // A single step runs the DELETE.
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }
}
