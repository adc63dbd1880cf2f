/*
 * Stores WorkoutGroup values in the workout_equipment table. Two adapters are built once in init,
 * and each turns a WorkoutGroup into statement parameters. Insert and update wrap their work in
 * callbacks that performSuspending runs on a writable connection inside a transaction. Upsert runs
 * the interface's own default logic inside a single transaction.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.json.adapters.StringListUtils
import workout.WorkoutGroup

class EquipmentDaoImpl(
  val __db: RoomDatabase,
) : EquipmentDao {
  val insertAdapter: EquipmentInsertAdapter

  val updateAdapter: EquipmentUpdateAdapter

  init {
    this.insertAdapter = EquipmentInsertAdapter()
    this.updateAdapter = EquipmentUpdateAdapter()
  }

  /**
   * Wraps the interface's default upsert in one transaction, so its inner steps commit or roll
   * back together.
   */
  override suspend fun upsertEquipment(workout: WorkoutGroup) = performInTransactionSuspending(__db) {
      super@EquipmentDaoImpl.upsertEquipment(workout)
  }

  override suspend fun insertEquipment(workout: WorkoutGroup): Long {
    // The result is cast to Long, so the callback built with selector 0 must yield the row id as a
    // Long, or the cast throws.
    return performSuspending(__db, false, true, ConnectionActionFunction(0, this, workout)) as Long
  }

  override suspend fun updateEquipment(workout: WorkoutGroup) {
    // Runs DaoBlockLambda selector 0, which passes this workout to updateAdapter.handle on the
    // supplied connection.
    performSuspending(__db, false, true, DaoBlockLambda(0, this, workout))
  }

  class EquipmentInsertAdapter : EntityInsertAdapter<WorkoutGroup>() {
    /**
     * OR IGNORE means inserting an id that already exists leaves the old row unchanged instead of
     * failing.
     */
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `workout_equipment` (`id`,`name`,`description_content`,`amount`,`image_url`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WorkoutGroup) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      // The items list is joined into a single text column; a null join result is stored as SQL
      // NULL.
      val _tmp: String? = StringListUtils.joinWithSeparator(entity.items)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp)
      }
      // Property and column names differ: position goes to amount and subtitle to image_url, and
      // the update adapter keeps the same mapping.
      statement.bindLong(4, entity.position.toLong())
      val _tmpImageUrl: String? = entity.subtitle
      if (_tmpImageUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpImageUrl)
      }
    }
  }

  class EquipmentUpdateAdapter : EntityDeleteOrUpdateAdapter<WorkoutGroup>() {
    /**
     * OR REPLACE resolves a uniqueness conflict during the update by replacing the conflicting row
     * instead of aborting.
     */
    override fun createQuery(): String =
        "UPDATE OR REPLACE `workout_equipment` SET `id` = ?,`name` = ?,`description_content` = ?,`amount` = ?,`image_url` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: WorkoutGroup) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      val _tmp: String? = StringListUtils.joinWithSeparator(entity.items)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp)
      }
      statement.bindLong(4, entity.position.toLong())
      val _tmpImageUrl: String? = entity.subtitle
      if (_tmpImageUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpImageUrl)
      }
      // The sixth parameter is the WHERE key; slot 1 gets the same id, so the row keeps its id.
      statement.bindText(6, entity.id)
    }
  }
}
