/*
 * Declares a single suspending write that upserts one ArticleCategory.
 */
package learn.dao

import article2.ArticleCategory

public interface ArticleCategoryDao {
  public suspend fun upsert(category: ArticleCategory)
}
