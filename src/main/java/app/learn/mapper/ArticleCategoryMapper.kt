/*
 * Copies an article category's id and name into the category model.
 */
package app.learn.mapper

import app.model5.Category
import article2.ArticleCategory
import mapping.Mapper

class ArticleCategoryMapper : Mapper<ArticleCategory, Category>() {
    override fun map(from: ArticleCategory): Category {
        return Category(
            id = from.id,
            name = from.name
        )
    }
}
