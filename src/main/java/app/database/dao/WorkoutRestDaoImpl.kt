/*
 * Stores ExerciseSetApiModel rows in the workout_rest table. Two adapters are built once in init
 * and reused: insert and update run their adapter inside performSuspending as write transactions,
 * while getById runs a read-only query through ReadWriteLambda. The rest type is stored as its
 * constant name, written by fromRestType and read back by __restType_stringToEnum, so the two
 * mappings must stay in step.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import exercise.ExerciseSetApiModel
import exercise.ExerciseSetApiModel.RestType

public class WorkoutRestDaoImpl(
    __db: RoomDatabase,
) : WorkoutRestDao {
    /**
     * Every suspend method passes this database to performSuspending.
     */
    @JvmField
    public val __db: RoomDatabase

    @JvmField
    public val __insertionAdapterOfWorkoutRest:
        EntityInsertAdapter<ExerciseSetApiModel>

    @JvmField
    public val __updateAdapterOfWorkoutRest:
        EntityDeleteOrUpdateAdapter<ExerciseSetApiModel>

    init {
        this.__db = __db
        this.__insertionAdapterOfWorkoutRest = object :
                EntityInsertAdapter<ExerciseSetApiModel>() {
                // On a constraint conflict, the existing row is replaced instead of the insert
                // failing.
                public override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `workout_rest` (`id`,`type`,`name`,`duration`,`voice_over_announcement_url`) VALUES (?,?,?,?,?)"

                public override fun bind(statement: SQLiteStatement, entity: ExerciseSetApiModel) {
                    // Positions 1 to 5 must follow the column list in the query, and the nullable
                    // URL is bound as SQL NULL when absent.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, fromRestType(entity.type))
                    statement.bindText(3, entity.name)
                    statement.bindLong(4, entity.duration.toLong())
                    val _tmpVoiceOverAnnouncementUrl: String? = entity.voiceOverAnnouncementUrl
                    if (_tmpVoiceOverAnnouncementUrl == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpVoiceOverAnnouncementUrl)
                    }
                }
            }
        this.__updateAdapterOfWorkoutRest = object :
                EntityDeleteOrUpdateAdapter<ExerciseSetApiModel>() {
                public override fun createQuery(): String =
                    "UPDATE OR REPLACE `workout_rest` SET `id` = ?,`type` = ?,`name` = ?,`duration` = ?,`voice_over_announcement_url` = ? WHERE `id` = ?"

                public override fun bind(statement: SQLiteStatement, entity: ExerciseSetApiModel) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, fromRestType(entity.type))
                    statement.bindText(3, entity.name)
                    statement.bindLong(4, entity.duration.toLong())
                    val _tmpVoiceOverAnnouncementUrl: String? = entity.voiceOverAnnouncementUrl
                    if (_tmpVoiceOverAnnouncementUrl == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpVoiceOverAnnouncementUrl)
                    }
                    // Parameter 6 is the WHERE id, bound again from entity.id, so the row with
                    // that id is overwritten; if no row has that id, nothing changes.
                    statement.bindText(6, entity.id)
                }
            }
    }

    /**
     * The flags request a writable connection inside a transaction.
     */
    public override suspend fun insert(workoutRest: ExerciseSetApiModel): Unit = performSuspending(__db, false, true) { __connection ->
        this.__insertionAdapterOfWorkoutRest.insert(__connection, workoutRest)
    }

    public override suspend fun update(workoutRest: ExerciseSetApiModel): Unit = performSuspending(__db, false, true) { __connection ->
        this.__updateAdapterOfWorkoutRest.handle(__connection, workoutRest)
    }

    /**
     * Runs read-only and outside a transaction. The query itself lives in ReadWriteLambda kind 1,
     * which receives the id and this DAO, and its result is cast to a nullable model.
     */
    public override suspend fun getById(workoutRestId: String): ExerciseSetApiModel? =
        performSuspending(__db, true, false, ReadWriteLambda(1, workoutRestId, this)) as ExerciseSetApiModel?

    public fun __restType_stringToEnum(value: String?): RestType {
        // Inverse of fromRestType. The match is exact and case-sensitive, so "getready", any other
        // text or null throws IllegalArgumentException.
        return when (value) {
            "BetweenRound" -> RestType.BetweenRound
            "Unknown" -> RestType.Unknown
            "WaterTime" -> RestType.WaterTime
            "GetReady" -> RestType.GetReady
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }

    public companion object {
        /**
         * Because this when is exhaustive over RestType, adding a constant breaks compilation here
         * until the new constant is given a stored name.
         */
        public fun fromRestType(_value: RestType): String = when (_value) {
            RestType.Unknown -> "Unknown"
            RestType.GetReady -> "GetReady"
            RestType.BetweenRound -> "BetweenRound"
            RestType.WaterTime -> "WaterTime"
        }
    }
}
