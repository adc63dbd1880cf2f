package learn.dao

import article2.ArticleContentEntity
import article2.ArticleEntity
import articlerelations.ArticleWithRelations
import kotlinx.coroutines.flow.Flow

/**
 * Access to articles, their categories and their content.
 */
public interface ArticlesDao {
  public fun observeArticle(articleId: String): Flow<ArticleWithRelations?>

  /**
   * Returns the new row id, or -1 when the insert was ignored.
   */
  public suspend fun insertArticle(article: ArticleEntity): Long

  public suspend fun updateArticle(article: ArticleEntity)

  public suspend fun updateArticle(
    articleId: String,
    isRead: Boolean,
  )

  public suspend fun upsertArticleContent(value: ArticleContentEntity)

  /**
   * Inserts an article; when the insert is ignored (it returns -1), updates the article instead.
   */
  public suspend fun replaceArticle(article: ArticleEntity) {
    // Two separate calls; the implementation runs them in one transaction.
    if (insertArticle(article = article) == -1L) {
      updateArticle(article = article)
    }
  }
}
