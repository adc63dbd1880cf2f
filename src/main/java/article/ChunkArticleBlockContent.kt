package article

import com.google.android.gms.internal.play_billing.p_2
import article.ArticleBlockType

/**
 * type is a list, so one chunk can carry several ArticleBlockType values at once.
 */
public data class ChunkArticleBlockContent(
    val text: String,
    val type: List<ArticleBlockType>,
    val imageUrl: String?,
    val attributes: p_2?,
)
