/*
 * Converts an ingredients CategoryModel into a Category by copying id and name, and throws on any
 * other source type.
 */
package app.mapper3

import mapping.Mapper
import app.ingredients.model.CategoryModel
import app.model5.Category

class CategoryModelMapper : Mapper<Any?, Category>() {
    override fun map(source: Any?): Category {
        return (source as CategoryModel).run {
            Category(
                id = id,
                name = name
            )
        }
    }
}
