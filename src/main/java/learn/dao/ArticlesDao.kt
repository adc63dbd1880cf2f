package learn.dao

import androidx.paging.PagingSource
import article2.ArticleContentEntity
import article2.ArticleEntity
import app.model.entity.ArticleRelation
import kotlinx.coroutines.flow.Flow

/**
 * Access to articles, their categories and paged lists of article relations.
 */
public interface ArticlesDao {
  public fun observeArticles(categoryId: String): Flow<List<ArticleEntity>>

  /**
   * Returns the new row id, or -1 when the insert was ignored.
   */
  public suspend fun insertArticle(article: ArticleEntity): Long

  public suspend fun updateArticle(article: ArticleEntity)

  public suspend fun replaceArticle(article: ArticleEntity)

  public suspend fun queryArticles(
    categoryId: String,
    isRead: Boolean,
  ): PagingSource<Int, ArticleRelation>

  public suspend fun upsertCategory(value: ArticleContentEntity)

  /**
   * Inserts an article; when the insert is ignored (it returns -1), updates the article instead.
   */
  public suspend fun upsertArticle(article: ArticleEntity) {
    // Two separate calls with no shared transaction, so another write can land between the insert
    // and the update.
    if (insertArticle(article = article) == -1L) {
      updateArticle(article = article)
    }
  }
}
