/*
 * Tells the Room runtime how to create, drop, open and validate a schema of two tables. The first
 * table holds session counts keyed by date, and the second holds opened recipe ids keyed by recipe
 * id. createAllTables also stores the constructor's first hash in room_master_table.
 * onValidateSchema compares each expected table layout with what SQLite reports and stops at the
 * first mismatch. The database instance is used only in onOpen.
 */
package analytics.db.migration

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase_Impl

class AnalyticsDatabaseMigration(
    val database: AnalyticsDatabase_Impl,
) : RoomOpenDelegate(2, "63459e72b30598fec23fb9bdc929bea6", "9c7c65fadf47bde88f66f04dbb12df90") {
  override fun createAllTables(connection: SQLiteConnection) {
      connection.execSQL("CREATE TABLE IF NOT EXISTS `day_sessions` (`date` TEXT NOT NULL, `sessions_count` INTEGER NOT NULL, PRIMARY KEY(`date`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `opened_recipes` (`recipe_id` TEXT NOT NULL, PRIMARY KEY(`recipe_id`))")
      connection.execSQL(
          "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
      )
      // INSERT OR REPLACE keeps one row under the fixed id, so running this over an existing table
      // overwrites the stored hash instead of failing on a duplicate key.
      connection.execSQL(
          "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63459e72b30598fec23fb9bdc929bea6')"
      )
  }

  /**
   * Drops only the two entity tables; room_master_table is left in place.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `day_sessions`")
      connection.execSQL("DROP TABLE IF EXISTS `opened_recipes`")
  }

  override fun onCreate(connection: SQLiteConnection) {
  }

  override fun onOpen(connection: SQLiteConnection) {
      // Binds the database's invalidation tracker to this connection on each open.
      database.initInvalidationTracker(connection)
  }

  override fun onPreMigrate(connection: SQLiteConnection) {
      dropFtsSyncTriggers(connection)
  }

  override fun onPostMigrate(connection: SQLiteConnection) {
  }

  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      // Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom = entity)
      val _columnsDaySessions: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // Primary key position 1 makes date the sole key column, while sessions_count's 0 keeps it
      // out of the key.
      _columnsDaySessions.put("date", TableInfo.Column("date", "TEXT", true, 1, null, 1))
      _columnsDaySessions.put("sessions_count", TableInfo.Column("sessions_count", "INTEGER", true, 0, null, 1))
      val _foreignKeysDaySessions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesDaySessions: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoDaySessions: TableInfo = TableInfo("day_sessions", _columnsDaySessions,
          _foreignKeysDaySessions, _indicesDaySessions)
      val _existingDaySessions: TableInfo = read(connection, "day_sessions")
      // Equality covers columns, foreign keys and indices; any difference returns a failure with
      // both layouts, and opened_recipes is then never checked.
      if (!_infoDaySessions.equals(_existingDaySessions)) {
          return RoomOpenDelegate.ValidationResult(false,
              "day_sessions(com.veltelio.uniwell.core.analytics.data.db.entity.DaySessionsEntity).\n Expected:\n$_infoDaySessions\n Found:\n$_existingDaySessions")
      }
      val _columnsOpenedRecipes: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsOpenedRecipes.put("recipe_id", TableInfo.Column("recipe_id", "TEXT", true, 1, null, 1))
      val _foreignKeysOpenedRecipes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesOpenedRecipes: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoOpenedRecipes: TableInfo = TableInfo("opened_recipes", _columnsOpenedRecipes,
          _foreignKeysOpenedRecipes, _indicesOpenedRecipes)
      val _existingOpenedRecipes: TableInfo = read(connection, "opened_recipes")
      if (!_infoOpenedRecipes.equals(_existingOpenedRecipes)) {
          return RoomOpenDelegate.ValidationResult(false,
              "opened_recipes(com.veltelio.uniwell.core.analytics.data.db.entity.OpenedRecipesEntity).\n Expected:\n$_infoOpenedRecipes\n Found:\n$_existingOpenedRecipes")
      }
      return RoomOpenDelegate.ValidationResult(true, null)
  }
}
