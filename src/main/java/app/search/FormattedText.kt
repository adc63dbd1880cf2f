/*
 * One run of text content tagged with an article block type.
 */
package app.search

import article.ArticleBlockType

data class FormattedText(
    val type: ArticleBlockType,
    val content: String
)
