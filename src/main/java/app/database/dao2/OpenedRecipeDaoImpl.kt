/*
 * Runs OpenedRecipeDao's statements through Room's connection API. The insert uses a shared INSERT
 * OR IGNORE adapter, the read steps every row into a list, and the clear runs one unfiltered
 * DELETE. Writes use a writable connection inside a transaction, and the read uses a read-only one
 * without a transaction. Each prepared statement is closed in finally even if stepping throws.
 */
package app.database.dao2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.entity.OpenedRecipeEntity

class OpenedRecipeDaoImpl(
  private val __db: RoomDatabase,
) : OpenedRecipeDao {
  val __insertAdapterOfOpenedRecipeEntity: EntityInsertAdapter<OpenedRecipeEntity> = object
      : EntityInsertAdapter<OpenedRecipeEntity>() {
    // OR IGNORE means a row that conflicts on a unique key is skipped without error.
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `opened_recipes` (`recipe_id`) VALUES (?)"

    protected override fun bind(statement: SQLiteStatement, entity: OpenedRecipeEntity) {
      statement.bindText(1, entity.recipeId)
    }
  }

  public override suspend fun insertOpenedRecipe(recipe: OpenedRecipeEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOpenedRecipeEntity.insert(_connection, recipe)
  }

  public override suspend fun getAllOpenedRecipes(): List<OpenedRecipeEntity> {
    val _sql: String = "SELECT * FROM opened_recipes"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the result has no recipe_id column.
        val _columnIndexOfRecipeId: Int = getColumnIndexOrThrow(_stmt, "recipe_id")
        val _result: MutableList<OpenedRecipeEntity> = mutableListOf()
        // An empty table gives an empty list.
        while (_stmt.step()) {
          val _item: OpenedRecipeEntity
          val _tmpRecipeId: String
          _tmpRecipeId = _stmt.getText(_columnIndexOfRecipeId)
          _item = OpenedRecipeEntity(_tmpRecipeId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearOpenedRecipes(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM opened_recipes"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step runs the DELETE, which has no WHERE clause and therefore removes every row.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
