/*
 * Writes and deletes weight goal rows through Room. The insert adapter binds a WeightProfile into
 * an INSERT OR REPLACE statement. insertAndGetId runs a LambdaDispatcher2 built with id 1 through
 * performBlocking and converts its result to Long, and delete runs DeleteByKeyAction kind 0 to
 * remove every goal of one profile.
 */
package app.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.profile.model.WeightProfile
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import nutrition.AmountType

class WeightGoalDaoImpl(val database: RoomDatabase) : VoiceOverStore {
  val insertAdapter: EntityInsertAdapter<WeightProfile>

  init {
    this.insertAdapter = object : EntityInsertAdapter<WeightProfile>() {
      public override fun bind(statement: SQLiteStatement, entity: WeightProfile) {
        statement.bindLong(1, entity.index.toLong())
        statement.bindText(2, entity.profileId)
        statement.bindDouble(3, entity.startWeight.toDouble())
        statement.bindText(4, unitToString(entity.weightStartType))
        statement.bindDouble(5, entity.endWeight.toDouble())
        statement.bindText(6, unitToString(entity.weightEndType))
        // isActive is written into the is_completed column as 1 or 0.
        statement.bindLong(7,
            (if (entity.isActive)
                1
            else 0).toLong()
        )
      }

      // nullif(?, 0) turns an index of 0 into NULL so SQLite assigns a new id, while a nonzero
      // index replaces the row with that id.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `weight_goals` (`id`,`profile_id`,`weight_start`,`weight_start_type`,`weight_end`,`weight_end_type`,`is_completed`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    }
  }

  /**
   * A result that is not a Number fails the cast.
   */
  public override fun insertAndGetId(weightGoalEntity: WeightProfile): Long = (performBlocking(this.database, false, true, LambdaDispatcher2(1, this, weightGoalEntity)) as Number).toLong()

  public override fun delete(profileId: String) {
    performBlocking(this.database, false, true, DeleteByKeyAction(profileId, 0))
  }

  companion object {
    /**
     * Stores each unit under its constant name; the when must cover every AmountType, so a new
     * constant needs a branch here.
     */
    private fun unitToString(units: AmountType): String = when (units) {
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
  }
}
