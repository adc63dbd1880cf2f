/*
 * One text run tagged with block types, plus an optional image URL and attributes.
 */
package article


import article.ArticleBlockType

public data class ChunkArticleBlockContent(
    val text: String,
    val type: List<ArticleBlockType>,
    val imageUrl: String?,
    val attributes: ChunkAttributes?,
)
