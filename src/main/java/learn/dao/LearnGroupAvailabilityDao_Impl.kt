/*
 * Stores one availability flag per learn group type in learn_group_availability. Upserts bind the
 * type as its enum name and the flag as 1 or 0, deletes clear the table, and reads stream the rows
 * as a flow. parseType is the reverse of the name mapping in the upsert adapter, so the two must
 * list the same names.
 */
package learn.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.dao.DispatchLambda
import app.database.dao.LambdaDispatcher2
import kotlinx.coroutines.flow.Flow
import app.model.entity.LearnGroupType
import app.model.entity.TypeWithFlag

public class LearnGroupAvailabilityDao_Impl(
    private val __db: RoomDatabase
) : LearnGroupAvailabilityDao {
    public val __upsertAdapterOfTypeWithFlag: EntityInsertAdapter<TypeWithFlag>

    init {
        this.__upsertAdapterOfTypeWithFlag = object : EntityInsertAdapter<TypeWithFlag>() {
            protected override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `learn_group_availability` (`type`,`available`) VALUES (?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: TypeWithFlag) {
                // The when is exhaustive, so adding a LearnGroupType fails to compile until it
                // gets a name here. That name must also be added to parseType.
                val _tmpType: String = when (entity.type) {
                    LearnGroupType.Unknown -> "Unknown"
                    LearnGroupType.Discover -> "Discover"
                    LearnGroupType.Articles -> "Articles"
                    LearnGroupType.Courses -> "Courses"
                    LearnGroupType.Challenges -> "Challenges"
                }
                statement.bindText(1, _tmpType)
                val _tmp: Int = if (entity.flag) 1 else 0
                statement.bindLong(2, _tmp.toLong())
            }
        }
    }

    public override fun observeAvailability(): Flow<List<TypeWithFlag>> {
        // Re-emits the whole list whenever the table changes. The false argument runs the read
        // outside a transaction.
        return createFlow(__db, false, arrayOf("learn_group_availability"), DispatchLambda(this, 2))
    }

    public override suspend fun upsertAvailability(availability: TypeWithFlag) {
        performSuspending(__db, false, true, LambdaDispatcher2(3, this, availability))
    }

    public override suspend fun deleteAvailability() {
        // MultiLambda kind 0 deletes every row of the table.
        performSuspending(__db, false, true, MultiLambda(0))
    }

    public companion object {
        @JvmStatic
        public fun parseType(value: String): LearnGroupType {
            // Matches exactly and case-sensitively: "Courses" gives Courses, while "courses" or
            // any other text throws IllegalArgumentException.
            return when (value) {
                "Unknown" -> LearnGroupType.Unknown
                "Discover" -> LearnGroupType.Discover
                "Articles" -> LearnGroupType.Articles
                "Courses" -> LearnGroupType.Courses
                "Challenges" -> LearnGroupType.Challenges
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
