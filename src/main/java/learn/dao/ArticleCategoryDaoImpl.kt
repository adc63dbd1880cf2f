/*
 * Writes ArticleCategory rows to the article_categories table of a Room database. upsert opens a
 * writable transaction and passes the entity to an upsert adapter built from a plain INSERT
 * adapter and a plain UPDATE adapter. Each nested adapter pairs one SQL statement with a bind
 * method that fills its placeholders from the entity's id and name.
 */
package learn.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import article2.ArticleCategory

internal class ArticleCategoryDaoImpl(
    private val database: RoomDatabase,
) : ArticleCategoryDao {
  init {
    ArticleCategoryInsertOrIgnoreAdapter()
    ArticleCategoryUpdateOrReplaceAdapter()
  }

  /**
   * Room's upsert adapter runs the insert first and falls back to the update when the insert hits
   * a unique-constraint conflict, so an existing id keeps its row and gets the new name.
   */
  val upsertAdapter: EntityUpsertAdapter<ArticleCategory> = EntityUpsertAdapter<ArticleCategory>(
      ArticleCategoryInsertAdapter(),
      ArticleCategoryUpdateAdapter(),
  )

  public override suspend fun upsert(category: ArticleCategory): Unit {
    // false, true asks for a writable connection inside a transaction, so the insert attempt and
    // any fallback update commit or roll back together.
    return performSuspending(database, false, true) { _connection ->
      upsertAdapter.upsert(_connection, category)
    }
  }

  private class ArticleCategoryInsertAdapter : EntityInsertAdapter<ArticleCategory>() {
    public override fun createQuery(): String = "INSERT INTO `article_categories` (`id`,`name`) VALUES (?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ArticleCategory) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
    }
  }

  private class ArticleCategoryUpdateOrReplaceAdapter : EntityDeleteOrUpdateAdapter<ArticleCategory>() {
    public override fun createQuery(): String = "UPDATE OR REPLACE `article_categories` SET `id` = ?,`name` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ArticleCategory) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.id)
    }
  }

  private class ArticleCategoryInsertOrIgnoreAdapter : EntityInsertAdapter<ArticleCategory>() {
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `article_categories` (`id`,`name`) VALUES (?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ArticleCategory) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
    }
  }

  private class ArticleCategoryUpdateAdapter : EntityDeleteOrUpdateAdapter<ArticleCategory>() {
    public override fun createQuery(): String = "UPDATE `article_categories` SET `id` = ?,`name` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ArticleCategory) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      // The id is bound twice, as the new value and in WHERE, so the row keeps its key and only
      // name changes.
      statement.bindText(3, entity.id)
    }
  }
}
