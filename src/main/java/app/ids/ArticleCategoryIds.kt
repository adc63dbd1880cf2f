/*
 * Pairs an article id with a category id; a plain class, not a data class.
 */
package app.ids

public class ArticleCategoryIds(
  public val articleId: String,
  public val categoryId: String,
)
