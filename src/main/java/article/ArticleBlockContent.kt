/*
 * Wraps a read-only list of text chunks as one value.
 */
package article

public data class ArticleBlockContent(
    val chunks: List<ChunkArticleBlockContent>,
)
