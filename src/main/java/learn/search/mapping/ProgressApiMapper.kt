/*
 * Copies a learn category entity's id, title and image URL into a Category, field by field.
 */
package learn.search.mapping

import mapping.Mapper
import app.model.entity.LearnCategoryEntity
import app.search.Category

class ProgressApiMapper : Mapper<LearnCategoryEntity, Category>() {

    override fun map(from: LearnCategoryEntity) = Category(
        id = from.id,
        title = from.title,
        imageUrl = from.imageUrl,
    )
}
