/*
 * Implements MapScoreDao against a RoomDatabase with prepared SQLite statements. Inserts go
 * through one adapter built at construction, which binds the type name and the flag. Reads step
 * the query once and map the first column back to a Boolean.
 */
package mapscore.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.scores.MapScoreEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class MapScoreDao_Impl(
  __db: RoomDatabase,
) : MapScoreDao {
  private val __db: RoomDatabase

  internal val __insertionAdapterOfMapScoreEntity:
      EntityInsertAdapter<MapScoreEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfMapScoreEntity = object :
        EntityInsertAdapter<MapScoreEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `map_scores` (`type`,`isEnabled`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MapScoreEntity) {
        statement.bindText(1, entity.typeName)
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read below treats
        // any nonzero value as true.
        val _tmp: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
      }
    }
  }

  /**
   * Runs as read-only and outside a transaction, while the insert below asks for a writable
   * transaction.
   */
  public override suspend fun isScoresEnabled(typeName: String): Boolean = performSuspending(__db, true, false) { connection ->
    val _sql: String = "SELECT isEnabled FROM map_scores WHERE type = ?"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    // The finally block closes the statement even when binding or stepping throws.
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, typeName)
      val _result: Boolean
      // Only the first row is read, and a type with no row yields false rather than an error.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each entity in the list is bound by the adapter inside one transaction, and conflicting rows
   * are replaced.
   */
  public override suspend fun insertMapScores(mapScoreslist: ArrayList<MapScoreEntity>) = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfMapScoreEntity.insert(_connection, mapScoreslist)
  }
}
