package app.mealplan.viewmodel

import app.model5.Category

/**
 * Orders shopping-list categories by name, then id, so categories of one name stay apart.
 */
class CategoryComparator : Comparator<Category> {
    override fun compare(a: Category, b: Category): Int = compareValuesBy(a, b, { it.name }, { it.id })
}
