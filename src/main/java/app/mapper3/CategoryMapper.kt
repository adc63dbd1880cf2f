/*
 * Builds a Category from an API category's id and name; a source of any other type makes the cast
 * throw.
 */
package app.mapper3

import mapping.Mapper
import app.model5.Category
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel

class CategoryMapper : Mapper<Any?, Category>() {
    override fun map(source: Any?): Category {
        return (source as CategoryApiModel).run {
            Category(
                id = id,
                name = name
            )
        }
    }
}
