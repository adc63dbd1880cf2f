package app.model.entity

import article2.ArticleEntity

/** An article row as the paged article list reads it. */
data class ArticleRelation(
    val article: ArticleEntity,
)
