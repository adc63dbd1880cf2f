package refs

import article2.ArticleCategory
import article2.ArticleEntity

/**
 * Holder for an article and its category; both start null and are set directly.
 */
class PairedRefs {
    @JvmField
    var primary: ArticleEntity? = null

    @JvmField
    var secondary: ArticleCategory? = null
}
