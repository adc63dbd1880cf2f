/*
 * Writes achievement rows through Room. An insert adapter turns each Achievement into a 15-column
 * INSERT OR REPLACE: nullable fields become SQL NULL, the completed flag becomes 1 or 0, and the
 * type enum becomes its name through achievementTypeToString. Each suspend method hands a block to
 * performSuspending, which runs the block on a connection from the given RoomDatabase. The delete
 * and insert paths ask for a write transaction, and the id path asks for a read-only connection.
 * The init block creates an UPDATE OR REPLACE adapter with the same column mapping.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.journal.Achievement
import app.swap.ActionLambda

/**
 * The RoomDatabase is its only constructor state, and every suspend method passes it to
 * performSuspending.
 */
class AchievementDaoImpl(private val database: RoomDatabase) : WorkoutSetRepository {
    /**
     * Placeholders are positional: bind index n fills the nth listed column. Adding a column means
     * editing both the SQL and bind, in the same order.
     */
    val achievementInsertAdapter = object : EntityInsertAdapter<Achievement>() {
        override fun createQuery(): String {
            // With OR REPLACE, a row that clashes on a unique or primary key is removed and this
            // one is written in its place, instead of the insert failing.
            return "INSERT OR REPLACE INTO `achievements` (`id`,`weight_goal_id`,`name`,`image_url`,`icon_url`,`icon_title`,`type`,`completed`,`target`,`index`,`profile_id`,`target_relative`,`share_link`,`title`,`sub_title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: Achievement) {
            statement.bindText(1, entity.id)
            // This is read into a local so Kotlin can smart-cast it to non-null for bindLong.
            val goalId = entity.weightGoalId
            if (goalId == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, goalId)
            }
            statement.bindText(3, entity.name)
            // imageUrl and iconUrl follow the same pattern: absent values are stored as NULL, not
            // as empty text.
            val imageUrl = entity.imageUrl
            if (imageUrl == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, imageUrl)
            }
            val iconUrl = entity.iconUrl
            if (iconUrl == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, iconUrl)
            }
            statement.bindText(6, entity.iconTitle)
            // The enum is stored by name; for example, WeightGoal becomes the text "WeightGoal" in
            // the type column.
            statement.bindText(7, achievementTypeToString(entity.type))
            // SQLite has no boolean type, so completed is stored as 1 for true and 0 for false.
            statement.bindLong(8, (if (entity.completed) 1 else 0).toLong())
            // target, index and targetRelative are each converted with toLong because bindLong
            // takes a Long.
            statement.bindLong(9, entity.target.toLong())
            statement.bindLong(10, entity.index.toLong())
            statement.bindText(11, entity.profileId)
            statement.bindLong(12, entity.targetRelative.toLong())
            statement.bindText(13, entity.shareLink)
            statement.bindText(14, entity.title)
            statement.bindText(15, entity.subTitle)
        }
    }

    init {
        // The update adapter is built but never kept.
        object : EntityDeleteOrUpdateAdapter<Achievement>() {
            override fun createQuery(): String {
                // There are sixteen placeholders: fifteen for the SET list and a last one for the
                // WHERE clause, which picks the row whose id equals entity.id.
                return "UPDATE OR REPLACE `achievements` SET `id` = ?,`weight_goal_id` = ?,`name` = ?,`image_url` = ?,`icon_url` = ?,`icon_title` = ?,`type` = ?,`completed` = ?,`target` = ?,`index` = ?,`profile_id` = ?,`target_relative` = ?,`share_link` = ?,`title` = ?,`sub_title` = ? WHERE `id` = ?"
            }

            override fun bind(statement: SQLiteStatement, entity: Achievement) {
                statement.bindText(1, entity.id)
                val goalId = entity.weightGoalId
                if (goalId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, goalId)
                }
                statement.bindText(3, entity.name)
                val imageUrl = entity.imageUrl
                if (imageUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, imageUrl)
                }
                val iconUrl = entity.iconUrl
                if (iconUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, iconUrl)
                }
                statement.bindText(6, entity.iconTitle)
                statement.bindText(7, achievementTypeToString(entity.type))
                statement.bindLong(8, (if (entity.completed) 1 else 0).toLong())
                statement.bindLong(9, entity.target.toLong())
                statement.bindLong(10, entity.index.toLong())
                statement.bindText(11, entity.profileId)
                statement.bindLong(12, entity.targetRelative.toLong())
                statement.bindText(13, entity.shareLink)
                statement.bindText(14, entity.title)
                statement.bindText(15, entity.subTitle)
                // The id is bound twice, at 1 as the new value and at 16 to find the row, so an
                // update through this adapter keeps the row's id unchanged.
                statement.bindText(16, entity.id)
            }
        }
    }

    /**
     * The when is an expression over the enum, so adding an AchievementType constant stops
     * compilation here until that constant gets a string.
     */
    private fun achievementTypeToString(type: Achievement.AchievementType): String {

        val _tmp: String = when (type) {
            Achievement.AchievementType.Unknown -> "Unknown"
            Achievement.AchievementType.WeightGoal -> "WeightGoal"
        }
        return _tmp
    }


    /**
     * DatabaseQueryFunction case 0 runs DELETE FROM achievements. false and true ask for a
     * writable connection inside a transaction.
     */
    override suspend fun deleteAll() {
        performSuspending(database, false, true, DatabaseQueryFunction(0))
    }

    /**
     * This uses the same write-transaction setup as deleteAll. The entries list and this DAO are
     * handed to ActionLambda with case 1.
     */
    override suspend fun insertAll(entries: ArrayList<Any?>) {
        performSuspending(database, false, true, ActionLambda(1, this, entries))
    }

    /**
     * Whatever the block returns is passed back to the caller unchanged.
     */
    override suspend fun deleteById(id: String): Any? {
        // isReadOnly = true and inTransaction = false make this a plain read of the row with this id.
        return performSuspending(database, true, false, LambdaDispatcher2(0, id, this))
    }
}
