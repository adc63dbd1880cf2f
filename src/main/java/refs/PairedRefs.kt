package refs

import article2.ArticleCategory
import article2.ArticleEntity

/**
 * Holder for an article and its category; both are set directly after construction.
 */
class PairedRefs {
    lateinit var article: ArticleEntity

    lateinit var category: ArticleCategory
}
