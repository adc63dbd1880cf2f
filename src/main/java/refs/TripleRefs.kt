/*
 * Mutable holder for an article, its category and content, all initially null.
 */
package refs

import article2.ArticleCategory
import article2.ArticleContentEntity
import article2.ArticleEntity

class TripleRefs {
    @JvmField
    var primary: ArticleEntity? = null

    @JvmField
    var secondary: ArticleCategory? = null

    @JvmField
    var tertiary: ArticleContentEntity? = null
}
