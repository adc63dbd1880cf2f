package article2

/**
 * A row of the `articles_feed` table: the id of one article in the feed.
 */
data class ArticleFeedItem(
    val articleId: String,
)
