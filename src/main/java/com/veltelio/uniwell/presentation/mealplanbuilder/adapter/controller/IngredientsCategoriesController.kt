/*
 * Lists ingredient categories as tappable rows under a fixed header, with a divider after every
 * row including the last. Taps go to onCategoryClickListener, which is read once per build, so it
 * must be set before setData.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import app.epoxy.models.DividerModel_
import Fd.Category
import com.airbnb.epoxy.TypedEpoxyController
import yo.SearchCategoriesHeaderModel
import yo.SearchCategoryModel

class IngredientsCategoriesController : TypedEpoxyController<List<Category>>() {

    var onCategoryClickListener: ((Category) -> Unit)? = null

    public override fun buildModels(data: List<Category>) {
        val onCategoryClickListener = this.onCategoryClickListener

        val header = SearchCategoriesHeaderModel()
        header.id("search_categories_header")
        add(header)

        data.forEach { category ->
            val categoryModel = SearchCategoryModel()
            // The row id is the bare category id, while its divider adds the divider_ prefix to
            // keep the two ids apart.
            categoryModel.id(category.id)
            categoryModel.category(category.name)
            categoryModel.onClicked { onCategoryClickListener?.invoke(category) }
            add(categoryModel)

            val divider = DividerModel_()
            divider.id("divider_${category.id}")
            add(divider)
        }
    }
}
