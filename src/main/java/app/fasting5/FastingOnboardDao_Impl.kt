/*
 * Keeps onboarding state in fasting_onboard_table through Room. Upserts go through the insert
 * adapter built in init, deleteOnboard empties the table, and observeOnboard maps the first row
 * back. Each call runs its SQL inside performSuspending. Writing and reading use the same column
 * order, so both must change together.
 */
package app.fasting5

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import onboarding.state.OnboardStepState

public class FastingOnboardDao_Impl(
  __db: RoomDatabase,
) : FastingOnboardDao {
  private val __db: RoomDatabase

  /**
   * INSERT OR REPLACE means a key conflict replaces the old row instead of raising an error.
   */
  internal val __insertionAdapterOfOnboardStateEntity: EntityInsertAdapter<OnboardStepState>
  init {
    this.__db = __db
    this.__insertionAdapterOfOnboardStateEntity = object : EntityInsertAdapter<OnboardStepState>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `fasting_onboard_table` (`id`,`onboard_step_id`,`onboard_selected_fasting_plan_id`,`onboard_primary_selected_fasting_plan_id`,`onboard_is_plan_opened_in_depth`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OnboardStepState) {
        // Columns are bound by position: timestamp to id, onboardStepId, campaign and referrer to
        // the two plan id columns, and completed to the in-depth flag.
        statement.bindLong(1, entity.timestamp)
        statement.bindText(2, entity.onboardStepId)
        val _tmpCampaign: String? = entity.campaign
        if (_tmpCampaign == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCampaign)
        }
        val _tmpReferrer: String? = entity.referrer
        if (_tmpReferrer == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpReferrer)
        }
        // The nullable Boolean is stored as an integer: true binds 1, false binds 0, and null
        // stays SQL NULL.
        val _tmp: Int? = entity.completed?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
      }
    }
  }

  public override suspend fun upsertOnboard(entity: OnboardStepState): Unit =
      run {
        val _tmpEntity: OnboardStepState = entity
        // The flags mean not read-only and inside a transaction, so the insert is applied as one
        // unit.
        performSuspending(__db, false, true) { _connection ->
          __insertionAdapterOfOnboardStateEntity.insert(_connection, _tmpEntity)
        }
      }

  public override suspend fun deleteOnboard(): Unit {
    val _sql: String = "DELETE FROM fasting_onboard_table"
    // Removes every row; afterwards observeOnboard returns null.
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun observeOnboard(): OnboardStepState? {
    val _sql: String = "SELECT * FROM fasting_onboard_table"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        // Only the first returned row is read; an empty table gives null.
        if (_stmt.step()) {
          // Arguments follow the insert's column order; the last column is true when nonzero, so 1
          // gives true and NULL gives null.
          OnboardStepState(
            _stmt.getLong(0),
            _stmt.getText(1),
            if (_stmt.isNull(2)) null else _stmt.getText(2),
            if (_stmt.isNull(3)) null else _stmt.getText(3),
            if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt() != 0,
          )
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }
}
