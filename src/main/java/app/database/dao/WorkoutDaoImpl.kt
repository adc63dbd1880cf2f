/*
 * Persists workout2 rows through Room. The class holds the database and two stored Workout2Entity
 * adapters: an insert that skips conflicting rows, and an update-or-replace matched on id. Both
 * bind the same six columns, with the calorie amount type written as text by amountTypeToString.
 * The suspend methods pass a block built from this object and the entity to performSuspending, or
 * for upsert to performInTransactionSuspending. The nested classes hold the statements for the
 * related set, super-set, round, content, equipment, property and extended tables, and the init
 * blocks construct them without storing them.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import nutrition.AmountType
import app.workout.WorkoutSetEntity
import app.workout.entities.Workout2Entity
import app.workout.entities.Workout2ExtendedEntity
import app.workout2.ContentRelationEntity
import app.workout2.RoundContentRelationEntity
import app.workout2.SetContentRelation
import app.workout2.WorkoutToEquipmentRelation
import app.workout2.WorkoutToPropertyRelation
import workout.superset.SuperSetRound
import workout.superset.WorkoutSuperSetEntity

/**
 * Kotlin runs the property initializers and the three init blocks top to bottom, so the unstored
 * adapters are built in three batches around the two stored Workout2Entity adapters. The stored
 * adapters do not refer to them, so this order does not change the statements.
 */
class WorkoutDaoImpl(database: RoomDatabase) : Workout2Dao {
    val database: RoomDatabase = database

    // Adapters for the related tables; the instances are not kept.
    init {
        SetEntityInsertAdapter()
        SuperSetEntityInsertAdapter()
        ContentRelationInsertAdapter()
        SuperSetRoundInsertAdapter()
    }

    /**
     * INSERT OR IGNORE: inserting a Workout2Entity that conflicts with an existing key leaves the
     * stored row as it was and raises no error. A re-insert therefore does not overwrite name,
     * duration or image.
     */
    val __insertionAdapterOfWorkout2Entity: EntityInsertAdapter<Workout2Entity> = object :
        EntityInsertAdapter<Workout2Entity>(){
        override fun bind(statement: SQLiteStatement, entity: Workout2Entity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            // Widened for bindLong and bindDouble; a durationSec of 90 is bound as 90L into
            // duration_sec.
            statement.bindLong(3, entity.durationSec.toLong())
            statement.bindDouble(4, entity.caloriesValue.toDouble())
            // The amount type is stored as text, e.g. AmountType.Cup becomes "Cup". The column
            // holds the constant's name, not an ordinal.
            statement.bindText(5,
                amountTypeToString(entity.caloriesAmountType)
            )
            val _tmpImageUrl: String? = entity.imageUrl
            // bindText takes a non-null String, so a missing image URL has to be written as SQL
            // NULL explicitly.
            if (_tmpImageUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpImageUrl)
            }
        }

        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `workout2` (`id`,`name`,`duration_sec`,`calories_value`,`calories_amount_type`,`image_url`) VALUES (?,?,?,?,?,?)"
        }
    }

    init {
        RoundContentRelationInsertAdapter()
        WorkoutToEquipmentInsertAdapter()
        WorkoutToPropertyInsertAdapter()
        SetContentRelationInsertAdapter()
        SetEntityUpdateAdapter()
        SuperSetEntityUpdateAdapter()
        ContentRelationUpdateAdapter()
        SuperSetRoundUpdateAdapter()
    }

    /**
     * Matched on id, a row with the entity's id is overwritten in all six columns; if no row has
     * that id, nothing is written. If the new values clash with another row on a unique key, OR
     * REPLACE makes SQLite delete that row instead of failing.
     */
    val updateAdapter: EntityDeleteOrUpdateAdapter<Workout2Entity> =
        object : EntityDeleteOrUpdateAdapter<Workout2Entity>() {
            protected override fun createQuery(): String {
                return "UPDATE OR REPLACE `workout2` SET `id` = ?,`name` = ?,`duration_sec` = ?,`calories_value` = ?,`calories_amount_type` = ?,`image_url` = ? WHERE `id` = ?"
            }

            public override fun bind(statement: SQLiteStatement, entity: Workout2Entity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindLong(3, entity.durationSec.toLong())
                statement.bindDouble(4, entity.caloriesValue.toDouble())
                statement.bindText(
                    5,
                    amountTypeToString(entity.caloriesAmountType)
                )
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpImageUrl)
                }
                // Placeholder 7 is the WHERE key and receives the same id as placeholder 1. The id
                // column is therefore set to its current value, and the row keeps its key.
                statement.bindText(7, entity.id)
            }
        }

    init {
        RoundContentRelationUpdateAdapter()
        WorkoutToEquipmentUpdateAdapter()
        WorkoutToPropertyUpdateAdapter()
        SetContentRelationUpdateAdapter()
        // EntityUpsertAdapter takes the insert adapter first and the update adapter second. Room's
        // upsert tries the insert and runs the update only when the insert fails on a unique
        // constraint.
        EntityUpsertAdapter(WorkoutExtendedInsertAdapter(), WorkoutExtendedUpdateAdapter())
    }

    /**
     * The when has no else branch, so it compiles only while it lists every AmountType value. Each
     * branch returns the value's own name, e.g. IntegerQuantity gives "IntegerQuantity".
     */
    fun amountTypeToString(value: AmountType): String = when (value) {
        AmountType.Unknown -> "Unknown"
        AmountType.Weight -> "Weight"
        AmountType.Volume -> "Volume"
        AmountType.Energy -> "Energy"
        AmountType.Length -> "Length"
        AmountType.Duration -> "Duration"
        AmountType.Quantity -> "Quantity"
        AmountType.IntegerQuantity -> "IntegerQuantity"
        AmountType.Cup -> "Cup"
        AmountType.Slices -> "Slices"
        AmountType.Spoon -> "Spoon"
        AmountType.Bar -> "Bar"
        AmountType.TableSpoon -> "TableSpoon"
        AmountType.Portion -> "Portion"
    }

    /**
     * The whole upsert runs inside one suspending transaction on database. The database writes
     * made by the interface's default body commit together, or roll back together if it throws.
     */
    override suspend fun upsertWorkout2Entity(user: Workout2Entity) {
        performInTransactionSuspending(
            database,
            UpsertWorkout2Lambda(this, user)
        )
    }

    /** The interface's own upsert body, which [UpsertWorkout2Lambda] runs inside the transaction. */
    suspend fun upsertWorkout2EntityDefault(user: Workout2Entity) = super.upsertWorkout2Entity(user)

    /**
     * Uses the same read-only and transaction flags as insertWorkout2Entity. The block's result is
     * dropped, so callers learn nothing about how many rows changed.
     */
    override suspend fun updateWorkout2Entity(user: Workout2Entity) {
        performSuspending(
            database,
            false,
            true,
            DaoBlockLambda(1, this, user)
        )
    }

    /**
     * The arguments are: not read-only, and run in a transaction. The inserted row id is returned
     * as a Long.
     */
    override suspend fun insertWorkout2Entity(entity: Workout2Entity): Long =
        performSuspending(
            database,
            false,
            true,
            DatabaseBlock(1, this, entity)
        ) as Long

    /**
     * Each nested adapter pairs one related table's statement with a bind that fills placeholder 1
     * with the row's key column. With OR IGNORE, a set row that conflicts with an existing key is
     * skipped rather than overwritten.
     */
    internal class SetEntityInsertAdapter : EntityInsertAdapter<WorkoutSetEntity>() {
        public override fun bind(
            statement: SQLiteStatement,
            entity: WorkoutSetEntity,
        ) {
            statement.bindText(1, entity.calculationId)
        }

        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout2_set_entity` (`calculation_id`,`duration_sec`,`sets`) VALUES (?,?,?)"
    }

    /**
     * Updates are matched on calculation_id, the same column the inserts bind first.
     */
    internal class SetEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<WorkoutSetEntity>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `workout2_set_entity` SET `calculation_id` = ?,`duration_sec` = ?,`sets` = ? WHERE `calculation_id` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: WorkoutSetEntity,
        ) {
            statement.bindText(1, entity.calculationId)
        }
    }
    internal class SuperSetEntityInsertAdapter : EntityInsertAdapter<WorkoutSuperSetEntity>() {
        public override fun bind(
            statement: SQLiteStatement,
            entity: WorkoutSuperSetEntity,
        ) {
            statement.bindText(1, entity.calculationId)
        }

        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout2_super_set_entity` (`calculation_id`,`name`,`duration`,`sets`,`id`) VALUES (?,?,?,?,?)"
    }

    /**
     * The super-set table also has an id column, but the update matches on calculation_id, not on
     * id.
     */
    internal class SuperSetEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<WorkoutSuperSetEntity>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `workout2_super_set_entity` SET `calculation_id` = ?,`name` = ?,`duration` = ?,`sets` = ?,`id` = ? WHERE `calculation_id` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: WorkoutSuperSetEntity,
        ) {
            statement.bindText(1, entity.calculationId)
        }
    }

    internal class ContentRelationInsertAdapter : EntityInsertAdapter<ContentRelationEntity>() {
        public override fun bind(
            statement: SQLiteStatement,
            entity: ContentRelationEntity,
        ) {
            statement.bindText(1, entity.id)
        }

        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout2_content_relation` (`id`,`workout_id`,`content_type`,`calculation_id`,`index`) VALUES (?,?,?,?,?)"
    }

    internal class ContentRelationUpdateAdapter :
        EntityDeleteOrUpdateAdapter<ContentRelationEntity>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `workout2_content_relation` SET `id` = ?,`workout_id` = ?,`content_type` = ?,`calculation_id` = ?,`index` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: ContentRelationEntity,
        ) {
            statement.bindText(1, entity.id)
        }
    }

    /**
     * Unlike its siblings, this insert uses OR REPLACE. A round that conflicts on a unique key
     * replaces the existing row instead of being skipped, so re-inserting a round rewrites
     * super_set_calculation_id and number.
     */
    internal class SuperSetRoundInsertAdapter : EntityInsertAdapter<SuperSetRound>() {
        public override fun bind(
            statement: SQLiteStatement,
            entity: SuperSetRound,
        ) {
            statement.bindText(1, entity.id)
        }

        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `workout2_super_set_round` (`id`,`super_set_calculation_id`,`number`) VALUES (?,?,?)"
    }

    internal class SuperSetRoundUpdateAdapter :
        EntityDeleteOrUpdateAdapter<SuperSetRound>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `workout2_super_set_round` SET `id` = ?,`super_set_calculation_id` = ?,`number` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: SuperSetRound,
        ) {
            statement.bindText(1, entity.id)
        }
    }

    internal class RoundContentRelationInsertAdapter :
        EntityInsertAdapter<RoundContentRelationEntity>() {
        public override fun bind(
            statement: SQLiteStatement,
            entity: RoundContentRelationEntity,
        ) {
            statement.bindText(1, entity.roundId)
        }

        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout2_round_content_relation` (`round_id`,`playing_item_id`,`index`,`duration_sec`,`reps`) VALUES (?,?,?,?,?)"
    }

    /**
     * The update identifies a row by round_id together with index, not by round_id alone.
     */
    internal class RoundContentRelationUpdateAdapter :
        EntityDeleteOrUpdateAdapter<RoundContentRelationEntity>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `workout2_round_content_relation` SET `round_id` = ?,`playing_item_id` = ?,`index` = ?,`duration_sec` = ?,`reps` = ? WHERE `round_id` = ? AND `index` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: RoundContentRelationEntity,
        ) {
            statement.bindText(1, entity.roundId)
        }
    }

    internal class WorkoutToEquipmentInsertAdapter :
        EntityInsertAdapter<WorkoutToEquipmentRelation>() {
        public override fun bind(
            statement: SQLiteStatement,
            entity: WorkoutToEquipmentRelation,
        ) {
            statement.bindText(1, entity.workoutId)
        }

        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout2_workout_to_equipment_relation` (`workout_id`,`equipment_id`) VALUES (?,?)"
    }

    /**
     * The WHERE uses both workout_id and equipment_id, so a relation row is matched only by the
     * full pair.
     */
    internal class WorkoutToEquipmentUpdateAdapter :
        EntityDeleteOrUpdateAdapter<WorkoutToEquipmentRelation>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `workout2_workout_to_equipment_relation` SET `workout_id` = ?,`equipment_id` = ? WHERE `workout_id` = ? AND `equipment_id` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: WorkoutToEquipmentRelation,
        ) {
            statement.bindText(1, entity.workoutId)
        }
    }

    internal class WorkoutToPropertyInsertAdapter :
        EntityInsertAdapter<WorkoutToPropertyRelation>() {
        public override fun bind(
            statement: SQLiteStatement,
            entity: WorkoutToPropertyRelation,
        ) {
            statement.bindText(1, entity.workoutId)
        }

        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout2_workout_to_property_relation` (`workout_id`,`property_id`) VALUES (?,?)"
    }

    /**
     * Same pair-matched layout as the equipment relation, with property_id in place of
     * equipment_id.
     */
    internal class WorkoutToPropertyUpdateAdapter :
        EntityDeleteOrUpdateAdapter<WorkoutToPropertyRelation>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `workout2_workout_to_property_relation` SET `workout_id` = ?,`property_id` = ? WHERE `workout_id` = ? AND `property_id` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: WorkoutToPropertyRelation,
        ) {
            statement.bindText(1, entity.workoutId)
        }
    }

    internal class SetContentRelationInsertAdapter : EntityInsertAdapter<SetContentRelation>() {
        public override fun bind(
            statement: SQLiteStatement,
            entity: SetContentRelation,
        ) {
            statement.bindText(1, entity.setCalculationId)
        }

        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout2_set_content_relation` (`set_calculation_id`,`playing_item_id`,`index`,`duration_sec`,`reps`) VALUES (?,?,?,?,?)"
    }

    /**
     * Matched on set_calculation_id together with index, like the round content relation.
     */
    internal class SetContentRelationUpdateAdapter :
        EntityDeleteOrUpdateAdapter<SetContentRelation>() {
        protected override fun createQuery(): String =
            "UPDATE OR REPLACE `workout2_set_content_relation` SET `set_calculation_id` = ?,`playing_item_id` = ?,`index` = ?,`duration_sec` = ?,`reps` = ? WHERE `set_calculation_id` = ? AND `index` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: SetContentRelation,
        ) {
            statement.bindText(1, entity.setCalculationId)
        }
    }

    /**
     * Plain INSERT with no conflict clause, so a duplicate key makes SQLite raise a constraint
     * error. That error is what the upsert adapter built in init relies on to switch to the
     * update.
     */
    internal class WorkoutExtendedInsertAdapter : EntityInsertAdapter<Workout2ExtendedEntity>() {
        protected override fun createQuery(): String =
            "INSERT INTO `workout2_extended` (`id`,`analytics_name`,`program_type_analytics_name`) VALUES (?,?,?)"

            public override fun bind(
                statement: SQLiteStatement,
                entity: Workout2ExtendedEntity
            ) {
                // The id column is filled from the entity's workoutId, so the extended row's id is
                // the workout id.
                statement.bindText(1, entity.workoutId)
            }
    }

    internal class WorkoutExtendedUpdateAdapter :
        EntityDeleteOrUpdateAdapter<Workout2ExtendedEntity>() {
        /**
         * Plain UPDATE: unlike the other update adapters, a clash on another unique key fails
         * instead of replacing rows.
         */
        protected override fun createQuery(): String =
            "UPDATE `workout2_extended` SET `id` = ?,`analytics_name` = ?,`program_type_analytics_name` = ? WHERE `id` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: Workout2ExtendedEntity,
        ) {
            statement.bindText(1, entity.workoutId)
        }
    }
}
