/*
 * Copies the id and name of an API category into an ingredients CategoryModel; a source of any
 * other type makes the cast throw.
 */
package app.mapper3

import mapping.Mapper
import app.ingredients.model.CategoryModel
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel

class CategoryDomainMapper : Mapper<Any?, CategoryModel>() {
    override fun map(source: Any?): CategoryModel {
        return (source as CategoryApiModel).run {
            CategoryModel(
                id = id,
                name = name
            )
        }
    }
}
